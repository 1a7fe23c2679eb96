/*
 * Fetches the details of one goods item and submits redemption orders, each behind a progress
 * dialog shown before the request and hidden from onComplete. Both methods send a parameter map
 * through the shared API. They turn the reply into the view's success or failure callback, running
 * the base onError first.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.GoodsBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class ExchangePresenter extends BasePresenter<ExchangeContract.View> implements ExchangeContract.Presenter {


    public ExchangePresenter(Context context, ExchangeContract.View view) {
        super(context, view);
    }

    @Override
    public void selectOneGoods(long goodsId) {
        mView.showProgressDialog("");
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);

        ErrorDisposableObserver mObserver = new ErrorDisposableObserver<GoodsBean.RowsBean>(mContext) {

            @Override
            protected void onSuccess(GoodsBean.RowsBean data) {
                // The item from the reply reaches the view unchanged.
                mView.selectOneGoodsSucc(data);
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.selectOneGoodsFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgressDialog();
            }
        };
        createObservable(RetrofitUtils.getApi().selectOneGoods(map)).subscribe(mObserver);
    }

    @Override
    public void conversionOrder(long goodsId, String purchaseQuantity, String name, String phone, long siteId) {
        mView.showProgressDialog("");
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        // Map keys are the request's parameter names, so the key purchseQuantity must stay exactly
        // as written for the request to keep its shape.
        map.put("purchseQuantity", purchaseQuantity);
        map.put("name", name);
        map.put("phone", phone);
        // siteId ties the order to a saved site.
        map.put("siteId", siteId);
        ErrorDisposableObserver mObserver = new ErrorDisposableObserver<String>(mContext) {

            @Override
            protected void onSuccess(String data) {
                // The reply's String is discarded and only success is signalled.
                mView.conversionOrderSucc();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.conversionOrderFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgressDialog();
            }
        };
        createObservable(RetrofitUtils.getApi().conversionOrder(map)).subscribe(mObserver);
    }
}
