/*
 * Shows the driver's working status, the current rescue order and a periodically refreshed
 * position line, forwards button taps to the injected MyStatePresenter, and carries out the
 * MvpView calls the presenter makes back. initInjector must run first so the presenter exists and
 * holds this view; initData then has the presenter fill the screen and starts the position timer.
 * showOrderInfo fills the order panel and hands the rescue type and status code to
 * showOrderStatus, which picks the next-step button label and, for a finished non-tow order, opens
 * CommitOrderActivity. popupOrder presents an incoming order with a sound that its confirm button
 * stops, and onDestroy stops both the sound and the timer.
 */
package asia.com.trailer.views.order.myState;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseFragment;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.bean.OrderInfo;
import asia.com.trailer.injector.network.StatusStr;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.order.CommitOrderActivity;
import asia.com.trailer.views.order.MapActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.navisdk.util.common.StringUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyStateFragment extends BaseFragment implements MyStateContract.MvpView {

    /**
     * Filled by Dagger in initInjector; it is null before that, so no presenter call may run
     * earlier.
     */
    @Inject
    MyStatePresenter myStatePresenter;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvContactName)
    TextView tvContactName;
    @Bind(R.id.tvCarNum)
    TextView tvCarNum;
    @Bind(R.id.tvChargetype)
    TextView tvChargetype;
    @Bind(R.id.tvVehicleType)
    TextView tvVehicleType;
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
    @Bind(R.id.tvDescribtion)
    TextView tvDescribtion;
    @Bind(R.id.tvTaskStatus)
    TextView tvTaskStatus;
    @Bind(R.id.ivDriverPortrait)
    ImageView ivDriverPortrait;
    @Bind(R.id.llGetOrder)
    LinearLayout llGetOrder;
    @Bind(R.id.btnRescueState)
    Button btnRescueState;
    @Bind(R.id.tvMyposition)
    TextView tvMyposition;
    @Bind(R.id.tvRescueDestination)
    TextView tvRescueDestination;
    @Bind(R.id.tvDestinationTitle)
    TextView tvDestinationTitle;

    /**
     * Contact number of the order last passed to showOrderInfo; it is null until then, in which
     * case the dial button only shows a toast.
     */
    private String phoneNumber;


    /**
     * Rebuilt on every popupOrder call; the confirm listener dismisses whichever dialog the field
     * holds at the moment of the click.
     */
    private AlertDialog myDialog = null;

    /**
     * Handle for the position-refresh timer started by showAreaStr, kept so onDestroy can stop it.
     */
    private Subscription areaSubscription;

    @Override
    public void initInjector() {
        // Injection comes before attachView, since attaching through a still-null presenter would
        // throw NullPointerException.
        fragmentComponent.inject(this);
        myStatePresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mystate;
    }

    @Override
    public void initData() {
        // The presenter fills the screen first; showAreaStr then starts the timer, whose first
        // tick comes five seconds later.
        myStatePresenter.initView();
        showAreaStr();
    }


    /**
     * All four bound buttons share this handler; the view id picks the action, and an unlisted id
     * does nothing.
     */
    @OnClick({R.id.ibDialNumber, R.id.btnShowMap, R.id.btnPauseService, R.id.btnRescueState})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.btnPauseService:
                myStatePresenter.changeDriverStatus();
                break;

            case R.id.btnRescueState:
                myStatePresenter.changeOrderStatus();
                break;

            case R.id.btnShowMap:
                jumpToMap();
                break;

            case R.id.ibDialNumber:
                // Dials the number saved by the last showOrderInfo, not text read back from the
                // TextView.
                dialNo(phoneNumber);
                break;


        }

    }

    @Override
    public void showEmptyOrder() {
        Toast.makeText(getContext(), getText(R.string.empty_order_error), Toast.LENGTH_LONG).show();
    }

    /**
     * The user sees only the generic operation-error text; the detail string goes to the log under
     * the tag "orderEror".
     */
    @Override
    public void showError(String e) {
        Toast.makeText(getContext(), getText(R.string.operation_error), Toast.LENGTH_LONG).show();
        Log.i("orderEror", e);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Turns an order status code into the label of the next-step button, with separate step tables
     * for tow orders ("拖车") and for other rescue types. Tow orders run through seven codes, JD to
     * JYWC, as steps 0 to 6, and an unknown code becomes -1, which shows the go-to-rescue label.
     * For example, "QWMDD" is step 4 and shows the arrive-at-destination label.
     */
    @Override
    public void showOrderStatus(String rescuType, String orderStatus) {

        if (rescuType.equals("拖车")) {
            int step = -1;
            switch (orderStatus) {
                case "JD":
                    step = 0;
                    break;
                case "SJQRDD":
                    step = 1;
                    break;
                case "QWJYXC":
                    step = 2;
                    break;
                case "DDJYXC":
                    step = 3;
                    break;
                case "QWMDD":
                    step = 4;
                    break;
                case "DDMDD":
                    step = 5;
                    break;
                case "JYWC":
                    step = 6;
                    break;
                default:
                    break;
            }
            switch (step) {
                case 0:
                    btnRescueState.setText(R.string.order_status_go_res);
                    break;
                // Confirmed order: this step also switches the portrait to the got-order image,
                // which step 0 does not do for tow orders.
                case 1:
                    ivDriverPortrait.setBackgroundResource(R.mipmap.img_get_order);
                    btnRescueState.setText(R.string.order_status_go_res);
                    break;
                case 2:
                    btnRescueState.setText(R.string.order_status_arr_res);
                    break;
                case 3:
                    btnRescueState.setText(R.string.order_status_go_des);
                    break;
                case 4:
                    btnRescueState.setText(R.string.order_status_arr_des);
                    break;
                case 5:
                    btnRescueState.setText(R.string.order_status_over);
                    break;
                // Finished tow order: the button keeps its previous label and no commit screen
                // opens.
                case 6:
                    break;
                default:
                    btnRescueState.setText(R.string.order_status_go_res);
                    break;
            }
        } else {
            int step;
            switch (orderStatus) {
                case "SJQRDD":
                    step = 1;
                    break;
                case "QWJYXC":
                    step = 2;
                    break;
                case "DDJYXC":
                    step = 3;
                    break;
                case "JYWC":
                    step = 4;
                    break;
                case "JD":
                    step = 0;
                    break;
                default:
                    step = -1;
                    break;
            }
            switch (step) {

                case 0:
                    ivDriverPortrait.setBackgroundResource(R.mipmap.img_get_order);
                    btnRescueState.setText(R.string.order_status_go_res);
                    break;
                case 1:
                    ivDriverPortrait.setBackgroundResource(R.mipmap.img_get_order);
                    btnRescueState.setText(R.string.order_status_go_res);
                    break;

                case 2:
                    btnRescueState.setText(R.string.order_status_arr_res);
                    break;

                case 3:
                    btnRescueState.setText(R.string.order_status_over);
                    break;

                // Finished non-tow order (JYWC): the label resets for the next order and the
                // commit screen opens, which also hides the order panel.
                case 4:
                    btnRescueState.setText(R.string.order_status_go_res);
                    jumpToCommit();
                    break;
                default:
                    btnRescueState.setText(R.string.order_status_go_res);
                    break;
            }
        }
    }

    @Override
    public void showAreaStr() {
        // Emits first after 5 seconds and then every 10 seconds; observeOn moves each tick to the
        // main thread because onNext updates a TextView. Each tick only reads the location string
        // cached by TrailerCacheUtil and does not request a new fix.
        areaSubscription = Observable.timer(5, 10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error ends the subscription, so the position line stops refreshing after this
                // message is logged.
                Log.i("area:", e.toString());

            }

            @Override
            public void onNext(Long aLong) {
                tvMyposition.setText(String.format(getString(R.string.my_position), TrailerCacheUtil.getCurrLoc()));
            }
        });
    }


    /**
     * Maps the driver status constant to a status text and a portrait image; any unlisted value is
     * shown as online, the same as DRIVERSTATUSKX.
     */
    @Override
    public void showDriverStatus(String driver_status) {
        switch (driver_status) {
            case StatusStr.DRIVERSTATUSKX:
                tvTaskStatus.setText(R.string.state_online);
                ivDriverPortrait.setBackgroundResource(R.mipmap.img_wait_order);
                break;
            case StatusStr.DRIVERSTATUSZT:
                tvTaskStatus.setText(R.string.state_pausing);
                ivDriverPortrait.setBackgroundResource(R.mipmap.img_pause_order);
                break;
            case StatusStr.DRIVERSTATUSRWZ:
                tvTaskStatus.setText(getResources().getText(R.string.state_tasking));


                ivDriverPortrait.setBackgroundResource(R.mipmap.img_get_order);
                break;
            default:
                tvTaskStatus.setText(R.string.state_online);
                ivDriverPortrait.setBackgroundResource(R.mipmap.img_wait_order);
                break;
        }

    }

    @Override
    public void popupOrder() {
        // The sound starts before the dialog opens so it plays while the driver decides; only the
        // confirm button or onDestroy stops it.
        TrailerApp.playMusic();
        myDialog = new AlertDialog.Builder(getActivity()).create();
        // show() must come before the window's content is set, because AlertDialog installs its
        // own layout when first shown and would replace a content view set earlier.
        myDialog.show();
        // Touches outside the dialog do not dismiss it, which leaves the confirm button as the way
        // to accept the order.
        myDialog.setCanceledOnTouchOutside(false);


        myDialog.getWindow().setContentView(R.layout.dialog_getorder);

        myDialog.getWindow().findViewById(R.id.button_confirm_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The music stops and the presenter confirms the order before the dialog is
                // dismissed.
                TrailerApp.stopMusic();
                myStatePresenter.confirmOrder();
                myDialog.dismiss();
            }
        });

    }

    @Override
    public void showOrderInfo(OrderInfo orderInfo) {

        // Reveals the order panel that jumpToCommit hides, so each new order makes it visible
        // again.
        llGetOrder.setVisibility(View.VISIBLE);
        // If the user, the partner or the customer name is missing or empty, the name view keeps
        // whatever text it already had.
        if (orderInfo.getUserInfo() == null || orderInfo.getUserInfo().getPartnerInfo() == null || StringUtils.isEmpty(orderInfo.getUserInfo().getPartnerInfo().getCustName())) {

        } else {
            tvUserName.setText(orderInfo.getUserInfo().getPartnerInfo().getCustName());
        }
        tvContactName.setText(orderInfo.getContact());
        tvCarNum.setText(orderInfo.getLicensePlate());
        tvChargetype.setText(orderInfo.getChargeWay().getChargeTypeInfo().getTypeName());
        tvVehicleType.setText(orderInfo.getVehicleTypeInfo().getType());
        tvContactNumber.setText(orderInfo.getContactTel());
        phoneNumber = orderInfo.getContactTel();
        tvRescueType.setText(orderInfo.getRescueTypeInfo().getRescueType());
        tvChargeAmount.setText(orderInfo.getPredictCost().toString());
        tvPayType.setText(orderInfo.getChargeWay().getWayName());
        tvDestination.setText(orderInfo.getDesctnArea());
        // A missing fault description is shown as "空" instead of leaving the field blank.
        if (orderInfo.getFaultDesc() == null) {
            tvDescribtion.setText("空");
        } else {
            tvDescribtion.setText(orderInfo.getFaultDesc());
        }
        tvRescueDestination.setText(orderInfo.getRescueArea());
        // Runs after all the fields are filled, because for a finished non-tow order it leaves for
        // the commit screen.
        showOrderStatus(orderInfo.getRescueTypeInfo().getRescueType(), orderInfo.getStatusInfo().getStatus());
        // Only tow orders show the destination row; other rescue types hide both its title and its
        // value.
        if ("拖车".equals(orderInfo.getRescueTypeInfo().getRescueType())) {
            tvDestination.setVisibility(View.VISIBLE);
            tvDestinationTitle.setVisibility(View.VISIBLE);
            tvDestination.setText(orderInfo.getDesctnArea());
        } else {
            tvDestinationTitle.setVisibility(View.GONE);
            tvDestination.setVisibility(View.GONE);
        }

    }


    /**
     * ACTION_CALL places the call directly without the dialer screen, which needs the CALL_PHONE
     * permission; a null or empty number only shows a toast.
     */
    @Override
    public void dialNo(String phoneNumber) {
        if (!StringUtils.isEmpty(phoneNumber)) {
            Intent phoneIntent = new Intent(
                    Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            startActivity(phoneIntent);
        } else {
            Toast.makeText(getContext(), "电话号码为空!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showChangeDriverStatusError() {
        Toast.makeText(getContext(), "任务中,无法切换司机状态!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void jumpToCommit() {
        // The order panel is hidden first, so on return it stays hidden until showOrderInfo shows
        // the next order.
        llGetOrder.setVisibility(View.GONE);
        startActivity(new Intent(getActivity(), CommitOrderActivity.class));
    }

    @Override
    public void jumpToMap() {
        startActivity(new Intent(getActivity(), MapActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the new-order sound in case the fragment goes away while the order dialog is still
        // open.
        TrailerApp.stopMusic();
        // The position line's timer ends with the fragment.
        if (areaSubscription != null) {
            areaSubscription.unsubscribe();
        }
    }
}
