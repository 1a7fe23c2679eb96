/*
 * Submits one order built from the caller's values while a progress dialog is shown. It then tells
 * the view whether the order succeeded and hides the dialog in onComplete.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class RecoveryPresenter extends BasePresenter<RecoveryContract.View> implements RecoveryContract.Presenter {

    public RecoveryPresenter(Context context, RecoveryContract.View view) {
        super(context, view);
    }

    @Override
    public void recycleOrder(String clothes, String weight, String name, String phone, long siteId) {
        mView.showProgressDialog("");
        Map<String, Object> map = new HashMap<>();
        // Values are sent as given, with no checks here: weight stays a String and siteId a long,
        // each under a key named after its parameter.
        map.put("clothes", clothes);
        map.put("weight", weight);
        map.put("name", name);
        map.put("phone", phone);
        map.put("siteId", siteId);
        createObservable(RetrofitUtils.getApi().recycleOrder(map)).subscribe(new ErrorDisposableObserver<String>(mContext) {
            @Override
            protected void onSuccess(String result) {
                // The server's String reply is not used; reaching onSuccess alone triggers
                // recycleOrderSucc.
                mView.recycleOrderSucc();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.recycleOrderFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgressDialog();
            }
        });
    }
}
