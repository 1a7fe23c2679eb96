/*
 * Loads records page by page from the integralRecord call, using the same paging flow as the
 * address and order lists. handlePage gates the call, the inherited page goes out with a size of
 * 10, and totalPage is taken from each successful reply.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.GoldInfoBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class GoldDetailedPresenter extends BasePresenter<GoldDetailedContract.View> implements GoldDetailedContract.Presenter {

    public GoldDetailedPresenter(Context context, GoldDetailedContract.View view) {
        super(context, view);
    }

    @Override
    public void getData(final boolean isRefresh) {
        // If handlePage refuses, nothing is requested and the view is not called.
        if (!handlePage(isRefresh)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", page);
        map.put("pageSize", 10);

        ErrorDisposableObserver mObserver = new ErrorDisposableObserver<GoldInfoBean>(mContext) {

            @Override
            protected void onSuccess(GoldInfoBean bean) {
                mView.getDataSuccess(bean.getRecords(), isRefresh);
                // totalPage is replaced only after the rows reach the view.
                totalPage = bean.getPages();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                // A failed load-more also goes through loadMoreError, and both refresh and
                // load-more failures end in the empty callback.
                if (!isRefresh) loadMoreError();
                mView.getDataEmpty(isRefresh);
            }
        };
        createObservable(RetrofitUtils.getApi().integralRecord(map)).subscribe(mObserver);
    }

}
