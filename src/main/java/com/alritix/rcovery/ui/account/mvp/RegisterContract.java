/*
 * Defines the sign-up screen: the presenter requests a code for a phone number and registers with
 * phone, password and code, and the view gets success or failure for each, with the new account's
 * UserInfoBean on registration success.
 */
package com.alritix.rcovery.ui.account.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.UserInfoBean;

public interface RegisterContract {
    interface View extends IView {
        void getPhoneCodeSucc(String result);

        void getPhoneCodeFail();

        void registerSucc(UserInfoBean result);

        void registerFail();
    }

    interface Presenter extends IPresenter {
        void getPhoneCode(String phone);

        void register(String phone, String password, String code);
    }
}
