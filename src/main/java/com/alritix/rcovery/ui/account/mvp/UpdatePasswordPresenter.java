/*
 * Changes the password by sending the old value, the new value and the repeated new value to the
 * alterPasswordByPassword API. It shows a progress dialog while the request runs and tells the
 * view whether the change succeeded. The response body is not used.
 */
package com.alritix.rcovery.ui.account.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordContract.View> implements UpdatePasswordContract.Presenter{
    public UpdatePasswordPresenter(Context context, UpdatePasswordContract.View view) {
        super(context, view);
    }

    @Override
    public void alterPasswordByPassword(String oldPassword, String newPassword, String newPasswordTwo) {
        mView.showProgressDialog("");
        Map<String, Object> stringMap = new HashMap<>();
        // All three values are sent as given, and this method does not compare the two new entries
        // itself.
        stringMap.put("oldPassword", oldPassword);
        stringMap.put("newPassword", newPassword);
        stringMap.put("newPasswordTwo", newPasswordTwo);
        createObservable(RetrofitUtils.getApi().alterPasswordByPassword(stringMap))
                .subscribe(new ErrorDisposableObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(String s) {
                        mView.alterPasswordByPasswordSucc();
                    }

                    @Override
                    protected void onError(int code, String errorInfo) {
                        super.onError(code, errorInfo);
                        mView.alterPasswordByPasswordFail();
                    }

                    @Override
                    public void onComplete() {
                        // Unlike several of the other presenters, this one does not call the base
                        // onComplete before hiding the dialog.
                        mView.hideProgressDialog();
                    }
                });
    }
}
