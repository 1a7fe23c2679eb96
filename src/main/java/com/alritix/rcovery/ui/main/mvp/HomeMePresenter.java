/*
 * Runs three server calls for the profile screen and reports each outcome to the view. The upload
 * and rename calls show a progress dialog before the request and hide it in onComplete, while the
 * profile fetch shows none. Every onError override calls the base handler first and then the
 * view's failure callback.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.UserInfoBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HomeMePresenter extends BasePresenter<HomeMeContract.View> implements HomeMeContract.Presenter {

    public HomeMePresenter(Context context, HomeMeContract.View view) {
        super(context, view);
    }

    @Override
    public void personalCenter() {
        Map<String, Object> map = new HashMap<>();
        // The profile request sends an empty parameter map.
        createObservable(RetrofitUtils.getApi().personalCenter(map)).subscribe(new ErrorDisposableObserver<UserInfoBean.UserBean>(mContext) {
            @Override
            protected void onSuccess(UserInfoBean.UserBean userBean) {
                mView.personalCenterSucc(userBean);
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.personalCenterFail();
            }
        });
    }

    @Override
    public void upload(String imgPath) {
        mView.showProgressDialog("头像上传中");
        // The body is typed image/jpeg for any path passed in.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(imgPath));
        // The part's file name is the text after the last slash. For example, /sdcard/img/a.jpg
        // gives a.jpg. A path with no slash gives the whole path, because lastIndexOf returns -1
        // and the substring starts at 0.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", imgPath.substring(imgPath.lastIndexOf("/") + 1), requestBody);
        createObservable(RetrofitUtils.getApi().fileUpload(file)).subscribe(new ErrorDisposableObserver<String>(mContext) {
            @Override
            protected void onSuccess(String result) {
                mView.uploadSucc();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.uploadFail();
            }

            @Override
            public void onComplete() {
                // The dialog is hidden only here, not in onError.
                mView.hideProgressDialog();
            }
        });
    }

    @Override
    public void saveOrUpdate(String name) {
        mView.showProgressDialog("");
        Map<String, Object> map = new HashMap<>();
        // The new name is the only value sent, under the key name.
        map.put("name", name);
        createObservable(RetrofitUtils.getApi().updateName(map)).subscribe(new ErrorDisposableObserver<String>(mContext) {
            @Override
            protected void onSuccess(String result) {
               mView.saveOrUpdateSucc();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.saveOrUpdateFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgressDialog();
            }
        });
    }
}
