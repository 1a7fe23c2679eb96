/*
 * Contract for redeeming goods. The presenter fetches one goods item by id and places a redemption
 * order, and the view gets the item, a bare success signal or a failure signal.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.GoodsBean;

public interface ExchangeContract {
    interface View extends IView {

        void selectOneGoodsSucc(GoodsBean.RowsBean data);

        void selectOneGoodsFail();

        void conversionOrderSucc();

        void conversionOrderFail();

    }

    interface Presenter extends IPresenter {

        void selectOneGoods(long goodsId);

        /**
         * purchaseQuantity is a String and is sent as given.
         */
        void conversionOrder(long goodsId, String purchaseQuantity, String name, String phone, long siteId);

    }
}
