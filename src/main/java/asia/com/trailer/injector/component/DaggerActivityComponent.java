/*
 * Implements ActivityComponent by wiring all providers once and delegating every call to them.
 * Builder collects an ActivityModule and an AppComponent, and build() checks that both are set.
 * The private constructor then hands the builder to initialize(), which creates every provider and
 * members injector. Each inject method runs an activity members injector that asks an unscoped
 * presenter provider for a presenter; that presenter is built with the component's single cached
 * activity Context and given NetworkApi through its own members injector. NetworkApi and the
 * application Context are not cached here, so each request is forwarded to the AppComponent.
 */
package asia.com.trailer.injector.component;

import android.app.Activity;
import android.content.Context;

import asia.com.trailer.injector.moudle.ActivityModule;
import asia.com.trailer.injector.moudle.ActivityModule_ProvideActivityFactory;
import asia.com.trailer.injector.moudle.ActivityModule_ProvideContextFactory;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.views.mine.myDisclaimer.MyDisclaimerActivity;
import asia.com.trailer.views.mine.myDisclaimer.MyDisclaimerActivity_MembersInjector;
import asia.com.trailer.views.mine.myDisclaimer.MyDisclaimerPresenter;
import asia.com.trailer.views.mine.myDisclaimer.MyDisclaimerPresenter_Factory;
import asia.com.trailer.views.mine.myDisclaimer.MyDisclaimerPresenter_MembersInjector;
import asia.com.trailer.views.order.orderHistory.OrderHistoryActivity;
import asia.com.trailer.views.order.orderHistory.OrderHistoryActivity_MembersInjector;
import asia.com.trailer.views.order.orderHistory.OrderHistoryPresenter;
import asia.com.trailer.views.order.orderHistory.OrderHistoryPresenter_Factory;
import asia.com.trailer.views.order.orderHistory.OrderHistoryPresenter_MembersInjector;
import asia.com.trailer.views.order.orderInfo.OrderInfoActivity;
import asia.com.trailer.views.order.orderInfo.OrderInfoActivity_MembersInjector;
import asia.com.trailer.views.order.orderInfo.OrderInfoPresenter;
import asia.com.trailer.views.order.orderInfo.OrderInfoPresenter_Factory;
import asia.com.trailer.views.order.orderInfo.OrderInfoPresenter_MembersInjector;
import asia.com.trailer.views.user.firstLaunchDisclaimer.DisclaimerActivity;
import asia.com.trailer.views.user.firstLaunchDisclaimer.DisclaimerActivity_MembersInjector;
import asia.com.trailer.views.user.firstLaunchDisclaimer.DisclaimerPresenter;
import asia.com.trailer.views.user.firstLaunchDisclaimer.DisclaimerPresenter_Factory;
import asia.com.trailer.views.user.firstLaunchDisclaimer.DisclaimerPresenter_MembersInjector;
import asia.com.trailer.views.user.index.activity.IndexActivity;
import asia.com.trailer.views.user.index.activity.IndexActivityPresenter;
import asia.com.trailer.views.user.index.activity.IndexActivityPresenter_Factory;
import asia.com.trailer.views.user.index.activity.IndexActivityPresenter_MembersInjector;
import asia.com.trailer.views.user.index.activity.IndexActivity_MembersInjector;
import asia.com.trailer.views.user.login.LoginActivity;
import asia.com.trailer.views.user.login.LoginActivity_MembersInjector;
import asia.com.trailer.views.user.login.LoginPresenter;
import asia.com.trailer.views.user.login.LoginPresenter_Factory;
import asia.com.trailer.views.user.login.LoginPresenter_MembersInjector;
import asia.com.trailer.views.user.register.RegisterActivity;
import asia.com.trailer.views.user.register.RegisterActivity_MembersInjector;
import asia.com.trailer.views.user.register.RegisterPresenter;
import asia.com.trailer.views.user.register.RegisterPresenter_Factory;
import asia.com.trailer.views.user.register.RegisterPresenter_MembersInjector;
import asia.com.trailer.views.user.splash.SplashActivity;
import asia.com.trailer.views.user.splash.SplashActivity_MembersInjector;
import asia.com.trailer.views.user.splash.SplashPresenter;
import asia.com.trailer.views.user.splash.SplashPresenter_Factory;
import asia.com.trailer.views.user.splash.SplashPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in ScopedProvider, so the first get() calls the ActivityModule method and later calls
   * return that same Context for the life of this component. Every presenter factory here receives
   * this provider.
   */
  private Provider<Context> provideContextProvider;
  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;
  private Provider<RegisterPresenter> registerPresenterProvider;
  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;
  private Provider<SplashPresenter> splashPresenterProvider;
  private MembersInjector<IndexActivityPresenter> indexActivityPresenterMembersInjector;
  private Provider<IndexActivityPresenter> indexActivityPresenterProvider;
  private MembersInjector<IndexActivity> indexActivityMembersInjector;
  /**
   * Adapter over AppComponent.getNetworkApi() with no caching of its own. Each get() calls the
   * parent again, so whether presenters share one NetworkApi depends on how the parent binds it.
   */
  private Provider<NetworkApi> getNetworkApiProvider;
  /**
   * Scoped like provideContextProvider, so it holds one Activity per component; only getActivity()
   * reads it.
   */
  private Provider<Activity> provideActivityProvider;
  private MembersInjector<OrderInfoPresenter> orderInfoPresenterMembersInjector;
  private Provider<OrderInfoPresenter> orderInfoPresenterProvider;
  private MembersInjector<OrderInfoActivity> orderInfoActivityMembersInjector;
  private MembersInjector<OrderHistoryPresenter> orderHistoryPresenterMembersInjector;
  private Provider<OrderHistoryPresenter> orderHistoryPresenterProvider;
  private MembersInjector<OrderHistoryActivity> orderHistoryActivityMembersInjector;
  private MembersInjector<DisclaimerPresenter> disclaimerPresenterMembersInjector;
  private Provider<DisclaimerPresenter> disclaimerPresenterProvider;
  private MembersInjector<DisclaimerActivity> disclaimerActivityMembersInjector;
  private MembersInjector<MyDisclaimerPresenter> myDisclaimerPresenterMembersInjector;
  private Provider<MyDisclaimerPresenter> myDisclaimerPresenterProvider;
  private MembersInjector<MyDisclaimerActivity> myDisclaimerActivityMembersInjector;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;
  /**
   * Only getApplicationContext() reads this; no presenter or activity injector depends on it.
   */
  private Provider<Context> getContextProvider;

  /**
   * The assert runs only when JVM assertions are enabled. builder is non-null anyway, because
   * build() is the only caller of this private constructor and passes itself after checking both
   * inputs.
   */
  private DaggerActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here, because each line reads fields assigned above it. For example,
   * loginPresenterProvider needs loginPresenterMembersInjector and provideContextProvider, so
   * moving it earlier would pass a still-null field into a create call. Every presenter follows
   * the same three steps: a members injector over NetworkApi, then a factory over that injector
   * plus the activity Context, then the activity's members injector over that factory.
   */
  private void initialize(final Builder builder) {  
    this.getNetworkApiProvider = new Factory<NetworkApi>() {
      // The field initializer reads builder.appComponent once, when this object is created, so
      // reassigning the builder later does not reach this component. build() has already made sure
      // the value is non-null.
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public NetworkApi get() {
        // If the parent's getNetworkApi() returns null, this throws a NullPointerException with
        // the given message instead of passing null on to a presenter.
        return Preconditions.checkNotNull(
            appComponent.getNetworkApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(getNetworkApiProvider);
    // ScopedProvider turns this Context into one instance per component, in line with the
    // PerActivity scope. Without it, every presenter built here would trigger a fresh call to the
    // ActivityModule method.
    this.provideContextProvider = ScopedProvider.create(ActivityModule_ProvideContextFactory.create(builder.activityModule));
    this.loginPresenterProvider = LoginPresenter_Factory.create(loginPresenterMembersInjector, provideContextProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.registerPresenterMembersInjector = RegisterPresenter_MembersInjector.create(getNetworkApiProvider);
    this.registerPresenterProvider = RegisterPresenter_Factory.create(registerPresenterMembersInjector, provideContextProvider);
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(registerPresenterProvider);
    this.splashPresenterMembersInjector = SplashPresenter_MembersInjector.create(getNetworkApiProvider);
    this.splashPresenterProvider = SplashPresenter_Factory.create(splashPresenterMembersInjector, provideContextProvider);
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);
    this.indexActivityPresenterMembersInjector = IndexActivityPresenter_MembersInjector.create(getNetworkApiProvider);
    this.indexActivityPresenterProvider = IndexActivityPresenter_Factory.create(indexActivityPresenterMembersInjector, provideContextProvider);
    this.indexActivityMembersInjector = IndexActivity_MembersInjector.create(indexActivityPresenterProvider);
    this.orderInfoPresenterMembersInjector = OrderInfoPresenter_MembersInjector.create(getNetworkApiProvider);
    this.orderInfoPresenterProvider = OrderInfoPresenter_Factory.create(orderInfoPresenterMembersInjector, provideContextProvider);
    this.orderInfoActivityMembersInjector = OrderInfoActivity_MembersInjector.create(orderInfoPresenterProvider);
    this.orderHistoryPresenterMembersInjector = OrderHistoryPresenter_MembersInjector.create(getNetworkApiProvider);
    this.orderHistoryPresenterProvider = OrderHistoryPresenter_Factory.create(orderHistoryPresenterMembersInjector, provideContextProvider);
    this.orderHistoryActivityMembersInjector = OrderHistoryActivity_MembersInjector.create(orderHistoryPresenterProvider);
    this.disclaimerPresenterMembersInjector = DisclaimerPresenter_MembersInjector.create(getNetworkApiProvider);
    this.disclaimerPresenterProvider = DisclaimerPresenter_Factory.create(disclaimerPresenterMembersInjector, provideContextProvider);
    this.disclaimerActivityMembersInjector = DisclaimerActivity_MembersInjector.create(disclaimerPresenterProvider);
    this.myDisclaimerPresenterMembersInjector = MyDisclaimerPresenter_MembersInjector.create(getNetworkApiProvider);
    this.myDisclaimerPresenterProvider = MyDisclaimerPresenter_Factory.create(myDisclaimerPresenterMembersInjector, provideContextProvider);
    this.myDisclaimerActivityMembersInjector = MyDisclaimerActivity_MembersInjector.create(myDisclaimerPresenterProvider);
    // Nothing above depends on this provider, so its place after the presenter wiring is free. It
    // asks AppComponent.getContext() again on every get() and applies the same null check as the
    // NetworkApi adapter.
    this.getContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
  }

  /**
   * Delegates to the activity's members injector, which obtains a presenter from
   * loginPresenterProvider. That provider has no ScopedProvider around it, so calling inject twice
   * on the same activity asks it twice.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(IndexActivity indexActivity) {
    indexActivityMembersInjector.injectMembers(indexActivity);
  }

  @Override
  public void inject(OrderInfoActivity orderInfoActivity) {
    orderInfoActivityMembersInjector.injectMembers(orderInfoActivity);
  }

  @Override
  public void inject(OrderHistoryActivity orderHistoryActivity) {
    orderHistoryActivityMembersInjector.injectMembers(orderHistoryActivity);
  }

  /**
   * Wired to the first-launch DisclaimerPresenter chain, which is separate from the
   * MyDisclaimerPresenter chain used by the next method.
   */
  @Override
  public void inject(DisclaimerActivity disclaimerActivity) {
    disclaimerActivityMembersInjector.injectMembers(disclaimerActivity);
  }

  @Override
  public void inject(MyDisclaimerActivity myDisclaimerActivity) {
    myDisclaimerActivityMembersInjector.injectMembers(myDisclaimerActivity);
  }

  @Override
  public NetworkApi getNetworkApi() {
    // Not cached here; each call goes through getNetworkApiProvider to
    // AppComponent.getNetworkApi() and throws NullPointerException if the parent returns null.
    return getNetworkApiProvider.get();
  }

  @Override
  public Context getActivityContext() {
    // Returns the same cached Context that this component's presenters were built with.
    return provideContextProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    // Unlike getActivityContext(), this value is not cached in this component; the parent is asked
    // on each call.
    return getContextProvider.get();
  }

  @Override
  public Activity getActivity() {
    // The first call invokes the ActivityModule activity method; later calls on this component
    // return that cached Activity.
    return provideActivityProvider.get();
  }

  /**
   * Both inputs are required. The setters reject null at once with NullPointerException, and
   * build() rejects a missing one with IllegalStateException; for example, omitting
   * appComponent(...) gives the message "asia.com.trailer.injector.component.AppComponent must be
   * set".
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * The builder can be reused: each build() returns a new component with its own scoped caches,
     * but with the same module and parent objects.
     */
    public ActivityComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  
    public Builder activityModule(ActivityModule activityModule) {
      // Calling a setter again replaces the earlier value, so the last one set before build() is
      // used.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
