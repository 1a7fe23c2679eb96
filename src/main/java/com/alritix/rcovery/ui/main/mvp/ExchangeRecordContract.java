/*
 * Contract for an order list screen. It covers paged loading by order type with refresh and
 * load-more, and confirming receipt of one order, and each reports success or failure to the view.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.RecordBean;

import java.util.List;

public interface ExchangeRecordContract {

    interface View extends IView {

        /**
         * isRefresh is passed back so the view can tell a refresh result from a load-more result.
         */
        void getHomeDataSucc(boolean isRefresh, List<RecordBean.RowsBean> datas);

        void getHomeDataFail(boolean isRefresh);

        void confirmReceiptSucc();

        void confirmReceiptFail();

    }

    interface Presenter extends IPresenter {

        /**
         * 获取订单数据
         *
         * @param state     订单类型
         * @param isRefresh 是否刷新
         */
        void getOrderData(int state,boolean isRefresh);

        void confirmReceipt(long orderId);

    }
}
