/*
 * Defines the MVP contract for the driver's current-state screen. MvpView is what the presenter
 * calls to show orders, statuses, dialogs and navigation, and MvpPresenter is what the view calls
 * on start and in response to user actions. MyStateFragment implements MvpView and attaches itself
 * to the presenter.
 */
package asia.com.trailer.views.order.myState;

import asia.com.trailer.baseMvp.IPresenter;
import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.bean.OrderInfo;

public interface MyStateContract {
    interface MvpView extends IView {

        void showEmptyOrder();

        void showOrderInfo(OrderInfo orderInfo);

        void showOrderStatus(String rescueTypeInfo, String orderStatus);

        void dialNo(String phoneNum);

        void showChangeDriverStatusError();

        void showError(String error);

        void jumpToMap();

        void jumpToCommit();

        void showDriverStatus(String status);

        void popupOrder();

        void showToast(String msg);

        void showAreaStr();
    }

    interface MvpPresenter extends IPresenter {

        void changeDriverStatus();

        void changeOrderStatus();

        void confirmOrder();

        void getDriverStatus();

        void saveDriverStatusToCache(String status);

        void initView();

        void getOrderInfo();
    }
}
