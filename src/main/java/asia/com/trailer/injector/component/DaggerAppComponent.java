/*
 * Wires the app-wide object graph: a Builder collects three modules, the component turns them into
 * providers, and each inject method hands a presenter, service or push receiver the shared
 * NetworkApi. Construction runs once through initialize, which must build the OkHttpClient
 * provider before the NetworkApi provider, and that before any members injector, because each
 * later object captures the earlier provider reference. The OkHttpClient, NetworkApi and Context
 * providers are wrapped in ScopedProvider, so one component instance hands out a single cached
 * object of each for its lifetime. Other components read the Context and NetworkApi through the
 * two getters.
 */
package asia.com.trailer.injector.component;

import android.content.Context;

import asia.com.trailer.injector.moudle.ApiModule;
import asia.com.trailer.injector.moudle.ApiModule_ProvideNetworkApiFactory;
import asia.com.trailer.injector.moudle.AppModule;
import asia.com.trailer.injector.moudle.AppModule_ProvideContextFactory;
import asia.com.trailer.injector.moudle.NetworkModule;
import asia.com.trailer.injector.moudle.NetworkModule_ProvideOkHttpClientFactory;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.services.location.GetLocationService;
import asia.com.trailer.services.location.GetLocationService_MembersInjector;
import asia.com.trailer.services.order.DetectOrderService;
import asia.com.trailer.services.order.DetectOrderService_MembersInjector;
import asia.com.trailer.services.push.BaiduPushReceiver;
import asia.com.trailer.services.push.BaiduPushReceiver_MembersInjector;
import asia.com.trailer.services.push.XiaomiPushReceiver;
import asia.com.trailer.services.push.XiaomiPushReceiver_MembersInjector;
import asia.com.trailer.views.mine.messageFragment.MessageFragmentPresenter;
import asia.com.trailer.views.mine.messageFragment.MessageFragmentPresenter_MembersInjector;
import asia.com.trailer.views.mine.myDisclaimer.MyDisclaimerPresenter;
import asia.com.trailer.views.mine.myDisclaimer.MyDisclaimerPresenter_MembersInjector;
import asia.com.trailer.views.mine.myFragment.MyFragmentPresenter;
import asia.com.trailer.views.mine.myFragment.MyFragmentPresenter_MembersInjector;
import asia.com.trailer.views.order.myState.MyStatePresenter;
import asia.com.trailer.views.order.myState.MyStatePresenter_MembersInjector;
import asia.com.trailer.views.order.orderHistory.OrderHistoryPresenter;
import asia.com.trailer.views.order.orderHistory.OrderHistoryPresenter_MembersInjector;
import asia.com.trailer.views.order.orderInfo.OrderInfoPresenter;
import asia.com.trailer.views.order.orderInfo.OrderInfoPresenter_MembersInjector;
import asia.com.trailer.views.user.firstLaunchDisclaimer.DisclaimerPresenter;
import asia.com.trailer.views.user.firstLaunchDisclaimer.DisclaimerPresenter_MembersInjector;
import asia.com.trailer.views.user.index.activity.IndexActivityPresenter;
import asia.com.trailer.views.user.index.activity.IndexActivityPresenter_MembersInjector;
import asia.com.trailer.views.user.index.fragment.IndexFragmentPresenter;
import asia.com.trailer.views.user.index.fragment.IndexFragmentPresenter_MembersInjector;
import asia.com.trailer.views.user.login.LoginPresenter;
import asia.com.trailer.views.user.login.LoginPresenter_MembersInjector;
import asia.com.trailer.views.user.register.RegisterPresenter;
import asia.com.trailer.views.user.register.RegisterPresenter_MembersInjector;
import asia.com.trailer.views.user.splash.SplashPresenter;
import asia.com.trailer.views.user.splash.SplashPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each MembersInjector field below is set once in initialize and reused for every inject call of
 * its type; none is reassigned afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private MembersInjector<IndexActivityPresenter> indexActivityPresenterMembersInjector;

  private MembersInjector<IndexFragmentPresenter> indexFragmentPresenterMembersInjector;

  private MembersInjector<MyStatePresenter> myStatePresenterMembersInjector;

  private MembersInjector<OrderInfoPresenter> orderInfoPresenterMembersInjector;

  private MembersInjector<OrderHistoryPresenter> orderHistoryPresenterMembersInjector;

  private MembersInjector<MessageFragmentPresenter> messageFragmentPresenterMembersInjector;

  private MembersInjector<MyFragmentPresenter> myFragmentPresenterMembersInjector;

  private MembersInjector<DisclaimerPresenter> disclaimerPresenterMembersInjector;

  private MembersInjector<MyDisclaimerPresenter> myDisclaimerPresenterMembersInjector;

  private MembersInjector<DetectOrderService> detectOrderServiceMembersInjector;

  private MembersInjector<GetLocationService> getLocationServiceMembersInjector;

  private MembersInjector<BaiduPushReceiver> baiduPushReceiverMembersInjector;

  private MembersInjector<XiaomiPushReceiver> xiaomiPushReceiverMembersInjector;

  /**
   * Scoped Context from the AppModule; only getContext reads it, and no injector receives it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Scoped client whose only consumer inside this component is the NetworkApi factory.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Scoped NetworkApi passed to all sixteen members injectors and returned by getNetworkApi, so
   * every target injected by this component receives the same instance.
   */
  private Provider<NetworkApi> provideNetworkApiProvider;

  /**
   * Private, so instances come only from Builder.build, which has already filled or rejected every
   * module; the assert only runs when the VM has assertions enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call starts a fresh, empty Builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the provider object held in a field at that
   * moment, so moving the NetworkApi line above the OkHttpClient line would pass null into its
   * factory, and moving any injector above the NetworkApi line would do the same to that injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider keeps the first client the module factory builds, so every later get returns
    // that same object.
    this.provideOkHttpClientProvider =
        ScopedProvider.create(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));

    // Built from the apiModule and the client provider assigned just above; it is cached as well,
    // so the client and the API are each created at most once per component.
    this.provideNetworkApiProvider =
        ScopedProvider.create(
            ApiModule_ProvideNetworkApiFactory.create(
                builder.apiModule, provideOkHttpClientProvider));

    // Every members injector from here on takes the same NetworkApi provider, so each injected
    // object ends up with the one cached NetworkApi.
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(provideNetworkApiProvider);

    this.registerPresenterMembersInjector =
        RegisterPresenter_MembersInjector.create(provideNetworkApiProvider);

    this.splashPresenterMembersInjector =
        SplashPresenter_MembersInjector.create(provideNetworkApiProvider);

    this.indexActivityPresenterMembersInjector =
        IndexActivityPresenter_MembersInjector.create(provideNetworkApiProvider);

    this.indexFragmentPresenterMembersInjector =
        IndexFragmentPresenter_MembersInjector.create(provideNetworkApiProvider);

    this.myStatePresenterMembersInjector =
        MyStatePresenter_MembersInjector.create(provideNetworkApiProvider);

    this.orderInfoPresenterMembersInjector =
        OrderInfoPresenter_MembersInjector.create(provideNetworkApiProvider);

    this.orderHistoryPresenterMembersInjector =
        OrderHistoryPresenter_MembersInjector.create(provideNetworkApiProvider);

    this.messageFragmentPresenterMembersInjector =
        MessageFragmentPresenter_MembersInjector.create(provideNetworkApiProvider);

    this.myFragmentPresenterMembersInjector =
        MyFragmentPresenter_MembersInjector.create(provideNetworkApiProvider);

    this.disclaimerPresenterMembersInjector =
        DisclaimerPresenter_MembersInjector.create(provideNetworkApiProvider);

    this.myDisclaimerPresenterMembersInjector =
        MyDisclaimerPresenter_MembersInjector.create(provideNetworkApiProvider);

    this.detectOrderServiceMembersInjector =
        DetectOrderService_MembersInjector.create(provideNetworkApiProvider);

    this.getLocationServiceMembersInjector =
        GetLocationService_MembersInjector.create(provideNetworkApiProvider);

    this.baiduPushReceiverMembersInjector =
        BaiduPushReceiver_MembersInjector.create(provideNetworkApiProvider);

    this.xiaomiPushReceiverMembersInjector =
        XiaomiPushReceiver_MembersInjector.create(provideNetworkApiProvider);

    // Created last because no other provider or injector depends on it; moving it elsewhere in
    // initialize does not change behaviour.
    this.provideContextProvider =
        ScopedProvider.create(AppModule_ProvideContextFactory.create(builder.appModule));
  }

  /**
   * Each inject method fills the injectable members of an object that already exists, through the
   * injector prepared for its type; a component only exists after initialize has run, so every
   * injector is set by then.
   */
  @Override
  public void inject(LoginPresenter presenter) {
    loginPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(RegisterPresenter presenter) {
    registerPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SplashPresenter splashPresenter) {
    splashPresenterMembersInjector.injectMembers(splashPresenter);
  }

  @Override
  public void inject(IndexActivityPresenter indexActivityPresenter) {
    indexActivityPresenterMembersInjector.injectMembers(indexActivityPresenter);
  }

  @Override
  public void inject(IndexFragmentPresenter indexFragmentPresenter) {
    indexFragmentPresenterMembersInjector.injectMembers(indexFragmentPresenter);
  }

  @Override
  public void inject(MyStatePresenter myStatePresenter) {
    myStatePresenterMembersInjector.injectMembers(myStatePresenter);
  }

  @Override
  public void inject(OrderInfoPresenter orderInfoPresenter) {
    orderInfoPresenterMembersInjector.injectMembers(orderInfoPresenter);
  }

  @Override
  public void inject(OrderHistoryPresenter orderHistoryPresenter) {
    orderHistoryPresenterMembersInjector.injectMembers(orderHistoryPresenter);
  }

  @Override
  public void inject(MessageFragmentPresenter messageFragmentPresenter) {
    messageFragmentPresenterMembersInjector.injectMembers(messageFragmentPresenter);
  }

  @Override
  public void inject(MyFragmentPresenter myFragmentPresenter) {
    myFragmentPresenterMembersInjector.injectMembers(myFragmentPresenter);
  }

  @Override
  public void inject(DisclaimerPresenter disclaimerPresenter) {
    disclaimerPresenterMembersInjector.injectMembers(disclaimerPresenter);
  }

  @Override
  public void inject(MyDisclaimerPresenter myDisclaimerPresenter) {
    myDisclaimerPresenterMembersInjector.injectMembers(myDisclaimerPresenter);
  }

  @Override
  public void inject(DetectOrderService detectOrderService) {
    detectOrderServiceMembersInjector.injectMembers(detectOrderService);
  }

  @Override
  public void inject(GetLocationService getLocationService) {
    getLocationServiceMembersInjector.injectMembers(getLocationService);
  }

  @Override
  public void inject(BaiduPushReceiver baiduPushReceiver) {
    baiduPushReceiverMembersInjector.injectMembers(baiduPushReceiver);
  }

  @Override
  public void inject(XiaomiPushReceiver xiaomiPushReceiver) {
    xiaomiPushReceiverMembersInjector.injectMembers(xiaomiPushReceiver);
  }

  /**
   * Goes through the scoped provider, so repeated calls return the same Context the AppModule
   * supplied on first use.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  /**
   * Returns the cached instance given to every injected target; DaggerFragmentComponent reaches it
   * through this method.
   */
  @Override
  public NetworkApi getNetworkApi() {
    return provideNetworkApiProvider.get();
  }

  /**
   * Collects modules before build; each setter rejects null and returns this for chaining, and
   * calling a setter twice keeps only the last module.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private ApiModule apiModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * NetworkModule and ApiModule fall back to new default instances when unset, but AppModule has
     * no default, so builder().build() with nothing set throws IllegalStateException at the
     * AppModule check, after the first two fields have already been filled in.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each call creates a new component with its own scoped caches, so two builds from one
      // Builder share module objects but not the cached client, NetworkApi or Context.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than at build time.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
