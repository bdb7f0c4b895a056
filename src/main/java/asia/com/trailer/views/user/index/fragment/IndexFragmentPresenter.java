/*
 * Fetches the notice text and the driver's record for the home screen and passes the results to
 * the attached view. Each request is a NetworkApi observable subscribed on the io scheduler and
 * observed on the Android main thread, so the subscriber callbacks can update widgets. Errors in
 * either request end in showError. attachView must be called before either request, because the
 * callbacks use mView without a null check.
 */
package asia.com.trailer.views.user.index.fragment;

import android.content.Context;
import android.support.annotation.NonNull;

import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.bean.DriverMain;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.TransMsgBean;
import asia.com.trailer.injector.network.TransMsgString;
import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.utils.JsonUtil;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class IndexFragmentPresenter implements IndexFragmentContract.MvpPresenter {
    private IndexFragmentContract.MvpView mView;
    private Context mContext;
    @Inject
    NetworkApi networkApi;

    @Inject
    public IndexFragmentPresenter(@ContextLife("Activity") Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(@NonNull IView view) {
        // The cast throws ClassCastException if the view does not implement this contract's
        // MvpView.
        mView = (IndexFragmentContract.MvpView) view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void initPresenter() {
        TrailerApp.mAppComponent.inject(this);
    }

    @Override
    public void getNotice() {
        networkApi.getNotice("notice").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Subscriber<TransMsgString>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError();
            }

            @Override
            public void onNext(TransMsgString transMsgString) {
                mView.showNotice(transMsgString.getTransData());
            }
        });
    }

    @Override
    public void getDriverInfo() {
        // The driver id comes from the cached login info and is read each time this method is
        // called.
        String driverId = TrailerCacheUtil.getLoginInfo().getUserId();
        networkApi.getDriverInfo(driverId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).map(new Func1<TransMsgBean, DriverMain>() {
            @Override
            public DriverMain call(TransMsgBean transMsgBean) {
                return (DriverMain) JsonUtil.transJsonToObject(transMsgBean.getTransData().toString(), DriverMain.class);
            }
        }).subscribe(new Subscriber<DriverMain>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.showError();
            }

            @Override
            public void onNext(DriverMain driverMain) {
                mView.showDriverInfo(driverMain);
            }
        });
    }


}
