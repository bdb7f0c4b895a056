/*
 * Pairs the disclaimer screen's view and presenter: the presenter fetches the text with
 * getDisclaimer and answers through showDisclaimer or showToast.
 */
package asia.com.trailer.views.user.firstLaunchDisclaimer;

import asia.com.trailer.baseMvp.IPresenter;
import asia.com.trailer.baseMvp.IView;

/**
 * Disclaimer contract
 */

public interface DisclaimerContract {

    interface MvpView extends IView {
        void showToast(String msg);
        void showDisclaimer(String disclaimer);

        void gotoLogin();
    }

    interface MvpPresenter extends IPresenter {
        void getDisclaimer();
    }
}
