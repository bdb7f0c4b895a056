/*
 * Sends the registration request for an attached view, running it on an IO thread and delivering
 * results on the main thread to registerSuccess or registerFail. attachView must come before
 * register, since the callbacks use mView. networkApi comes from member injection or from
 * initPresenter.
 */
package asia.com.trailer.views.user.register;

import android.content.Context;
import android.support.annotation.NonNull;

import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.TransMsgString;
import asia.com.trailer.injector.scopes.ContextLife;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter implements RegisterContract.MvpPresenter {

    private Context mContext;
    private RegisterContract.MvpView mView;
    @Inject
    NetworkApi networkApi;

    @Inject
    public RegisterPresenter(@ContextLife("Activity") Context context) {
        this.mContext = context;
    }

    @Override
    public void register(HashMap data) {
        networkApi.register(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransMsgString>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request reaches the view as the throwable's toString
                        // text, class name included.
                        mView.registerFail(e.toString());
                    }

                    @Override
                    public void onNext(TransMsgString transMsgString) {
                        // Unlike login, success here depends on the payload text being exactly
                        // "success", not on the status field; any other payload is shown as the
                        // error.
                        if (transMsgString.getTransData().equals("success")){
                            mView.registerSuccess();
                        } else {
                            mView.registerFail(transMsgString.getTransData());
                        }
                    }
                });
    }
    /**
     * 依附视图
     */
    @Override
    public void attachView(@NonNull IView view) {
        // A view that is not a RegisterContract.MvpView fails here with a ClassCastException.
        mView = (RegisterContract.MvpView) view;
    }

    @Override
    public void detachView() {
    }

    @Override
    public void initPresenter() {
        TrailerApp.mAppComponent.inject(this);
    }
}
