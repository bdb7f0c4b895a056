/*
 * Fetches the disclaimer text from the network and hands it to the attached view. attachView must
 * run before getDisclaimer, since the callbacks use mView. networkApi must also be set, either by
 * the members injector when the factory builds this presenter or by initPresenter. The request
 * runs on an IO thread and delivers its result on the main thread, where the view is updated.
 */
package asia.com.trailer.views.mine.myDisclaimer;

import android.content.Context;
import android.support.annotation.NonNull;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.TransMsgString;
import asia.com.trailer.injector.scopes.ContextLife;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDisclaimerPresenter implements MyDisclaimerContract.MvpPresenter {

    private Context mContext;
    private MyDisclaimerContract.MvpView mView;
    @Inject
    NetworkApi networkApi;
    @Inject
    public MyDisclaimerPresenter(@ContextLife("Activity") Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(@NonNull IView iView) {
        // Throws ClassCastException if the view does not implement MyDisclaimerContract.MvpView.
        this.mView = (MyDisclaimerContract.MvpView) iView;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void initPresenter() {
      // Fills networkApi through the app-wide component instead of the presenter's own members
      // injector.
      TrailerApp.mAppComponent.inject(MyDisclaimerPresenter.this);
    }

    @Override
    public void getDisclaimer() {
        networkApi.getDisclaimer().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransMsgString>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing failure reaches the view as the fixed
                        // operation_error string, not the exception's text.
                        mView.showToast(mContext.getString(R.string.operation_error));
                    }

                    @Override
                    public void onNext(TransMsgString transMsgString) {
                        // Only status 1 updates the view. Any other status is dropped without
                        // calling the view.
                        if (transMsgString.getStatus() == 1) {
                            mView.showDisclaimer(transMsgString.getTransData());
                        }
                    }
                });
    }
}
