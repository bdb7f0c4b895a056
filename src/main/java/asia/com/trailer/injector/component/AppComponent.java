/*
 * Defines the application-wide injection graph, assembled from AppModule, NetworkModule and
 * ApiModule under Singleton scope. Its two provision methods are the only bindings a dependent
 * component such as ActivityComponent can reach, and DaggerActivityComponent gets its NetworkApi
 * and application Context by calling them. The inject methods fill the fields of services, push
 * receivers and presenters that are created outside the graph.
 */
package asia.com.trailer.injector.component;

import android.content.Context;

import asia.com.trailer.injector.moudle.ApiModule;
import asia.com.trailer.injector.moudle.AppModule;
import asia.com.trailer.injector.moudle.NetworkModule;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.services.location.GetLocationService;
import asia.com.trailer.services.order.DetectOrderService;
import asia.com.trailer.services.push.BaiduPushReceiver;
import asia.com.trailer.services.push.XiaomiPushReceiver;
import asia.com.trailer.views.mine.messageFragment.MessageFragmentPresenter;
import asia.com.trailer.views.mine.myDisclaimer.MyDisclaimerPresenter;
import asia.com.trailer.views.mine.myFragment.MyFragmentPresenter;
import asia.com.trailer.views.order.myState.MyStatePresenter;
import asia.com.trailer.views.order.orderHistory.OrderHistoryPresenter;
import asia.com.trailer.views.order.orderInfo.OrderInfoPresenter;
import asia.com.trailer.views.user.firstLaunchDisclaimer.DisclaimerPresenter;
import asia.com.trailer.views.user.index.activity.IndexActivityPresenter;
import asia.com.trailer.views.user.index.fragment.IndexFragmentPresenter;
import asia.com.trailer.views.user.login.LoginPresenter;
import asia.com.trailer.views.user.register.RegisterPresenter;
import asia.com.trailer.views.user.splash.SplashPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class,
        NetworkModule.class,ApiModule.class})
public interface AppComponent {
    // Removing or renaming either provision method breaks DaggerActivityComponent. It calls
    // getContext() for getApplicationContext(), and it calls getNetworkApi() for the NetworkApi it
    // hands to every presenter members injector.
    @ContextLife("Application")
    Context getContext();
    NetworkApi getNetworkApi();

    // Each inject method fills the injectable fields of an instance the caller already holds; it
    // does not create the object, so the call must come before that object first uses those
    // fields.
    void inject(GetLocationService getLocationService);
    void inject(DetectOrderService detectOrderService);

    void inject(BaiduPushReceiver baiduPushReceiver);
    void inject(XiaomiPushReceiver xiaomiPushReceiver);

    // Four of these presenters (MessageFragmentPresenter, MyFragmentPresenter, MyStatePresenter,
    // IndexFragmentPresenter) have no counterpart in ActivityComponent. The other eight are also
    // built by ActivityComponent, which takes their NetworkApi from this component.
    void inject(MessageFragmentPresenter messageFragmentPresenter);
    void inject(MyDisclaimerPresenter myDisclaimerPresenter);
    void inject(MyFragmentPresenter myFragmentPresenter);
    void inject(MyStatePresenter myStatePresenter);
    void inject(OrderHistoryPresenter orderHistoryPresenter);
    void inject(OrderInfoPresenter orderInfoPresenter);
    void inject(DisclaimerPresenter disclaimerPresenter);
    void inject(IndexActivityPresenter indexActivityPresenter);
    void inject(IndexFragmentPresenter indexFragmentPresenter);
    void inject(LoginPresenter loginPresenter);
    void inject(RegisterPresenter registerPresenter);
    void inject(SplashPresenter splashPresenter);
}
