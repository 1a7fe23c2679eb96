/*
 * Handles sign-in and the app version check for the login screen. login shows a progress dialog,
 * sends the credentials, and on success stores the returned token and user record through
 * AppDataUtils before it tells the view. On error the base observer's handling runs and the view
 * gets loginFail. isReplaceApp shows no dialog and calls the view only on success.
 */
package com.alritix.rcovery.ui.account.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.UserInfoBean;
import com.alritix.rcovery.model.VersionBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;
import com.alritix.rcovery.utils.AppDataUtils;
import com.alritix.rcovery.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    public LoginPresenter(Context context, LoginContract.View view) {
        super(context, view);
    }

    /**
     * 登录
     *
     * @param username
     * @param password
     */
    @Override
    public void login(String username, String password) {
        mView.showProgressDialog("");
        Map<String, Object> stringMap = new HashMap<>();
        // The username argument is sent under the key phone, not under a username key.
        stringMap.put("phone", username);
        stringMap.put("password", password);
        createObservable(RetrofitUtils.getApi().login(stringMap))
                .subscribe(new ErrorDisposableObserver<UserInfoBean>(mContext) {
                    @Override
                    protected void onSuccess(UserInfoBean stringBaseResult) {
                        // Both saves finish before loginSucc, so the view is notified only after
                        // the token and the user info are stored.
                        AppDataUtils.saveToken(stringBaseResult.getLogin_token());
                        AppDataUtils.saveUserInfo(stringBaseResult);
                        mView.loginSucc();
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        super.onError(code, errorInfo);
                        mView.loginFail();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideProgressDialog();
                    }
                });
    }

    @Override
    public void isReplaceApp() {
        Map<String, Object> stringMap = new HashMap<>();
        // The only parameter is the value AppUtils.packageCode returns for this context, sent as
        // versionNum.
        stringMap.put("versionNum", AppUtils.packageCode(mContext));
        createObservable(RetrofitUtils.getApi().isReplaceApp(stringMap))
                .subscribe(new ErrorDisposableObserver<VersionBean>(this.mContext) {
                    protected void onSuccess(VersionBean versionBean) {
                        LoginPresenter.this.mView.isReplaceApp(versionBean);
                    }

                    // Version check failures are ignored silently.
                    protected void onError(int code, String errorInfo) {
                    }
                });
    }
}
