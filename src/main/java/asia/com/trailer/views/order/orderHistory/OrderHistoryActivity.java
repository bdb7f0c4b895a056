/*
 * Shows the logged-in driver's order history as a list, with four period buttons, and opens an
 * order's detail screen when a row is tapped. initInjector must run before initData, because
 * initData uses the presenter that initInjector fills and attaches. Each period click sends a new
 * request through the presenter, which answers through showHistoryOrder or showToast. Each answer
 * replaces the list's adapter. onDestroy detaches the presenter so a request still running is
 * cancelled.
 */
package asia.com.trailer.views.order.orderHistory;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseActivity;
import asia.com.trailer.bean.OrderInfo;
import asia.com.trailer.views.order.orderInfo.OrderInfoActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderHistoryActivity extends BaseActivity implements OrderHistoryContract.MvpView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvOrderHistory)
    ListView lvOrderHistory;
    /**
     * Holds the adapter for the latest result and is replaced on every showHistoryOrder call.
     */
    QuickAdapter mAdapter;
    @Inject
    OrderHistoryPresenter orderHistoryPresenter;

    @Override
    public void initInjector() {
        // Injection has to come first: it fills orderHistoryPresenter, and calling attachView
        // before it would use a null field.
        mActivityComponent.inject(this);
        orderHistoryPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_history;
    }

    @Override
    public void initData() {
        tvTitle.setText("历史订单");
        // Opens on the "curr" period, the same request the today button sends.
        orderHistoryPresenter.getHistoryOrder("curr");
    }


    @OnClick({R.id.rbHistoryOrderToday, R.id.rbHistoryOrderThreeDays, R.id.rbHistoryOrderSevenDays, R.id.rbHistoryOrderOneMonth})
    public void onTabSelected(View view) {
        // Maps the clicked button's id to the period key for the presenter, so the seven-day
        // button sends "seven". An unknown id falls back to "curr", like the today button.
        switch (view.getId()) {
            case R.id.rbHistoryOrderToday:
                orderHistoryPresenter.getHistoryOrder("curr");
                break;
            case R.id.rbHistoryOrderThreeDays:
                orderHistoryPresenter.getHistoryOrder("three");
                break;
            case R.id.rbHistoryOrderSevenDays:
                orderHistoryPresenter.getHistoryOrder("seven");
                break;
            case R.id.rbHistoryOrderOneMonth:
                orderHistoryPresenter.getHistoryOrder("month");
                break;
            default:
                orderHistoryPresenter.getHistoryOrder("curr");
                break;
        }
    }

    @Override
    public void showHistoryOrder(List<OrderInfo> orderInfoList) {
        // Builds a new adapter over the delivered list on every call instead of updating the old
        // one. The cast requires the list to be an ArrayList.
        lvOrderHistory.setAdapter(mAdapter = new QuickAdapter<OrderInfo>(getApplicationContext(), R.layout.item_listview_order_history, (ArrayList<OrderInfo>) orderInfoList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final OrderInfo item) {
                // Each row formats its date, rescue type, cost and area through string resources.
                helper.setText(R.id.tvOrderDate, String.format(getString(R.string.rescue_date), item.getOrderTime()));
                //type
                helper.setText(R.id.tvOrderType, String.format(getString(R.string.rescue_type), item.getRescueTypeInfo().getRescueType()));
                //costs
                if (item.getCost() != null) {
                    // Reached only when the order has a cost.
                    helper.setText(R.id.tvOrderCosts, String.format(getString(R.string.rescue_costs), item.getCost().toString()));
                }
                helper.setText(R.id.tvOrderPlace, String.format(getString(R.string.rescue_position), item.getRescueArea()));
                // A tap anywhere on the row opens that order's detail, passing its id as a string.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoOrderDetail(item.getId().toString());
                    }
                });
            }
        });
    }

    @Override
    public void gotoOrderDetail(String orderId) {
        Intent intent = new Intent(this, OrderInfoActivity.class);
        // The id travels under the extra key "orderId", and the detail screen has to read the same
        // key.
        intent.putExtra("orderId",orderId);
        startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's running request so its result is not delivered to a destroyed
        // screen.
        orderHistoryPresenter.detachView();
    }


}
