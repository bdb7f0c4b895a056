/*
 * Pairs the splash screen's callbacks with the presenter's steps: checkNetwork answers with
 * netWorkOK or networkError, and checkJump then calls exactly one jump method.
 */
package asia.com.trailer.views.user.splash;

import asia.com.trailer.baseMvp.IPresenter;
import asia.com.trailer.baseMvp.IView;

public interface SplashContract {
    interface MvpView extends IView {
        void jumpToClaim();
        void jumpToLogin();
        void jumpToIndex();
        void networkError();
        void netWorkOK();
    }

    interface MvpPresenter extends IPresenter{
        void checkNetwork();
        void checkJump();
        void sendPushId();
    }

}
