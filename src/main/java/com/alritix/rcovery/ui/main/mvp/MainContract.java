/*
 * Pairs a presenter that sends the installed app's version to the server with a view that receives
 * the returned version data.
 */
package com.alritix.rcovery.ui.main.mvp;

import com.alritix.rcovery.base.IPresenter;
import com.alritix.rcovery.base.IView;
import com.alritix.rcovery.model.VersionBean;

public interface MainContract {

    interface Presenter extends IPresenter {
        void isReplaceApp();
    }

    interface View extends IView {
        void isReplaceApp(VersionBean versionBean);
    }
}
