/*
 * Defines the step that checks an old phone number: the presenter sends it, and the view gets the
 * server's string on success or a failure callback.
 */
package com.alritix.rcovery.ui.account.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;

public interface UpdateComparisonPhoneContract {
    interface View extends IView {
        void comparisonPhonePhoneSucc(String result);

        void comparisonPhonePhoneFail();
    }

    interface Presenter extends IPresenter {
        void comparisonPhonePhone(String oldPhone);
    }
}
