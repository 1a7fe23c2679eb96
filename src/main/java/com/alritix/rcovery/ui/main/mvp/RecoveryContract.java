/*
 * Pairs a presenter that submits an order built from clothes, weight, name, phone and a site id
 * with a view told whether it succeeded or failed.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;

public interface RecoveryContract {

    interface Presenter extends IPresenter {
        public void recycleOrder(String clothes, String weight, String name, String phone, long siteId);
    }

    interface View extends IView {
        public void recycleOrderSucc();
        public void recycleOrderFail();

    }
}
