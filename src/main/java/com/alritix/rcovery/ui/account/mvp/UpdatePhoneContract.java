/*
 * Defines the phone-change screen: the presenter requests a code for a number and then submits old
 * phone, new phone and code, and the view gets success or failure for each, with the server's
 * string on update success.
 */
package com.alritix.rcovery.ui.account.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;

public interface UpdatePhoneContract {
    interface View extends IView {
        void getPhoneCodeSucc(String result);

        void getPhoneCodeFail();

        void updatePhonePhoneSucc(String result);

        void updatePhonePhoneFail();
    }
    interface Presenter extends IPresenter {
        void getPhoneCode(String phone);
        void updatePhonePhone(String oldPhone, String newPhone, String code);
    }
}
