/*
 * Logs a driver out after checking their status on the server. changeDriverStatus asks for the
 * cached user's current status and parses the reply into a CurrStatus. If the status equals
 * DRIVERSTATUSRWZ, it only shows the "working" toast. Otherwise it sends a second request setting
 * the status to "LX", and on success it clears the local cache and sends the view to login.
 * attachView must run before changeDriverStatus, and networkApi must be injected first by the
 * factory or by initPresenter.
 */
package asia.com.trailer.views.mine.myFragment;

import android.content.Context;
import android.support.annotation.NonNull;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.bean.CurrStatus;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.StatusStr;
import asia.com.trailer.injector.network.TransMsgBean;
import asia.com.trailer.injector.network.TransMsgString;
import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.utils.JsonUtil;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyFragmentPresenter implements MyFragmentContract.MvpPresenter {

    private Context mContext;
    private MyFragmentContract.MvpView mView;
    @Inject
    NetworkApi networkApi;
    @Inject
    public MyFragmentPresenter(@ContextLife("Activity") Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(@NonNull IView iView) {
        // Throws ClassCastException if the view does not implement MyFragmentContract.MvpView.
        this.mView = (MyFragmentContract.MvpView) iView;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void initPresenter() {
        // Fills networkApi through the app-wide component.
        TrailerApp.mAppComponent.inject(MyFragmentPresenter.this);
    }

    @Override
    public void changeDriverStatus() {
        // The user id comes from the cached login info, so this call needs a stored login.
        networkApi.getDriverStatus(  TrailerCacheUtil.getLoginInfo().getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TransMsgBean, CurrStatus>() {
                    @Override
                    public CurrStatus call(TransMsgBean transMsgBean) {
                        // The transData is turned into a string and parsed into CurrStatus. An
                        // exception thrown here ends the stream in onError.
                        return (CurrStatus) JsonUtil.transJsonToObject(transMsgBean.getTransData().toString(),CurrStatus.class);
                    }
                }).subscribe(new Subscriber<CurrStatus>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures in the status request or in parsing show the raw exception text.
                mView.showToast(e.toString());
            }

            @Override
            public void onNext(CurrStatus currStatus) {
                   // Any status other than DRIVERSTATUSRWZ, including one the app does not know,
                   // goes on to the logout request.
                   if (currStatus.getDriverStatus().equals(StatusStr.DRIVERSTATUSRWZ)){
                       mView.showToast(mContext.getString(R.string.working));
                   }else {
                       // The request body carries the cached driverId and the driverStatus value
                       // "LX".
                       HashMap<String, String> hashMap = new HashMap<>();
                       hashMap.put("driverId",TrailerCacheUtil.getLoginInfo().getUserId());
                       hashMap.put("driverStatus","LX");
                       // The second request is started from inside the first request's onNext on
                       // the main thread. It uses its own IO and main-thread scheduling.
                       networkApi.changeDriverStatus(hashMap).subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(new Subscriber<TransMsgString>() {
                                   @Override
                                   public void onCompleted() {

                                   }
                                   @Override
                                   public void onError(Throwable e) {
                                       mView.showToast(e.toString());
                                   }
                                   @Override
                                   public void onNext(TransMsgString transMsgString) {
                                       // Only status 1 logs out. Any other status leaves the cache
                                       // intact and shows nothing.
                                       if (transMsgString.getStatus()==1){
                                           mView.showToast(mContext.getString(R.string.logout_success));
                                           // The cache is cleared before gotoLogin runs, so it is
                                           // already empty when navigation starts.
                                           TrailerCacheUtil.clearCache();
                                           mView.gotoLogin();
                                       }
                                   }
                               });
                   }
            }
        });
    }
}
