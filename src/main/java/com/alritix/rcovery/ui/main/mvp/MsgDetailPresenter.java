/*
 * Fetches a single notice by its id while a progress dialog is shown, then hands the row or a
 * failure to the view. The dialog is hidden in onComplete after super.onComplete() runs. onError
 * calls only the base handler and the failure callback.
 */
package com.alritix.rcovery.ui.main.mvp;

import android.content.Context;

import com.alritix.rcovery.base.BasePresenter;
import com.alritix.rcovery.model.MsgBean;
import com.alritix.rcovery.net.ErrorDisposableObserver;
import com.alritix.rcovery.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class MsgDetailPresenter extends BasePresenter<MsgDetailContract.View> implements MsgDetailContract.Presenter {

    public MsgDetailPresenter(Context context, MsgDetailContract.View view) {
        super(context, view);
    }

    @Override
    public void seeOneNotice(long noticeId) {
        mView.showProgressDialog("");
        Map<String, Object> map = new HashMap<>();
        map.put("noticeId", noticeId);
        createObservable(RetrofitUtils.getApi().seeOneNotice(map)).subscribe(new ErrorDisposableObserver<MsgBean.RowsBean>(mContext) {
            @Override
            protected void onSuccess(MsgBean.RowsBean rowsBean) {
                mView.seeOneNoticeSucc(rowsBean);
            }

            @Override
            protected void onError(int code, String msg) {
                // The base handler runs before the view is told, so any base error handling
                // happens first.
                super.onError(code, msg);
                mView.seeOneNoticeFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgressDialog();
            }
        });
    }
}
