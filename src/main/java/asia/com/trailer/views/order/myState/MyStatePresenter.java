/*
 * Drives a driver's status screen. It fetches the driver's status and, while an order is running,
 * that order, then moves the driver between states and the order through its steps by posting to
 * NetworkApi and refreshing afterwards. Every request runs on the io scheduler and delivers on the
 * main thread, where the reply's transData JSON is converted and handed to the view. TmpStatus is
 * the shared state: getDriverStatus stores the order id, getOrderInfo stores the order, and
 * calcuDistatnce, confirmOrder, changeOrderStatus and getNextOrderStatus read them, so the order
 * must be loaded before those run. Coordinates and distances travel through TrailerCacheUtil
 * rather than through fields.
 */
package asia.com.trailer.views.order.myState;

import android.content.Context;
import android.support.annotation.NonNull;

import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.bean.CurrStatus;
import asia.com.trailer.bean.OrderInfo;
import asia.com.trailer.bean.TmpStatus;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.StatusStr;
import asia.com.trailer.injector.network.TransMsgBean;
import asia.com.trailer.injector.network.TransMsgString;
import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.utils.JsonUtil;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyStatePresenter implements MyStateContract.MvpPresenter {

    private Context mContext;
    private MyStateContract.MvpView mView;
    /**
     * Package-visible so MyStatePresenter_MembersInjector can assign it; it stays null until
     * injection, and every request method dereferences it.
     */
    @Inject
    NetworkApi networkApi;
    /**
     * Holds the order id, order info and statuses that later calls read; it is created in the
     * constructor so it is never null, and in this class its order info is set only by
     * getOrderInfo.
     */
    TmpStatus tmpStatus;

    @Inject
    public MyStatePresenter(@ContextLife("Activity") Context mContext) {
        this.mContext = mContext;
        tmpStatus = new TmpStatus();
    }

    @Override
    public void attachView(@NonNull IView mView) {
        // The cast throws ClassCastException if the view does not implement
        // MyStateContract.MvpView.
        this.mView = (MyStateContract.MvpView) mView;
    }

    /**
     * Nothing is cleared or unsubscribed here, so mView keeps the last attached view.
     */
    @Override
    public void detachView() {

    }

    @Override
    public void initPresenter() {
        // Injects networkApi through the app component; this has to happen before initView or any
        // request method runs.
        TrailerApp.mAppComponent.inject(this);
    }

    @Override
    public void initView() {
        // The first load: fetching the driver status also loads the running order, if there is
        // one.
        getDriverStatus();
    }

    @Override
    public void getDriverStatus() {
        // The user id comes from the cached login info, so a login must have been cached before
        // this runs.
        String userId = TrailerCacheUtil.getLoginInfo().getUserId();
        networkApi.getDriverStatus(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TransMsgBean, CurrStatus>() {
                    @Override
                    public CurrStatus call(TransMsgBean transMsgBean) {
                        return (CurrStatus) JsonUtil.transJsonToObject(transMsgBean.getTransData().toString(), CurrStatus.class);
                    }
                })
                .subscribe(new Subscriber<CurrStatus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.toString());
                    }

                    @Override
                    public void onNext(CurrStatus currStatus) {
                        // Only status StatusStr.DRIVERSTATUSRWZ carries an order. Its id is stored
                        // before getOrderInfo because that request reads it from tmpStatus, and
                        // since getOrderInfo answers asynchronously the status lines below run
                        // first.
                        if (currStatus.getDriverStatus().equals(StatusStr.DRIVERSTATUSRWZ)) {
                            tmpStatus.setOderId(currStatus.getOrderId());
                            getOrderInfo();
                        }
                        tmpStatus.setDriverStatus(currStatus.getDriverStatus());
                        mView.showDriverStatus(tmpStatus.getDriverStatus());
                        saveDriverStatusToCache(currStatus.getDriverStatus());
                    }
                });
    }

    @Override
    public void changeDriverStatus() {
        String userId = TrailerCacheUtil.getLoginInfo().getUserId();
        // The status is fetched again instead of read from tmpStatus, so the toggle decides on the
        // server's current value.
        networkApi.getDriverStatus(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TransMsgBean, CurrStatus>() {
                    @Override
                    public CurrStatus call(TransMsgBean transMsgBean) {
                        return (CurrStatus) JsonUtil.transJsonToObject(transMsgBean.getTransData().toString(), CurrStatus.class);
                    }
                })
                .subscribe(new Subscriber<CurrStatus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.toString());
                    }

                    @Override
                    public void onNext(CurrStatus currStatus) {
                        if (currStatus.getDriverStatus().equals(StatusStr.DRIVERSTATUSRWZ)) {
                            mView.showChangeDriverStatusError();
                            //如果已经在等待订单状态无法更改
                        }else{
                            HashMap<String , String> hashMap = new HashMap<>();
                            hashMap.put("driverId" , TrailerCacheUtil.getLoginInfo().getUserId());
                            // The toggle: ZT or LX becomes KX, and any other status, for example
                            // KX, becomes ZT. No request is sent for DRIVERSTATUSRWZ.
                            if (currStatus.getDriverStatus().equals(StatusStr.DRIVERSTATUSZT) || currStatus.getDriverStatus().equals(StatusStr.DRIVERSTATUSLX)) {
                                hashMap.put("driverStatus","KX");
                            }else{
                                hashMap.put("driverStatus","ZT");
                            }

                            networkApi.changeDriverStatus(hashMap)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<TransMsgString>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mView.showError(e.toString());
                                    }

                                    @Override
                                    public void onNext(TransMsgString transMsgString) {
                                        // Only status 1 triggers the refresh, which re-runs
                                        // getDriverStatus to update the view and the cache; any
                                        // other reply is dropped without telling the view.
                                        if (transMsgString.getStatus() == 1) {
                                            getDriverStatus();
                                            //请求状态 显示订单信息
                                        }
                                    }
                                });
                        }
                    }
                });
    }

    /**
     * Requires tmpStatus to hold an order, which only a successful getOrderInfo provides.
     * Coordinates are "x,y" strings with x passed as longitude and y as latitude, so "116.4,39.9"
     * becomes LatLng(39.9, 116.4). A string without a comma throws ArrayIndexOutOfBoundsException,
     * and a non-numeric part throws NumberFormatException.
     */
    public void calcuDistatnce(){
        OrderInfo orderInfo = tmpStatus.getOrderInfo();
        //去对应的地图坐标
        String resCsys = orderInfo.getRescueCsys();
        String[] split = resCsys.split(",");
        double resCsysX = Double.parseDouble(split[0]);
        double resCsysY = Double.parseDouble(split[1]);
        LatLng resLatLng = new LatLng( resCsysY, resCsysX);
        //如果是拖车民需要计算距离
        if ("拖车".equals(orderInfo.getRescueTypeInfo().getRescueType())) {
            String desCsys = orderInfo.getDesctnCsys();
            String[] split2 = desCsys.split(",");
            double desCsysX = Double.parseDouble(split2[0]);
            double desCsysY = Double.parseDouble(split2[1]);
            final LatLng desLatLng = new LatLng(desCsysY, desCsysX);
            // ResLatlngX receives the second value (latitude) and ResLatlngY the first
            // (longitude), the same order the other branch uses.
            TrailerCacheUtil.setResLatlngX(desCsysY + "");
            TrailerCacheUtil.setResLatlngY(desCsysX + "");
            double distance = DistanceUtil.getDistance(resLatLng, desLatLng);
            // Stored as text: 1523.7 becomes "1523.7" and 0.0 becomes "0.0", which
            // changeOrderStatus treats as missing.
            TrailerCacheUtil.setResDistance(distance + "");
        } else {
            //去驾乘往车辆的距离
            // For other rescue types the distance runs from the cached current location to the
            // rescue point. With no location cached yet only the rescue point is cached, and the
            // callers send "0".
            TrailerCacheUtil.setResLatlngX(resCsysY + "");
            TrailerCacheUtil.setResLatlngY(resCsysX + "");
            if (TrailerCacheUtil.getCurrLatlngX() != null && TrailerCacheUtil.getCurrLatlngY() != null) {
                // CurrLatlngX is taken as latitude and CurrLatlngY as longitude. When either is
                // null, any distance cached earlier is left in place.
                final LatLng currLatlng = new LatLng(Double.parseDouble(TrailerCacheUtil.getCurrLatlngX()), Double.parseDouble(TrailerCacheUtil.getCurrLatlngY()));
                double distance = DistanceUtil.getDistance(resLatLng, currLatlng);
                TrailerCacheUtil.setResDistance(distance + "");
            }
        }
    }

    @Override
    public void confirmOrder() {
        //确认接单
        calcuDistatnce();

        HashMap<String, String> params = new HashMap<>();
        // Accepting sets the order to JD, the step that getNextOrderStatus starts from.
        params.put("orderStatus", "JD");
        params.put("orderId", tmpStatus.getOderId());
        // With no cached distance the request goes out with "0". changeOrderStatus later
        // recomputes while none is cached or the cached value is "0" or "0.0".
        if (TrailerCacheUtil.getResDistance() != null) {
            params.put("distance", TrailerCacheUtil.getResDistance());
        }else {
            params.put("distance", "0");
            mView.showToast("未获取到当前位置,请确定是否打开gps权限");
            //未获取到位置信息
        }
        // A refusal is shown as an error; an accepted reply needs no refresh.
        networkApi.changeOrderStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransMsgString>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.toString());
                    }

                    @Override
                    public void onNext(TransMsgString transMsgString) {
                        if (transMsgString.getStatus() != 1) {
                            mView.showError(transMsgString.getTransData());
                        }
                    }
                });

    }

    @Override
    public void getOrderInfo() {
        // Reads the order id that getDriverStatus stored in tmpStatus.
        networkApi.getOrderInfo(tmpStatus.getOderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TransMsgBean, OrderInfo>() {
                    @Override
                    public OrderInfo call(TransMsgBean transMsgBean) {
                        return (OrderInfo) JsonUtil.transJsonToObject(transMsgBean.getTransData().toString(), OrderInfo.class);
                    }
                })
                .subscribe(new Subscriber<OrderInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.toString());
                    }

                    @Override
                    public void onNext(OrderInfo orderInfo) {
                        //订单存在情况判断
                        if (orderInfo == null) {
                            mView.showEmptyOrder();
                        } else {
                            // A finished order (JYWC) caches its id and leaves for the commit
                            // screen without being stored in tmpStatus or shown.
                            if (orderInfo.getStatusInfo().getStatus().equals("JYWC")) {
                                TrailerCacheUtil.setOrderId(tmpStatus.getOderId());
                                mView.jumpToCommit();
                                //订单已经结束
                                return;
                            }
                            // JD also pops up the order, and the order is then stored and shown
                            // like any other status.
                            if (orderInfo.getStatusInfo().getStatus().equals("JD")) {
                                mView.popupOrder();
                            }
                            // The stored order is what calcuDistatnce and getNextOrderStatus read
                            // later.
                            tmpStatus.setOrderInfo(orderInfo);
                            mView.showOrderInfo(orderInfo);
                        }
                    }
                });
    }

    @Override
    public void changeOrderStatus() {
        // The order is fetched fresh so the next status is computed from the server's current step
        // rather than the one on screen.
        networkApi.getOrderInfo(tmpStatus.getOderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TransMsgBean, OrderInfo>() {
                    @Override
                    public OrderInfo call(TransMsgBean transMsgBean) {
                        return (OrderInfo) JsonUtil.transJsonToObject(transMsgBean.getTransData().toString(), OrderInfo.class);
                    }
                })
                .subscribe(new Subscriber<OrderInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.toString());
                    }

                    @Override
                    public void onNext(OrderInfo orderInfo) {
                        //把当前的订单状态更改下一个
                        //订单存在情况判断
                        if (orderInfo == null) {
                            mView.showEmptyOrder();
                        } else {
                            // No cached distance (an order resumed on this install), "0" and "0.0"
                            // (what distance + "" yields for 0.0) all trigger a recompute.
                            if(TrailerCacheUtil.getResDistance() == null || TrailerCacheUtil.getResDistance().equals("0") || TrailerCacheUtil.getResDistance().equals("0.0")){
                                calcuDistatnce();
                            }
                            // Only the status is updated here. tmpStatus keeps the order info from
                            // getOrderInfo, and getNextOrderStatus reads its rescue type.
                            tmpStatus.setOrderStatus(orderInfo.getStatusInfo().getStatus());
                            HashMap<String, String> params = new HashMap<>();
                            // Example: a "拖车" order at QWJYXC asks for DDJYXC, while any other
                            // rescue type at QWJYXC asks for DDJYXC as well and then JYWC next.
                            params.put("orderStatus", getNextOrderStatus(orderInfo.getStatusInfo().getStatus()));
                            params.put("orderId", tmpStatus.getOderId());
                            // Still none without a location, sent as "0" like confirmOrder does.
                            params.put("distance", TrailerCacheUtil.getResDistance() == null ? "0" : TrailerCacheUtil.getResDistance());

                            networkApi.changeOrderStatus(params)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<TransMsgString>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            mView.showError(e.toString());
                                        }

                                        @Override
                                        public void onNext(TransMsgString transMsgString) {
                                            // A successful step re-runs getOrderInfo, which shows
                                            // the new state or, once the order reaches JYWC, jumps
                                            // to the commit screen. Other replies are dropped.
                                            if (transMsgString.getStatus() == 1) {
                                                getOrderInfo();
                                                //请求状态 显示订单信息
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public void saveDriverStatusToCache(String status) {
        TrailerCacheUtil.setUserStatus(status);
    }

    /**
     * Maps the current order status to the next one with two switches, status to step and then
     * step to status. "拖车" orders run JD, SJQRDD, QWJYXC, DDJYXC, QWMDD, DDMDD, JYWC and back to
     * JD; other rescue types run JD, QWJYXC, DDJYXC, JYWC and back to JD. Requires tmpStatus to
     * hold an order.
     */
    private String getNextOrderStatus(String currStatus) {
        // Returned when the current status matches no case, since step then stays -1.
        String status = "QWJYXC";
        if (tmpStatus.getOrderInfo().getRescueTypeInfo().getRescueType().equals("拖车")) {
            int step = -1;
            // A null currStatus throws NullPointerException here, as any switch on a null String
            // does. Example: "DDMDD" gives step 5, so the result is "JYWC".
            switch (currStatus) {
                case "JD"://下个状态为SJQRDD，（司机确认到达）
                    step = 0;
                    break;
                case "SJQRDD"://下个状态为QWJYXC
                    step = 1;
                    break;
                case "QWJYXC"://下个状态为DDJYXC
                    step = 2;
                    break;
                case "DDJYXC"://下个状态为QWMDD
                    step = 3;
                    break;
                case "QWMDD"://下发状态为 DDMDD,（司机确认到达目的地）
                    step = 4;
                    break;
                case "DDMDD"://下发状态为 JYWC
                    step = 5;
                    break;
                case "JYWC":
                    //订单结束后 重新开始
                    step = 6;
                    break;
            }
            switch (step) {
                case 0:
                    status = "SJQRDD";
                    break;
                case 1:
                    status = "QWJYXC";
                    break;
                case 2:
                    status = "DDJYXC";
                    break;
                case 3:
                    status = "QWMDD";
                    break;
                case 4:
                    status = "DDMDD";
                    break;
                case 5:
                    status = "JYWC";
                    break;
                case 6:
                    status = "JD";
                    break;
            }
        } else {
            int step = -1;
            // Statuses that only "拖车" orders use, such as SJQRDD or QWMDD, leave step at -1 and
            // fall back to "QWJYXC".
            switch (currStatus) {
                case "JD"://下个状态为QWJYXC
                    step = 0;
                    break;
                case "QWJYXC"://下个状态为DDJYXC
                    step = 1;
                    break;
                case "DDJYXC"://下个状态为JYWC
                    step = 2;
                    break;
                case "JYWC":
                    //订单结束后 重新开始
                    step = 3;
                    break;
            }
            switch (step) {
                case 0:
                    status = "QWJYXC";
                    break;
                case 1:
                    status = "DDJYXC";
                    break;
                case 2:
                    status = "JYWC";
                    break;
                case 3:
                    status = "JD";
                    break;
            }
        }
        return status;
    }
}
