/*
 * Performs the login request for an attached view: the call runs on an IO thread, results arrive
 * on the main thread, and the outcome goes back through loginSuccess or loginFail. attachView must
 * be called before login, because the callbacks use mView. networkApi is set either by member
 * injection when the factory builds the presenter or by initPresenter.
 */
package asia.com.trailer.views.user.login;

import android.content.Context;
import android.support.annotation.NonNull;

import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.TransMsgString;
import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.utils.DateUtil;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter implements LoginContract.MvpPresenter {

    private Context mContext;
    private LoginContract.MvpView mView;
    @Inject
    NetworkApi networkApi;

    @Inject
    public LoginPresenter(@ContextLife("Activity") Context context) {
        this.mContext = context;

    }


    @Override
    public void login(final HashMap hashMap) {
        // Delivering on the main thread lets the view show toasts and start activities directly
        // from these callbacks.
        networkApi.login(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransMsgString>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loginFail(e.toString());
                    }

                    @Override
                    public void onNext(TransMsgString transMsgString) {
                        if (transMsgString.getStatus() == 1) {
                            // On status 1 the payload holds the account and the token separated by
                            // a colon, so "u100:abc" gives account "u100" and token "abc".
                            String[] accountAndToken = transMsgString.getTransData().split(":");
                            String accessToken = accountAndToken[1];
                            String account = accountAndToken[0];
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                            // The login time is formatted with the pattern above, and the phone
                            // number is taken from the request map.
                            LoginInfo loginInfo = new LoginInfo(accessToken, account, DateUtil.getCurrDateStrBysdf(sdf), (String) hashMap.get("phoneNum"));
                            TrailerCacheUtil.setLoginInfo(loginInfo);
                            // This is the MD5 hash that LoginActivity put in the map, not the
                            // typed password.
                            TrailerCacheUtil.setPassword((String) hashMap.get("password"));

                            mView.loginSuccess();
                        } else {
                            mView.loginFail(transMsgString.getTransData());
                        }
                    }
                });

    }

    /**
     * 依附视图
     */
    @Override
    public void attachView(@NonNull IView view) {
        mView = (LoginContract.MvpView) view;
    }

    @Override
    public void detachView() {
    }

    @Override
    public void initPresenter() {
        TrailerApp.mAppComponent.inject(this);
    }
}
