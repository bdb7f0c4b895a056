/*
 * Loads the disclaimer text from the network and hands it to the attached view. attachView must
 * run before getDisclaimer, because the callbacks call the stored view. networkApi must also be
 * set before any request, either by the factory's members injector or by initPresenter.
 */
package asia.com.trailer.views.user.firstLaunchDisclaimer;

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

/**
 * Disclaimer Presenter
 */

public class DisclaimerPresenter implements DisclaimerContract.MvpPresenter {
    private Context mContext;
    private DisclaimerContract.MvpView mView;

    @Inject
    NetworkApi networkApi;

    @Inject
    public DisclaimerPresenter(@ContextLife("Activity") Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(@NonNull IView view) {
        mView = (DisclaimerContract.MvpView) view;
    }

    @Override
    public void detachView() {
    }

    @Override
    public void initPresenter() {
        TrailerApp.mAppComponent.inject(this);
    }

    @Override
    public void getDisclaimer() {
        // The request runs on an IO thread and its callbacks run on the main thread, so the view
        // may update widgets directly.
        networkApi.getDisclaimer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransMsgString>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error the request reports shows the generic operation_error string,
                        // never text from the server.
                        mView.showToast(mContext.getString(R.string.operation_error));
                    }

                    @Override
                    public void onNext(TransMsgString transMsgString) {
                        // Only status 1 shows the text; any other status shows nothing and raises
                        // no toast.
                        if (transMsgString.getStatus() == 1) {
                            mView.showDisclaimer(transMsgString.getTransData());
                        }
                    }
                });
    }
}
