/*
 * Backs the main screen: initService starts the order-detection and location services, and
 * closeApp runs the exit flow. closeApp first fetches the driver's status. A working status
 * reports working and stops there; any other status makes switchStatus send a status change. Only
 * a status 1 reply to that change calls exitApp, and failures along the way report exitError.
 * attachView must run first, and networkApi must be injected by the factory or initPresenter.
 */
package asia.com.trailer.views.user.index.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.bean.CurrStatus;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.StatusStr;
import asia.com.trailer.injector.network.TransMsgBean;
import asia.com.trailer.injector.network.TransMsgString;
import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.services.location.GetLocationService;
import asia.com.trailer.services.order.DetectOrderService;
import asia.com.trailer.utils.JsonUtil;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Index activity presenter
 */

public class IndexActivityPresenter implements IndexActivityContract.MvpPresenter {
    private Context mContext;
    private IndexActivityContract.MvpView mView;

    @Inject NetworkApi networkApi;

    @Inject
    public IndexActivityPresenter(@ContextLife("Activity") Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(@NonNull IView view) {
        mView = (IndexActivityContract.MvpView) view;
    }

    @Override
    public void detachView() {
    }

    @Override
    public void initPresenter() {
        // Injects networkApi through the application component. A presenter built by the factory
        // already has this field set by its members injector.
        TrailerApp.mAppComponent.inject(this);
    }

    @Override
    public void initService() {
        // exitApp in the activity stops these same two services.
        mContext.startService(new Intent(mContext.getApplicationContext(), DetectOrderService.class));
        mContext.startService(new Intent(mContext.getApplicationContext(), GetLocationService.class));
    }

    @Override
    public void closeApp() {
        // The user id is read from the cached login info each time closeApp runs.
        String userId = TrailerCacheUtil.getLoginInfo().getUserId();
        networkApi.getDriverStatus(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TransMsgBean, CurrStatus>() {
                    @Override
                    public CurrStatus call(TransMsgBean transMsgBean) {
                        // This map step comes after observeOn, so parsing the transData JSON into
                        // CurrStatus happens on the main thread. An exception thrown here, such as
                        // from a null transData, reaches onError and reports exitError.
                        return (CurrStatus) JsonUtil.transJsonToObject(transMsgBean.getTransData().toString(), CurrStatus.class);
                    }
                })
                .subscribe(new Subscriber<CurrStatus>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.exitError();
                    }

                    @Override
                    public void onNext(CurrStatus currStatus) {
                        // Two codes count as working: the literal RWZ and
                        // StatusStr.DRIVERSTATUSRWZ. Either one blocks exit with the working
                        // toast; any other status moves on to switchStatus.
                        if (currStatus.getDriverStatus().equals("RWZ") || currStatus.getDriverStatus().equals(StatusStr.DRIVERSTATUSRWZ)) {
                            // 工作中, 不能退出
                            mView.working();
                        } else {
                            switchStatus();
                        }
                    }
                });

    }

    @Override
    public void switchStatus() {
        // Sets the driver's status to ZT for the cached user id; the exit goes ahead only if this
        // change succeeds.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("driverStatus", "ZT");
        hashMap.put("driverId", TrailerCacheUtil.getLoginInfo().getUserId());
        networkApi.changeDriverStatus(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransMsgString>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.exitError();
                    }

                    @Override
                    public void onNext(TransMsgString transMsgString) {
                        // Status 1 exits; any other status, like a failed request, reports
                        // exitError.
                        if (transMsgString.getStatus() == 1) {
                            mView.exitApp();
                        } else {
                            mView.exitError();
                        }
                    }
                });
    }
}
