/*
 * Pairs the order-details presenter with its view: the presenter loads an order by its number, and
 * the view shows the order, dials a number or shows a toast.
 */
package asia.com.trailer.views.order.orderInfo;

import asia.com.trailer.baseMvp.IPresenter;
import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.bean.OrderInfo;

public interface OrderInfoContract {
    interface MvpPresenter extends IPresenter {
        void getOrderInfo(String orderNum);
    }

    interface MvpView extends IView {
        void showOrderInfo(OrderInfo orderInfo);
        void dialNumber(String number);
        void showToast(String message);
    }
}
