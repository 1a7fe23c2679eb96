/*
 * Sends two server requests and reports each result to the view through the contract callbacks:
 * one fetches the user's profile with an empty parameter map, the other fetches a page of goods.
 * Paging state (page, totalPage) lives in the base presenter. handlePage decides whether a goods
 * request goes out, and totalPage is refreshed from each response.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.GoodsBean;
import com.alritix.rcovery.model.UserInfoBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeMallPresenter extends BasePresenter<HomeMallContract.View> implements HomeMallContract.Presenter {

    public HomeMallPresenter(Context context, HomeMallContract.View view) {
        super(context, view);
    }

    @Override
    public void personalCenter() {
        Map<String, Object> map = new HashMap<>();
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
    public void getHomeData(boolean isRefresh) {
        // When handlePage returns false, no request is made and the view gets no callback at all.
        if (!handlePage(isRefresh)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", page);
        map.put("pageSize", 12);
        map.put("classifyId", "");

        createObservable(RetrofitUtils.getApi().selelctGoods(map)).subscribe(new ErrorDisposableObserver<GoodsBean>(mContext) {
            @Override
            protected void onSuccess(GoodsBean goodsBean) {
                mView.getHomeDataSucc(isRefresh, goodsBean.getRecords());
                // totalPage is stored after the view callback, so the view still sees the previous
                // value while it handles this page.
                totalPage = goodsBean.getPages();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                // Only a failed load-more calls loadMoreError; a failed refresh goes straight to
                // the view's failure callback.
                if (!isRefresh) loadMoreError();
                mView.getHomeDataFail(isRefresh);
            }
        });
    }
}
