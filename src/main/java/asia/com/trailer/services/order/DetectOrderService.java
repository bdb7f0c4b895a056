/*
 * Polls the driver's status from the server on a fixed timer and opens the index screen with an
 * order flag when the status differs from the cached one. onCreate injects networkApi through the
 * app component and then starts the timer, so the injection must come first. Each tick calls
 * detectOrder, which skips the request unless the user is logged in and no order is marked
 * handled. The timer is held in a static field and nothing in this class cancels it except a later
 * onCreate.
 */
package asia.com.trailer.services.order;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.bean.CurrStatus;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.TransMsgBean;
import asia.com.trailer.utils.JsonUtil;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.index.activity.IndexActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DetectOrderService extends IntentService {

    @Inject
    NetworkApi networkApi;

    /**
     * The polling timer. It outlives the service, which stops itself once its start is handled,
     * so a new service replaces the timer of the one before instead of adding another.
     */
    private static Subscription detection;

    /**
     * The string passed to the superclass only names the worker thread that IntentService uses.
     */
    public DetectOrderService() {
        super("IntentService");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the timer starts, because detectOrder dereferences networkApi on the
        // first tick.
        TrailerApp.mAppComponent.inject(this);

        //定时服务检测订单
        if (detection != null) {
            // Cancels the previous instance's timer so that repeated starts never leave two
            // polling loops running.
            detection.unsubscribe();
        }
        // The first tick comes after 20 seconds and then one every 45 seconds, for example at 20,
        // 65 and 110 seconds. Each tick is delivered on the main thread.
        detection = Observable.timer(20,45, TimeUnit.SECONDS)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                       detectOrder();
                    }
                  });

     }

    /**
     * This does nothing, so IntentService stops the service once the start intent is handled. The
     * static timer keeps firing after that.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }


    /**
     * Makes at most one status request per tick. Once an order is marked handled, the guard blocks
     * every later request until another part of the app clears that flag.
     */
    public void detectOrder(){
       if(TrailerCacheUtil.isLogin() && !TrailerCacheUtil.isOrderHandled()){
           // The request runs on an IO thread. Because observeOn is placed before map, the JSON
           // parsing in map and the handling in onNext both run on the main thread. onError is
           // empty, so a failed request leaves every flag unchanged until the next tick.
           networkApi.getDriverStatus( TrailerCacheUtil.getLoginInfo().getUserId() )
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .map(new Func1<TransMsgBean, CurrStatus>() {
                       @Override
                       public CurrStatus call(TransMsgBean transMsgBean) {
                           return (CurrStatus) JsonUtil.transJsonToObject(transMsgBean.getTransData().toString(),CurrStatus.class);
                       }
                   })
                   .subscribe(new Subscriber<CurrStatus>() {
                       @Override
                       public void onCompleted() {

                       }

                       @Override
                       public void onError(Throwable e) {

                       }

                       @Override
                       public void onNext(CurrStatus currStatus) {
                           Log.i("bdLocation","检测订单中...");
                           // Any difference between the server status and the cached user status
                           // counts as a new order, whichever way the status changed.
                           if( ! currStatus.getDriverStatus().equals(TrailerCacheUtil.getUserStatus()) ){
                               //订单处理状态设置
                               TrailerCacheUtil.setIsOrderHandled("true");
                               // The isGetOrder extra with the value "yes" tells IndexActivity why
                               // it was opened. The flag is set before the launch so the next tick
                               // makes no request.
                               Intent intent = new Intent(getApplicationContext(), IndexActivity.class);
                               intent.putExtra("isGetOrder", "yes");
                               // The activity is started from a service context, which has no task
                               // of its own, so Android requires FLAG_ACTIVITY_NEW_TASK here.
                               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                               startActivity(intent);
                           }
                       }
                   });
       }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Replaces IntentService's default return value, so the system recreates the service after
        // killing it. That re-runs onCreate, which restarts the timer.
        return START_STICKY;
    }
}
