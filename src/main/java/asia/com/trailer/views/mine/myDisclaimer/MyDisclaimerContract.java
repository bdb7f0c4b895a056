/*
 * Couples the disclaimer screen and its presenter only through these interfaces. The presenter has
 * one fetch request, and the view has two callbacks for showing its result.
 */
package asia.com.trailer.views.mine.myDisclaimer;

import asia.com.trailer.baseMvp.IPresenter;
import asia.com.trailer.baseMvp.IView;

public interface MyDisclaimerContract {

    interface MvpView extends IView{

        void showToast(String msg);

        void showDisclaimer(String disclaimer);
    }

    interface MvpPresenter extends IPresenter{

        void getDisclaimer();

    }
}
