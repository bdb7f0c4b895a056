/*
 * Pairs the registration screen with its presenter: the view gathers and submits the form data and
 * receives the outcome, and the presenter sends the request.
 */
package asia.com.trailer.views.user.register;

import asia.com.trailer.baseMvp.IPresenter;
import asia.com.trailer.baseMvp.IView;

import java.util.HashMap;

public interface RegisterContract {
    interface MvpView extends IView {
        void setRegisterData();

        void registerSuccess();

        void registerFail(String errMessage);
    }

    interface MvpPresenter extends IPresenter {
        void register(HashMap data);
    }
}
