/*
 * Shows one order's details. On start it reads the order id from the launching Intent and asks the
 * injected presenter to load it. The presenter calls back into showOrderInfo with the parsed
 * order, or into showToast on failure. showOrderInfo fills the bound TextViews and keeps the
 * contact number in phoneNumber, which the dial button later passes to dialNumber. initInjector
 * must inject and attach the presenter before initData runs, since initData calls it directly.
 */
package asia.com.trailer.views.order.orderInfo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseActivity;
import asia.com.trailer.bean.OrderInfo;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.navisdk.util.common.StringUtils;

import javax.inject.Inject;

public class OrderInfoActivity extends BaseActivity implements OrderInfoContract.MvpView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.tvRescueTime)
    TextView tvRescueTime;
    @Bind(R.id.tvContactName)
    TextView tvContactName;
    @Bind(R.id.tvCarNum)
    TextView tvCarNum;
    @Bind(R.id.tvContactNumber)
    TextView tvContactNumber;
    @Bind(R.id.tvRescueType)
    TextView tvRescueType;
    @Bind(R.id.tvChargeAmount)
    TextView tvChargeAmount;
    @Bind(R.id.tvPayType)
    TextView tvPayType;
    @Bind(R.id.tvDestination)
    TextView tvDestination;
    @Bind(R.id.tvDestinationTitle)
    TextView tvDestinationTitle;
    @Bind(R.id.tvDescribtion)
    TextView tvDescribtion;
    @Bind(R.id.tvRescueDestination)
    TextView tvRescueDestination;
    @Bind(R.id.tvPayState)
    TextView tvPayState;
    @Bind(R.id.tvRescueStatus)
    TextView tvRescueStatus;

    @Inject
    OrderInfoPresenter orderInfoPresenter;

    /**
     * Set only by showOrderInfo. Before an order has loaded it is null, and tapping dial then
     * shows the empty-number toast.
     */
    private String phoneNumber;
    @Override
    public void initInjector() {
        // Injection must come before attachView, because orderInfoPresenter is null until inject
        // fills it.
        mActivityComponent.inject(this);
        orderInfoPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_order_info;
    }

    @Override
    public void initData() {
        tvTitle.setText("订单详情");
        // The caller must put the order id under the "orderId" extra. If it is absent, null is
        // passed on to the presenter.
        String orderId = getIntent().getStringExtra("orderId");
        orderInfoPresenter.getOrderInfo(orderId);
    }

    @OnClick(R.id.ibDialNumber)
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.ibDialNumber:
                dialNumber(phoneNumber);
                break;
        }
    }

    private String rescueType;

    @Override
    public void showOrderInfo(OrderInfo orderInfo) {

        tvRescueTime.setText(orderInfo.getOrderTime());
        tvContactName.setText(orderInfo.getContact());
        tvCarNum.setText(orderInfo.getLicensePlate());
        tvRescueStatus.setText(orderInfo.getStatusInfo().getStatusName());
        tvDescribtion.setText(orderInfo.getFaultDesc());

        // Only the exact value "Y" counts as paid. Any other status, null included, shows the
        // unpaid label.
        if ("Y".equals(orderInfo.getChargeStatus())) {
            tvPayState.setText("已付款");
        } else {
            tvPayState.setText("未付款");
        }
        tvContactNumber.setText(orderInfo.getContactTel());
        phoneNumber = orderInfo.getContactTel();
        tvRescueType.setText(orderInfo.getRescueTypeInfo().getRescueType());
        rescueType = orderInfo.getRescueTypeInfo().getRescueType();
        tvChargeAmount.setText(orderInfo.getPredictCost().toString());
        tvPayType.setText(orderInfo.getChargeWay().getWayName());
        tvDestination.setText(orderInfo.getDesctnArea());
        if(orderInfo.getFaultDesc() == null){
            tvDescribtion.setText("空");
        }else{
            tvDescribtion.setText(orderInfo.getFaultDesc());
        }

        // The destination row is shown only for the towing rescue type (拖车). For every other type
        // both the label and the value are hidden.
        if ("拖车".equals(rescueType)) {
            tvDestination.setVisibility(View.VISIBLE);
            tvDestinationTitle.setVisibility(View.VISIBLE);
            tvDestination.setText(orderInfo.getDesctnArea());
        } else {
            tvDestinationTitle.setVisibility(View.GONE);
            tvDestination.setVisibility(View.GONE);
        }
        tvRescueDestination.setText(orderInfo.getRescueArea());
    }

    @Override
    public void dialNumber(String number) {
        // ACTION_CALL starts the call directly instead of opening the dialer, which Android allows
        // only with the CALL_PHONE permission. Null and empty numbers get a toast instead.
        if (!StringUtils.isEmpty(number)) {
            Intent dailIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            startActivity(dailIntent);
        } else {
            Toast.makeText(this, "电话号码为空!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

}
