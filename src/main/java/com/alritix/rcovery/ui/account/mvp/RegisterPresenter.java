/*
 * Runs the sign-up flow for the register screen. Both methods show a progress dialog, send their
 * arguments as a map through the shared API, report back to the view, and hide the dialog when the
 * stream completes. A successful registration stores the returned token and user info through
 * AppDataUtils exactly as LoginPresenter does after login, so afterwards the stored data matches
 * what a login would leave.
 */
package com.alritix.rcovery.ui.account.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.UserInfoBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;
import com.alritix.rcovery.utils.AppDataUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    public RegisterPresenter(Context context, RegisterContract.View view) {
        super(context, view);
    }

    @Override
    public void getPhoneCode(String phone) {
        mView.showProgressDialog("");
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("phone", phone);
        createObservable(RetrofitUtils.getApi().sendCoder(stringMap))
                .subscribe(new ErrorDisposableObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(String s) {
                        // Forwards an empty string, not the server's reply.
                        mView.getPhoneCodeSucc("");
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        super.onError(code, errorInfo);
                        mView.getPhoneCodeFail();
                    }

                    @Override
                    public void onComplete() {
                        // Calls the base observer's onComplete before hiding the dialog, unlike
                        // register below, which only hides it.
                        super.onComplete();
                        mView.hideProgressDialog();
                    }
                });
    }

    @Override
    public void register(String phone, String password, String code) {
        mView.showProgressDialog("");
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("phone", phone);
        stringMap.put("password", password);
        stringMap.put("code", code);
        createObservable(RetrofitUtils.getApi().register(stringMap))
                .subscribe(new ErrorDisposableObserver<UserInfoBean>(mContext) {
                    @Override
                    protected void onSuccess(UserInfoBean stringBaseResult) {
                        // The token and user info are stored before registerSucc, and the same
                        // object is handed to the view.
                        AppDataUtils.saveToken(stringBaseResult.getLogin_token());
                        AppDataUtils.saveUserInfo(stringBaseResult);
                        mView.registerSucc(stringBaseResult);
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        super.onError(code, errorInfo);
                        mView.registerFail();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideProgressDialog();
                    }
                });
    }
}
