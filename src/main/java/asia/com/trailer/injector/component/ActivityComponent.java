/*
 * Declares the per-activity injection graph: each instance is built from an ActivityModule plus a
 * parent AppComponent, fills the presenter fields of eight screens, and exposes the network API,
 * two contexts and the Activity. Anything it hands out that ActivityModule does not provide has to
 * come through AppComponent's provision methods.
 */
package asia.com.trailer.injector.component;

import android.app.Activity;
import android.content.Context;

import asia.com.trailer.injector.moudle.ActivityModule;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.injector.scopes.PerActivity;
import asia.com.trailer.views.mine.myDisclaimer.MyDisclaimerActivity;
import asia.com.trailer.views.order.orderHistory.OrderHistoryActivity;
import asia.com.trailer.views.order.orderInfo.OrderInfoActivity;
import asia.com.trailer.views.user.firstLaunchDisclaimer.DisclaimerActivity;
import asia.com.trailer.views.user.index.activity.IndexActivity;
import asia.com.trailer.views.user.login.LoginActivity;
import asia.com.trailer.views.user.register.RegisterActivity;
import asia.com.trailer.views.user.splash.SplashActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(LoginActivity loginActivity);
    void inject(RegisterActivity registerActivity);
    void inject(SplashActivity splashActivity);
    void inject(IndexActivity indexActivity);
    void inject(OrderInfoActivity orderInfoActivity);
    void inject(OrderHistoryActivity orderHistoryActivity);
    void inject(DisclaimerActivity disclaimerActivity);
    void inject(MyDisclaimerActivity myDisclaimerActivity);

    NetworkApi getNetworkApi();

    /**
     * The ContextLife values tell two bindings of the same Context type apart; the activity one
     * comes from ActivityModule and is cached per component, while the application one is fetched
     * from AppComponent on each request.
     */
    @ContextLife("Activity")
    Context getActivityContext();
    @ContextLife("Application")
    Context getApplicationContext();

    Activity getActivity();

}
