/*
 * Loads the logged-in driver's order history for a chosen period and hands it to the attached
 * view. getHistoryOrder builds the request parameters and cancels any earlier request. It then
 * calls the network API on an I/O thread and parses the reply into OrderInfo objects on the main
 * thread before delivering them. attachView must come before any request, since every callback
 * uses mView. detachView cancels the running request. networkApi is filled by injection, through
 * the factory or through initPresenter.
 */
package asia.com.trailer.views.order.orderHistory;

import android.content.Context;
import android.support.annotation.NonNull;

import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.bean.OrderInfo;
import asia.com.trailer.bean.TmpStatus;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.TransMsgArray;
import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.utils.JsonUtil;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderHistoryPresenter implements OrderHistoryContract.MvpPresenter {
    private OrderHistoryContract.MvpView mView;
    private Context mContext;
    TmpStatus tmpStatus;
    @Inject
    NetworkApi networkApi;
    /**
     * The request of the period asked for last; an earlier one still running is cancelled.
     */
    private Subscription historySubscription;

    @Inject
    public OrderHistoryPresenter(@ContextLife("Activity") Context context) {
        mContext = context;
        tmpStatus = new TmpStatus();
    }

    @Override
    public void attachView(@NonNull IView iView) {
        // The cast requires the attached view to implement this screen's MvpView; any other IView
        // throws ClassCastException.
        mView = (OrderHistoryContract.MvpView) iView;
    }

    @Override
    public void detachView() {
        // The field is null until the first request. Unsubscribing stops the remaining callbacks
        // from reaching the view.
        if (historySubscription != null) {
            historySubscription.unsubscribe();
        }
    }

    @Override
    public void initPresenter() {
        TrailerApp.mAppComponent.inject(this);
    }

    @Override
    public void getHistoryOrder(String period) {
        HashMap<String, String> stringHashMap = new HashMap<String, String>();
        // The driver id comes from the cached login info, which must be present before any
        // request.
        stringHashMap.put("driverId", TrailerCacheUtil.getLoginInfo().getUserId());
        // The period key goes under the "page" parameter, so the three-day button sends
        // page=three.
        stringHashMap.put("page", period);
        // Cancelling the previous request first keeps a slow reply for an earlier period from
        // overwriting the list for the period just chosen.
        if (historySubscription != null) {
            historySubscription.unsubscribe();
        }
        historySubscription = networkApi.getOrderHisory(stringHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TransMsgArray, List<OrderInfo>>() {
                    @Override
                    public List<OrderInfo> call(TransMsgArray transMsgArray) {
                        // This runs after observeOn, so parsing happens on the main thread. The
                        // trans data's string form is converted into a list of OrderInfo.
                        return JsonUtil.transJsonToList((transMsgArray.getTransData().toString()), OrderInfo.class);
                    }
                })
                .subscribe(new Subscriber<List<OrderInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures and parsing failures both end here and are shown as the
                        // exception's raw text.
                        mView.showToast(e.toString());
                    }

                    @Override
                    public void onNext(List<OrderInfo> orderInfoList) {
                        // An empty result shows a notice but still reaches showHistoryOrder, so
                        // the list is emptied instead of keeping the previous period's orders.
                        if (orderInfoList.size()==0){
                            mView.showToast("没有订单信息");
                        }
                        mView.showHistoryOrder(orderInfoList);
                    }
                });

    }

}
