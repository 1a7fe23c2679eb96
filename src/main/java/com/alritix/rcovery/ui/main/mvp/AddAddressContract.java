/*
 * Defines the contract between an address edit screen and its presenter. The presenter exposes
 * insert, lookup, update and delete of one site, and reports each outcome through a paired success
 * or failure callback.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.AddressBean;

public interface AddAddressContract {
    interface View extends IView {

        void insertSiteSucc();

        void insertSiteFail();

        /**
         * On success the looked-up row is handed to the view, while failure passes nothing.
         */
        void selelctOneSiteSucc(AddressBean.RowsBean rowsBean);

        void selelctOneSiteFail();

        void updateSiteSucc();

        void updateSiteFail();

        void deleteSiteSucc();

        void deleteSiteFail();

    }

    interface Presenter extends IPresenter {


        void insertSite(String site, String houseNumber);

        void selelctOneSite(long id);

        void updateSite(long id, String site, String houseNumber);

        void deleteSite(long id);
    }
}
