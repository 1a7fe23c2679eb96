package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.AddressBean;

import java.util.List;

/**
 * Paged address list. isRefresh is handed back unchanged so the view knows which kind of load
 * finished.
 */
public interface AddressContract {
    interface View extends IView {

        void getDataSuccess(List<AddressBean.RowsBean> arrayList, boolean isRefresh);

        void getDataEmpty(boolean isRefresh);

    }

    interface Presenter extends IPresenter {

        void getData(boolean isRefresh);
    }
}
