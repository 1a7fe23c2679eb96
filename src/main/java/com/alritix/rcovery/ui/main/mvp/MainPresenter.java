/*
 * Sends the app's version code to the server and hands the returned version data to the view;
 * failures produce no view callback.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.VersionBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;
import com.alritix.rcovery.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    public MainPresenter(Context context, MainContract.View view) {
        super(context, view);
    }

    @Override
    public void isReplaceApp() {
        Map<String, Object> map = new HashMap<>();
        // The value comes from AppUtils.packageCode for the presenter's context and is sent under
        // the key versionNum.
        map.put("versionNum", AppUtils.packageCode(mContext));
        createObservable(RetrofitUtils.getApi().isReplaceApp(map)).subscribe(new ErrorDisposableObserver<VersionBean>(mContext) {
            @Override
            protected void onSuccess(VersionBean versionBean) {
                mView.isReplaceApp(versionBean);
            }

            @Override
            protected void onError(int code, String msg) {
                // Version check failures are ignored silently.
            }
        });
    }
}
