/*
 * Defines logout for the settings screen: one presenter call and a success or failure callback on
 * the view.
 */
package com.alritix.rcovery.ui.account.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;

public interface SettingContract {
    interface View extends IView {
        void logoutSucc();

        void logoutFail();
    }

    interface Presenter extends IPresenter {
        void logout();
    }
}
