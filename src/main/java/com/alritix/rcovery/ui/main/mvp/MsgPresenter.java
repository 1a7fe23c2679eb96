/*
 * Loads messages ten per page using paging state kept in the base presenter. handlePage decides
 * whether a request goes out, the current page is sent, and totalPage is updated from each
 * response.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.MsgBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class MsgPresenter extends BasePresenter<MsgContract.View> implements MsgContract.Presenter {

    public MsgPresenter(Context context, MsgContract.View view) {
        super(context, view);
    }

    @Override
    public void getData(boolean isRefresh) {
        if (!handlePage(isRefresh)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", page);
        map.put("pageSize", 10);

        createObservable(RetrofitUtils.getApi().seeNotice(map)).subscribe(new ErrorDisposableObserver<MsgBean>(mContext) {
            @Override
            protected void onSuccess(MsgBean msgBean) {
                mView.getDataSuccess(msgBean.getRecords(), isRefresh);
                // This is set after the view callback, so the next handlePage call sees the page
                // count from this response.
                totalPage = msgBean.getPages();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                if (!isRefresh) loadMoreError();
                // Any error is reported to the view as empty; only a load-more error also calls
                // loadMoreError.
                mView.getDataEmpty(isRefresh);
            }
        });
    }
}
