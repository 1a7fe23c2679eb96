/*
 * Pairs a presenter that fetches one notice by its id with a view that receives the notice row or
 * a failure callback.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.MsgBean;

public interface MsgDetailContract {

    interface Presenter extends IPresenter {
        void seeOneNotice(long noticeId);
    }

    interface View extends IView {
        void seeOneNoticeSucc(MsgBean.RowsBean rowsBean);
        void seeOneNoticeFail();
    }
}
