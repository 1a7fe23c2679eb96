/*
 * Pairs a presenter that fetches a user profile and pages of goods with a view that gets one
 * success or failure callback per request; isRefresh is passed through so the view can tell a
 * refresh from a load-more.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.GoodsBean;
import com.alritix.rcovery.model.UserInfoBean;

import java.util.List;

public interface HomeMallContract {
    interface Presenter extends IPresenter {
        void personalCenter();
        void getHomeData(boolean isRefresh);
    }

    interface View extends IView {
        void personalCenterSucc(UserInfoBean.UserBean userBean);
        void personalCenterFail();
        void getHomeDataSucc(boolean isRefresh, List<GoodsBean.RowsBean> goodsBeans);
        void getHomeDataFail(boolean isRefresh);
    }
}
