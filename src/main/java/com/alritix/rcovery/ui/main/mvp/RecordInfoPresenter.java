/*
 * Runs two order requests keyed by the same orderId: one loads the order's details, the other
 * confirms receipt. Both show a progress dialog first and report success or failure to the view.
 * Both hide the dialog in onComplete after super.onComplete(), and their onError calls the base
 * handler before the view's failure callback.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.RecordBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class RecordInfoPresenter extends BasePresenter<RecordInfoContract.View> implements RecordInfoContract.Presenter {

    public RecordInfoPresenter(Context context, RecordInfoContract.View view) {
        super(context, view);
    }

    @Override
    public void selectByIdInfo(long orderId) {
        mView.showProgressDialog("");
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        createObservable(RetrofitUtils.getApi().findOrderById(map)).subscribe(new ErrorDisposableObserver<RecordBean.RowsBean>(mContext) {
            @Override
            protected void onSuccess(RecordBean.RowsBean rowsBean) {
                // The row is passed on as received, with no null check.
                mView.selectByIdInfoSucc(rowsBean);
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.selectByIdInfoFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgressDialog();
            }
        });
    }

    @Override
    public void confirmReceipt(long orderId) {
        mView.showProgressDialog("");
        Map<String, Object> map = new HashMap<>();
        // The parameter map has the same single key as the details request.
        map.put("orderId", orderId);
        createObservable(RetrofitUtils.getApi().confirmReceipt(map)).subscribe(new ErrorDisposableObserver<String>(mContext) {
            @Override
            protected void onSuccess(String result) {
                // The String body of the confirm call is not used; reaching onSuccess is what
                // counts as success.
                mView.confirmReceiptSucc();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.confirmReceiptFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgressDialog();
            }
        });
    }
}
