/*
 * Fetches logistics data for one order and routes it to the view. Only orderId is sent and no page
 * number, yet the request still passes through handlePage, and a failed load-more still calls
 * loadMoreError.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.LogisticsInfoBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class LogisticsInfoPresenter extends BasePresenter<LogisticsInfoContract.View> implements LogisticsInfoContract.Presenter {

    public LogisticsInfoPresenter(Context context, LogisticsInfoContract.View view) {
        super(context, view);
    }

    @Override
    public void getData(long orderId, boolean isRefresh) {
        if (!handlePage(isRefresh)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        createObservable(RetrofitUtils.getApi().logisticsInformation(map)).subscribe(new ErrorDisposableObserver<LogisticsInfoBean>(mContext) {
            @Override
            protected void onSuccess(LogisticsInfoBean data) {
                // A null body counts as an empty result rather than an error, so the view gets
                // getDataEmpty instead of getDataSuccess.
                if (data == null) {
                    mView.getDataEmpty(null, isRefresh);
                } else {
                    mView.getDataSuccess(data, isRefresh);
                }
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                if (!isRefresh) loadMoreError();
                // Errors reuse the empty callback with null data, so the view cannot tell a
                // failure from a missing result.
                mView.getDataEmpty(null, isRefresh);
            }
        });
    }
}
