/*
 * Decides where the app goes from the splash screen. checkNetwork tests local connectivity, then
 * asks the backend for the disclaimer. After the view calls back into checkJump, the cached launch
 * and login state picks the next screen, with a server check of the stored token. Calls run on the
 * io scheduler and report on the main thread. attachView must run before either check.
 */
package asia.com.trailer.views.user.splash;

import android.content.Context;
import android.support.annotation.NonNull;

import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.TransMsgString;
import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.utils.NetworkUtil;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.login.LoginInfo;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashPresenter implements SplashContract.MvpPresenter{

    private SplashContract.MvpView mView;
    /**
     * Activity-scoped context, used for the connectivity test and the push registration id.
     */
    private Context mContext;
    /**
     * Filled by field injection after the constructor runs, or by initPresenter, so it is null
     * inside the constructor.
     */
    @Inject
    NetworkApi networkApi;

    @Inject
    public SplashPresenter(@ContextLife("Activity") Context context) {
        mContext = context;
    }

    @Override
    public void checkNetwork() {
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            mView.networkError();
        } else {
            networkApi.getDisclaimer().
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TransMsgString>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.networkError();
                        }

                        @Override
                        public void onNext(TransMsgString transMsgString) {
                            // Only status 1 counts as reachable; any other status is reported to
                            // the view the same way as a transport error.
                            if(transMsgString.getStatus()!=1){
                                mView.networkError();
                            }else {
                                mView.netWorkOK();
                            }
                        }
                    });
        }


    }

    @Override
    public void checkJump() {

        // On the first launch the cache is initialised and the user goes to the disclaimer;
        // SplashActivity.jumpToClaim then records that the first launch is over.
        if (!TrailerCacheUtil.notFirstLaunch()) {
            //First Launch
            TrailerCacheUtil.initCache();
            mView.jumpToClaim();
        } else {
            if (!TrailerCacheUtil.isLogin()) {
                mView.jumpToLogin();
            } else {

                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("phoneNum", TrailerCacheUtil.getLoginInfo().getPhoneNum());
                hashMap.put("token", TrailerCacheUtil.getLoginInfo().getLoginToken());
                networkApi.checkLogin(hashMap).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TransMsgString>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.networkError();
                    }

                    @Override
                    public void onNext(TransMsgString transMsgString) {

                        //check interval since the last saved login date
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date curDate = new Date(System.currentTimeMillis());
                        String curDateStr = sdf.format(curDate);
                        try {
                            // The old date is read before the stored login date is overwritten
                            // with the current time, so every answered check restarts the 30-day
                            // window.
                            Date savedDate=sdf.parse(TrailerCacheUtil.getLoginInfo().getLoginDate());
                            LoginInfo loginInfo=TrailerCacheUtil.getLoginInfo();
                            loginInfo.setLoginDate(curDateStr);
                            TrailerCacheUtil.setLoginInfo(loginInfo);
                            // Whole days, truncated. A gap of 2,592,000,000 ms divided by
                            // 86,400,000 gives exactly 30 and fails the test below, while 29 days
                            // and 23 hours gives 29 and passes. Math.abs also accepts a saved date
                            // that lies in the future.
                            long between_days=Math.abs((curDate.getTime()-savedDate.getTime())/(1000*3600*24));

                            // Reaching the index needs both the age limit and a nonzero server
                            // status; otherwise the cache is wiped and the user must log in again.
                            if (between_days < 30 && transMsgString.getStatus() != 0) {
                                sendPushId();
                                mView.jumpToIndex();
                            } else {
                                TrailerCacheUtil.clearCache();
                                mView.jumpToLogin();
                            }
                        } catch (ParseException e) {
                            // If the saved date cannot be parsed, the exception is only printed
                            // and neither jump happens.
                            e.printStackTrace();
                        }
                    }
                });

            }
        }

    }

    @Override
    public void sendPushId() {
        // Logs in again with the cached credentials and channel id plus the current push
        // registration id; the response body is ignored.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("phoneNum", TrailerCacheUtil.getLoginInfo().getPhoneNum());
        hashMap.put("password", TrailerCacheUtil.getPassword());
        hashMap.put("channelId", TrailerCacheUtil.getChannelId());
        hashMap.put("regId", MiPushClient.getRegId(mContext));

        networkApi.login(hashMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TransMsgString>() {
            @Override
            public void call(TransMsgString transMsgString) {

            }
        });


    }


    @Override
    public void attachView(@NonNull IView iView) {
        // Because of this cast, the view must implement SplashContract.MvpView, or a
        // ClassCastException is thrown here.
        this.mView = (SplashContract.MvpView) iView;
    }

    @Override
    public void detachView() {
    }

    @Override
    public void initPresenter() {
        TrailerApp.mAppComponent.inject(this);
    }
}
