/*
 * Pairs a presenter that loads the user profile, uploads an image file by path and saves a new
 * name with a view that gets a success and a failure callback for each action.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.UserInfoBean;

public interface HomeMeContract {

    interface Presenter extends IPresenter {
        void personalCenter();

        void upload(String imgPath);

        void saveOrUpdate(String name);
    }

    interface View extends IView {
        void personalCenterSucc(UserInfoBean.UserBean userBean);

        void personalCenterFail();

        void uploadSucc();

        void uploadFail();

        void saveOrUpdateSucc();

        void saveOrUpdateFail();
    }
}
