/*
 * Declares both sides of the home screen's view–presenter pair: the callbacks the view shows
 * results with, and the two requests the presenter serves.
 */
package asia.com.trailer.views.user.index.fragment;

import asia.com.trailer.baseMvp.IPresenter;
import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.bean.DriverMain;

public interface IndexFragmentContract {
    interface MvpView extends IView {
        void showEmptyOrder();

        void showNotice(String notice);

        void showDriverInfo(DriverMain driverMain);

        void showError();

    }

    interface MvpPresenter extends IPresenter {
        void getNotice();

        void getDriverInfo();
    }
}
