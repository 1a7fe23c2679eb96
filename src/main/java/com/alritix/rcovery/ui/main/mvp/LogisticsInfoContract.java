/*
 * Pairs a presenter that fetches logistics data for one order id with a view that is told either
 * the data or an empty result, along with the refresh flag.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.LogisticsInfoBean;

public interface LogisticsInfoContract {

    interface Presenter extends IPresenter {
        void getData(long orderId, boolean isRefresh);
    }

    interface View extends IView {
        void getDataSuccess(LogisticsInfoBean data, boolean isRefresh);

        void getDataEmpty(LogisticsInfoBean data, boolean isRefresh);
    }
}
