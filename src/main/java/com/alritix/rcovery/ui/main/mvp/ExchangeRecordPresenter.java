/*
 * Loads orders page by page, filtered by an order type, and confirms receipt of a single order.
 * getOrderData follows the same paging steps as the other list presenters: handlePage gates the
 * request, the inherited page goes out with a fixed size of 10, and each successful reply updates
 * totalPage. confirmReceipt runs without a progress dialog and only signals success or failure.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.RecordBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordContract.View> implements ExchangeRecordContract.Presenter {

    public ExchangeRecordPresenter(Context context, ExchangeRecordContract.View view) {
        super(context, view);
    }

    @Override
    public void getOrderData(int state, final boolean isRefresh) {
        if (!handlePage(isRefresh)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // state is forwarded unchanged as orderType, with no mapping here.
        map.put("orderType", state);
        map.put("pageNumber", page);
        map.put("pageSize", 10);
        ErrorDisposableObserver mObserver = new ErrorDisposableObserver<RecordBean>(mContext) {

            @Override
            protected void onSuccess(RecordBean bean) {
                mView.getHomeDataSucc(isRefresh, bean.getRecords());
                // The view is updated before totalPage is replaced, so code reached from
                // getHomeDataSucc still sees the previous page count.
                totalPage = bean.getPages();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                // Refresh failures skip loadMoreError, and the view is told of the failure either
                // way.
                if (!isRefresh) loadMoreError();
                mView.getHomeDataFail(isRefresh);
            }
        };
        createObservable(RetrofitUtils.getApi().findOrder(map)).subscribe(mObserver);
    }

    @Override
    public void confirmReceipt(long orderId) {
        Map<String, Object> map = new HashMap<>();
        // Only orderId is sent.
        map.put("orderId", orderId);
        ErrorDisposableObserver mObserver = new ErrorDisposableObserver<String>(mContext) {

            @Override
            protected void onSuccess(String data) {
                mView.confirmReceiptSucc();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.confirmReceiptFail();
            }
        };
        createObservable(RetrofitUtils.getApi().confirmReceipt(map)).subscribe(mObserver);
    }
}
