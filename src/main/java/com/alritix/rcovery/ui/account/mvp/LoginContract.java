/*
 * Pairs login with a version check: the presenter logs in with username and password or asks
 * whether the app should be replaced, and the view gets login success or failure, or the
 * VersionBean from the check.
 */
package com.alritix.rcovery.ui.account.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.VersionBean;

public interface LoginContract {
    interface View extends IView {
        void loginSucc();

        void isReplaceApp(VersionBean versionBean);

        void loginFail();
    }

    interface Presenter extends IPresenter {
        void login(String username, String password);

        void isReplaceApp();
    }
}
