/*
 * Drives the forgot-password flow. Each method shows a progress dialog, packs its arguments into a
 * string-keyed map, passes it to the shared Retrofit API through createObservable, and reports the
 * outcome to the view through an ErrorDisposableObserver built with the presenter's context. The
 * two calls share no state, so the code passed to alterPasswordByPhone is whatever the caller
 * supplies.
 */
package com.alritix.rcovery.ui.account.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter{
    public ForgetPasswordPresenter(Context context, ForgetPasswordContract.View view) {
        super(context, view);
    }

    @Override
    public void getPhoneCode(String phone) {
        mView.showProgressDialog("");
        Map<String, Object> stringMap = new HashMap<>();
        // The key strings are handed to the API call unchanged, so renaming one changes the
        // request.
        stringMap.put("phone", phone);
        createObservable(RetrofitUtils.getApi().sendCoder(stringMap))
                .subscribe(new ErrorDisposableObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(String s) {
                        // The view always gets an empty string here, and the response string s is
                        // not forwarded.
                        mView.getPhoneCodeSucc("");
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        // super.onError runs first to keep the base observer's error handling, and
                        // then the view is told the request failed.
                        super.onError(code, errorInfo);
                        mView.getPhoneCodeFail();
                    }

                    @Override
                    public void onComplete() {
                        // Within this presenter the dialog shown at the start is hidden only here,
                        // when the stream completes.
                        mView.hideProgressDialog();
                    }
                });
    }

    @Override
    public void alterPasswordByPhone(String phone, String password, String code) {
        mView.showProgressDialog("");
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("phone", phone);
        stringMap.put("password", password);
        stringMap.put("code", code);
        createObservable(RetrofitUtils.getApi().alterPasswordByPhone(stringMap))
                .subscribe(new ErrorDisposableObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(String s) {
                        // The reset's response string is ignored; only success is signalled.
                        mView.alterPasswordByPhoneSucc();
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        super.onError(code, errorInfo);
                        mView.alterPasswordByPhoneFail();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideProgressDialog();
                    }
                });
    }
}
