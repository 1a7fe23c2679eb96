/*
 * Carries out the phone-number change. getPhoneCode asks the API to send a code for one number,
 * and updatePhonePhone submits the old number, the new number and a code together. Each call shows
 * a progress dialog, reports success or failure to the view through an ErrorDisposableObserver as
 * the other account presenters do, and hides the dialog when its stream completes. The two calls
 * share no state, so pairing the code with the right number is left to the caller.
 */
package com.alritix.rcovery.ui.account.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneContract.View> implements UpdatePhoneContract.Presenter {
    public UpdatePhonePresenter(Context context, UpdatePhoneContract.View view) {
        super(context, view);
    }

    @Override
    public void getPhoneCode(String phone) {
        mView.showProgressDialog("");
        Map<String, Object> stringMap = new HashMap<>();
        // The code request uses sendCoder, the same API method the register and forgot-password
        // presenters call.
        stringMap.put("phone", phone);
        createObservable(RetrofitUtils.getApi().sendCoder(stringMap))
                .subscribe(new ErrorDisposableObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(String s) {
                        // Forwards an empty string, and the response s is dropped.
                        mView.getPhoneCodeSucc("");
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        super.onError(code, errorInfo);
                        mView.getPhoneCodeFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideProgressDialog();
                    }
                });
    }

    @Override
    public void updatePhonePhone(String oldPhone, String newPhone, String code) {
        mView.showProgressDialog("");
        Map<String, Object> stringObjectMap = new HashMap<>();
        // The keys oldPhone and newPhone keep the two numbers apart in one request, and code is
        // passed on unchanged from the caller.
        stringObjectMap.put("oldPhone", oldPhone);
        stringObjectMap.put("newPhone", newPhone);
        stringObjectMap.put("code", code);
        createObservable(RetrofitUtils.getApi().updatePhone(stringObjectMap))
                .subscribe(new ErrorDisposableObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(String s) {
                        // Here the response string is passed on, unlike in getPhoneCode.
                        mView.updatePhonePhoneSucc(s);
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        super.onError(code, errorInfo);
                        mView.updatePhonePhoneFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideProgressDialog();
                    }
                });
    }
}
