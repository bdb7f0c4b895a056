/*
 * Pairs the main screen and its presenter: the presenter starts background services and handles
 * the exit request, answering through working, exitApp or exitError.
 */
package asia.com.trailer.views.user.index.activity;

import asia.com.trailer.baseMvp.IPresenter;
import asia.com.trailer.baseMvp.IView;

/**
 * Index activity contract
 */

public interface IndexActivityContract {

    interface MvpView extends IView {
        void working();
        void exitApp();
        void exitError();
    }

    interface MvpPresenter extends IPresenter {
        void initService();
        void closeApp();
        void switchStatus();
    }
}
