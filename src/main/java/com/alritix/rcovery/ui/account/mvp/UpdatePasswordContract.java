/*
 * Defines a password change from the old password: the presenter takes the old password and the
 * new one entered twice, and the view gets a success or failure callback.
 */
package com.alritix.rcovery.ui.account.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;

public interface UpdatePasswordContract {
    interface View extends IView {
        void alterPasswordByPasswordSucc();

        void alterPasswordByPasswordFail();
    }
    interface Presenter extends IPresenter {
        void alterPasswordByPassword(String oldPassword, String newPassword, String newPasswordTwo);
    }
}
