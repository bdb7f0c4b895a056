/*
 * Declares the "mine" fragment's view callbacks: a toast, navigation to the disclaimer, login,
 * order history and help screens, and a logout dialog. The presenter has a single action that
 * changes the driver's status.
 */
package asia.com.trailer.views.mine.myFragment;

import asia.com.trailer.baseMvp.IPresenter;
import asia.com.trailer.baseMvp.IView;

public interface MyFragmentContract {

    interface MvpView extends IView{

        void showToast(String msg);

        void gotoDiclaimer();

        void gotoLogin();

        void gotoOrderHis();

        void showLogoutDialog();

        void gotoHelp();
    }

    interface MvpPresenter extends IPresenter{

        void changeDriverStatus();

    }
}
