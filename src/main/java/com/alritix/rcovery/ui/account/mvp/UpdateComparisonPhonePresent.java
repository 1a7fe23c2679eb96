/*
 * Sends the user's current phone number to the comparisonPhone API and reports the result to the
 * view, with a progress dialog shown from the request until the stream completes. Unlike the code
 * requests in the other presenters, this one passes the response string through to the view.
 */
package com.alritix.rcovery.ui.account.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdateComparisonPhonePresent extends BasePresenter<UpdateComparisonPhoneContract.View> implements UpdateComparisonPhoneContract.Presenter {
    public UpdateComparisonPhonePresent(Context context, UpdateComparisonPhoneContract.View view) {
        super(context, view);
    }

    @Override
    public void comparisonPhonePhone(String oldPhone) {
        mView.showProgressDialog("");
        Map<String, Object> stringObjectMap = new HashMap<>();
        // The old phone is sent under the plain key phone, not under oldPhone as in the
        // update-phone request.
        stringObjectMap.put("phone", oldPhone);
        createObservable(RetrofitUtils.getApi().comparisonPhone(stringObjectMap))
                .subscribe(new ErrorDisposableObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(String s) {
                        mView.comparisonPhonePhoneSucc(s);
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        super.onError(code, errorInfo);
                        mView.comparisonPhonePhoneFail();
                    }

                    @Override
                    public void onComplete() {
                        // The base onComplete runs first, and then the dialog is hidden.
                        super.onComplete();
                        mView.hideProgressDialog();
                    }
                });
    }
}
