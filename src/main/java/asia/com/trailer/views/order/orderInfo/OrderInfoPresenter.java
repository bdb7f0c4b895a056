/*
 * Loads one order from the network API and hands it to the attached view. getOrderInfo runs the
 * request on the io scheduler, converts the response's transData to an OrderInfo, and delivers it,
 * or an error toast, to mView. attachView must run first, because every callback writes to mView.
 * networkApi must also be filled before the request starts, either by the factory's members
 * injector or by initPresenter.
 */
package asia.com.trailer.views.order.orderInfo;

import android.content.Context;
import android.support.annotation.NonNull;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.IView;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.bean.OrderInfo;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.network.TransMsgBean;
import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.utils.JsonUtil;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderInfoPresenter implements OrderInfoContract.MvpPresenter {
    private OrderInfoContract.MvpView mView;
    private Context mContext;
    @Inject
    NetworkApi networkApi;


    @Inject
    public OrderInfoPresenter(@ContextLife("Activity") Context context) {
        this.mContext = context;
    }

    @Override
    public void getOrderInfo(final String orderNum) {
        networkApi.getOrderInfo(orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TransMsgBean, OrderInfo>() {
                    @Override
                    public OrderInfo call(TransMsgBean msgBean) {
                        // transData is turned into a string whatever its type, then parsed as JSON
                        // into an OrderInfo.
                        String transData = msgBean.getTransData().toString();
                        return (OrderInfo) JsonUtil.transJsonToObject(transData, OrderInfo.class);
                    }
                })
                .subscribe(new Subscriber<OrderInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in either the request or the conversion ends up here and shows
                        // the generic network error text.
                        mView.showToast(mContext.getString(R.string.network_error));
                    }

                    @Override
                    public void onNext(OrderInfo orderInfo) {
                        // A null conversion result is shown as the empty-order message instead of
                        // reaching showOrderInfo.
                        if (orderInfo == null) {
                            mView.showToast(mContext.getString(R.string.empty_order_error));
                        } else
                            mView.showOrderInfo(orderInfo);
                    }
                });
    }

    @Override
    public void attachView(@NonNull IView view) {
        this.mView = (OrderInfoContract.MvpView) view;
    }

    @Override
    public void detachView() {
    }

    @Override
    public void initPresenter() {
        TrailerApp.mAppComponent.inject(this);
    }

}
