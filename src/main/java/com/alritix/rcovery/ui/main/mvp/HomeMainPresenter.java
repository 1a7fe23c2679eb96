/*
 * Requests the current user's profile and the message count through the shared API, each with an
 * empty parameter map and no progress dialog. The profile goes to the view on success, or a
 * failure signal is sent instead. The count has no failure callback, so on error only the base
 * observer's handling runs.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.UserInfoBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;

public class HomeMainPresenter extends BasePresenter<HomeMainContract.View> implements HomeMainContract.Presenter {


    public HomeMainPresenter(Context context, HomeMainContract.View view) {
        super(context, view);
    }

    @Override
    public void personalCenter() {
        // The map stays empty, so the request carries no extra parameters.
        HashMap<String, Object> map = new HashMap<>();
        ErrorDisposableObserver mObserver = new ErrorDisposableObserver<UserInfoBean.UserBean>(mContext) {

            @Override
            protected void onSuccess(UserInfoBean.UserBean data) {
                mView.personalCenterSucc(data);
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.personalCenterFail();
            }

        };
        createObservable(RetrofitUtils.getApi().personalCenter(map)).subscribe(mObserver);
    }

    @Override
    public void getMsgNumber() {
        HashMap<String, Object> map = new HashMap<>();
        ErrorDisposableObserver mObserver = new ErrorDisposableObserver<Integer>(mContext) {

            @Override
            protected void onSuccess(Integer msgNumber) {
                // The view method takes an int, so a null Integer would throw NullPointerException
                // when unboxed. A null count is skipped and the view is not called.
                if (msgNumber != null) {
                    mView.getMsgNumber(msgNumber);
                }
            }

        };
        createObservable(RetrofitUtils.getApi().getMsgNumber(map)).subscribe(mObserver);
    }
}
