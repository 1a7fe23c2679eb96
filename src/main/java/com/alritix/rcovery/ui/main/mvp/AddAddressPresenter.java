/*
 * Sends add, fetch, update and delete requests for a single address entry through the shared API
 * and routes each result to the matching view callback. Each method builds a parameter map, wraps
 * the view calls in an ErrorDisposableObserver, and subscribes it to the call wrapped by
 * createObservable. insertSite, updateSite and deleteSite show a progress dialog before the
 * request and hide it from onComplete, while selelctOneSite runs without one. In each onError the
 * base handling runs before the view's failure callback.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.AddressBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class AddAddressPresenter extends BasePresenter<AddAddressContract.View> implements AddAddressContract.Presenter {

    public AddAddressPresenter(Context context, AddAddressContract.View view) {
        super(context, view);
    }

    @Override
    public void insertSite(String site, String houseNumber) {
        mView.showProgressDialog("");
        // The map keys become the request's parameter names, so changing a key changes what the
        // server receives. site and houseNumber are passed as given.
        Map<String, Object> map = new HashMap<>();
        map.put("site", site);
        map.put("houseNumber", houseNumber);
        // The String payload of a successful reply is ignored, so only the fact of success reaches
        // the view.
        ErrorDisposableObserver mObserver = new ErrorDisposableObserver<String>(mContext) {

            @Override
            protected void onSuccess(String result) {
                mView.insertSiteSucc();
            }

            @Override
            protected void onError(int code, String msg) {
                // Base handling of the error code and message runs first, then the view is told
                // that the insert failed.
                super.onError(code, msg);
                mView.insertSiteFail();
            }

            // The dialog opened at the top of the method is closed here, when the stream
            // completes.
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgressDialog();
            }
        };
        createObservable(RetrofitUtils.getApi().insertSite(map)).subscribe(mObserver);
    }

    @Override
    public void selelctOneSite(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Typed to RowsBean, so a successful reply arrives as a single address row that is passed
        // straight to the view.
        ErrorDisposableObserver mObserver = new ErrorDisposableObserver<AddressBean.RowsBean>(mContext) {

            @Override
            protected void onSuccess(AddressBean.RowsBean msg) {
                mView.selelctOneSiteSucc(msg);
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.selelctOneSiteFail();
            }

            // No dialog was shown for this lookup, so completion only runs the base behaviour.
            @Override
            public void onComplete() {
                super.onComplete();
            }
        };
        createObservable(RetrofitUtils.getApi().selelctOneSite(map)).subscribe(mObserver);
    }

    @Override
    public void updateSite(long id, String site, String houseNumber) {
        mView.showProgressDialog("");
        Map<String, Object> map = new HashMap<>();
        // Same keys as insertSite plus id, which picks the row to overwrite.
        map.put("id", id);
        map.put("site", site);
        map.put("houseNumber", houseNumber);
        ErrorDisposableObserver mObserver = new ErrorDisposableObserver<String>(mContext) {

            @Override
            protected void onSuccess(String result) {
                mView.updateSiteSucc();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.updateSiteFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgressDialog();
            }
        };
        createObservable(RetrofitUtils.getApi().updateSite(map)).subscribe(mObserver);
    }

    @Override
    public void deleteSite(long id) {
        mView.showProgressDialog("");
        Map<String, Object> map = new HashMap<>();
        // Delete sends only the id.
        map.put("id", id);
        ErrorDisposableObserver mObserver = new ErrorDisposableObserver<String>(mContext) {

            @Override
            protected void onSuccess(String result) {
                mView.deleteSiteSucc();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.deleteSiteFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgressDialog();
            }
        };
        createObservable(RetrofitUtils.getApi().deleteSite(map)).subscribe(mObserver);
    }
}
