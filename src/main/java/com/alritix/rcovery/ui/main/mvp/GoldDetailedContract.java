/*
 * Contract for a paged record list whose rows are GoldInfoBean.RowsBean. The presenter loads pages
 * on refresh or load-more, and the view gets the rows or an empty signal, each tagged with
 * isRefresh.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.GoldInfoBean;

import java.util.List;

public interface GoldDetailedContract {
    interface View extends IView {

        void getDataSuccess(List<GoldInfoBean.RowsBean> rows, boolean isRefresh);

        void getDataEmpty(boolean isRefresh);

    }

    interface Presenter extends IPresenter {

        void getData(boolean isRefresh);
    }
}
