/*
 * Loads the message list for the logged-in user and hands it to the attached view. getMessageList
 * requests the messages from NetworkApi on an IO thread and switches to the main thread. It then
 * turns the transData JSON into VMsgShow objects and passes them to showMessage, while a failure
 * sends its text to showToast. attachView must run first, because these callbacks call the stored
 * view.
 */
package asia.com.trailer.views.mine.messageFragment;

import android.content.Context;
import android.support.annotation.NonNull;

import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.bean.VMsgShow;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.TransMsgArray;
import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.utils.JsonUtil;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MessageFragmentPresenter implements MessageFragmentContract.MvpPresenter {

    private Context mContext;
    private MessageFragmentContract.MvpView mView;

    @Inject
    NetworkApi networkApi;

    @Inject
    public MessageFragmentPresenter(@ContextLife("Activity") Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void attachView(@NonNull IView view) {
        this.mView = (MessageFragmentContract.MvpView) view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void initPresenter() {
        TrailerApp.mAppComponent.inject(this);
    }

    @Override
    public void getMessageList() {
        // getLoginInfo must return a login record here, since its user id is read before the
        // request is made.
        networkApi.getDriverMessage(TrailerCacheUtil.getLoginInfo().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TransMsgArray, List<VMsgShow>>() {
                    @Override
                    public List<VMsgShow> call(TransMsgArray transMsgArray) {
                        return JsonUtil.transJsonToList(transMsgArray.getTransData().toString(), VMsgShow.class);
                    }
                })
                .subscribe(new Subscriber<List<VMsgShow>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.toString());
                    }

                    @Override
                    public void onNext(List<VMsgShow> vMsgShows) {
                        mView.showMessage(vMsgShows);
                    }
                });
    }
}
