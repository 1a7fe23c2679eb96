/*
 * Loads the saved address list a page at a time, for both refresh and load-more. The paging state,
 * page and totalPage, lives in BasePresenter. handlePage decides whether to issue a request, and
 * each success writes the reply's page count back into totalPage.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.AddressBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {


    public AddressPresenter(Context context, AddressContract.View view) {
        super(context, view);
    }

    @Override
    public void getData(final boolean isRefresh) {
        // When handlePage returns false, no request is sent and the view gets no callback.
        if (!handlePage(isRefresh)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", page);
        // A fixed page size of 10 goes out with every request.
        map.put("pageSize", 10);

        ErrorDisposableObserver mObserver = new ErrorDisposableObserver<AddressBean>(mContext) {

            @Override
            protected void onSuccess(AddressBean bean) {
                mView.getDataSuccess(bean.getRecords(), isRefresh);
                totalPage = bean.getPages();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                // Only a load-more failure is reported through loadMoreError. In both cases the
                // view then gets the empty callback with the same isRefresh flag.
                if (!isRefresh) loadMoreError();
                mView.getDataEmpty(isRefresh);
            }
        };
        createObservable(RetrofitUtils.getApi().selelctSite(map)).subscribe(mObserver);
    }

}
