/*
 * Pairs a presenter that loads a page of messages with a view that gets either the page's rows or
 * an empty notice, each tagged with the refresh flag.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.MsgBean;

import java.util.List;

public interface MsgContract {

    interface Presenter extends IPresenter {
        void getData(boolean isRefresh);
    }

    interface View extends IView {
        void getDataEmpty(boolean isRefresh);
        void getDataSuccess(List<MsgBean.RowsBean> data, boolean isRefresh);
    }
}
