/*
 * Defines both sides of the order-history screen. The view shows an order list, opens a detail
 * page and shows messages. The presenter loads orders for a period key. The activity and presenter
 * in this package implement these interfaces.
 */
package asia.com.trailer.views.order.orderHistory;

import asia.com.trailer.baseMvp.IPresenter;
import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.bean.OrderInfo;

import java.util.List;

public interface OrderHistoryContract {
    interface MvpView extends IView {
        /**
         * @param orderInfoList 历史订单列表
         */
        void showHistoryOrder(List<OrderInfo> orderInfoList);


        /**
         * 跳转到订单详情页
         * @param orderId
         */
        void gotoOrderDetail(String orderId);


        /**
         * 显示提示信息
         * @param msg
         */
        void showToast(String msg);
    }

    interface MvpPresenter extends IPresenter {

        /**
         * 查询历史订单
         * @param period  field：curr->今天,three->最近三天,seven->最近七天，month->30天
         */
        void getHistoryOrder(String period);

    }
}
