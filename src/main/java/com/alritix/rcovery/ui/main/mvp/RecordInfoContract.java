/*
 * Pairs a presenter that loads one order's details and confirms its receipt, both by order id,
 * with a view that gets a success and a failure callback for each.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.RecordBean;

public interface RecordInfoContract {

    interface Presenter extends IPresenter {
        void selectByIdInfo(long orderId);
        void confirmReceipt(long orderId);
    }

    interface View extends IView {
        void selectByIdInfoSucc(RecordBean.RowsBean rowsBean);
        void selectByIdInfoFail();
        void confirmReceiptSucc();
        void confirmReceiptFail();
    }
}
