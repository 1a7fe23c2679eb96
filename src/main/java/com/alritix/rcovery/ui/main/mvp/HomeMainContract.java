/*
 * Contract for a screen that shows the user's profile and a message count. The presenter requests
 * both, and the view gets the user data, a failure signal, or the count as an int.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.UserInfoBean;

public interface HomeMainContract {
    interface View extends IView {

        void personalCenterSucc(UserInfoBean.UserBean userBean);

        void personalCenterFail();

        void getMsgNumber(int msgNumber);

    }

    interface Presenter extends IPresenter {

        void personalCenter();

        void getMsgNumber();

    }
}
