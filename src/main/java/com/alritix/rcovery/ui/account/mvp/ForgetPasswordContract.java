/*
 * Defines the forgot-password screen: the presenter requests a code for a phone number and resets
 * the password with phone, new password and code, and the view gets a success or failure callback
 * for each.
 */
package com.alritix.rcovery.ui.account.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;

public interface ForgetPasswordContract {
    interface View extends IView {
        void getPhoneCodeSucc(String result);

        void getPhoneCodeFail();

        void alterPasswordByPhoneSucc();
        void alterPasswordByPhoneFail();
    }
    interface Presenter extends IPresenter {
        void getPhoneCode(String phone);

        void alterPasswordByPhone(String phone, String password, String code);
    }
}
