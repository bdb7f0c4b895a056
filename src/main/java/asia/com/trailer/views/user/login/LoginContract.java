/*
 * Pairs the login screen with its presenter: the view starts the login and receives the outcome,
 * and the presenter sends the request built from a parameter map.
 */
package asia.com.trailer.views.user.login;

import asia.com.trailer.baseMvp.IPresenter;
import asia.com.trailer.baseMvp.IView;

import java.util.HashMap;

public interface LoginContract {
    interface MvpView extends IView {
        void login();

        void loginSuccess();

        void loginFail(String errMessage);
    }

    interface MvpPresenter extends IPresenter {
        void login(HashMap hashMap);
    }
}
