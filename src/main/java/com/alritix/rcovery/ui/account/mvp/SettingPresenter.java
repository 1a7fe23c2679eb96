/*
 * Logs the user out for the settings screen by sending a logout request through the shared API. It
 * shows a progress dialog while the request runs and tells the view whether it succeeded. Nothing
 * stored locally is cleared in this presenter, so anything that follows logoutSucc happens in the
 * view.
 */
package com.alritix.rcovery.ui.account.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    public SettingPresenter(Context context, SettingContract.View view) {
        super(context, view);
    }

    @Override
    public void logout() {
        mView.showProgressDialog("");
        // The request carries no parameters of its own, because the map stays empty.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        createObservable(RetrofitUtils.getApi().logout(stringObjectHashMap))
                .subscribe(new ErrorDisposableObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(String s) {
                        mView.logoutSucc();
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        super.onError(code, errorInfo);
                        mView.logoutFail();
                    }

                    @Override
                    public void onComplete() {
                        // The base observer's onComplete runs before the dialog is hidden.
                        super.onComplete();
                        mView.hideProgressDialog();
                    }
                });
    }
}
