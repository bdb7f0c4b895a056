/*
 * Assigns the package-private networkApi field of a BaiduPushReceiver from a Dagger provider,
 * either through an instance built by create() or through the static injectNetworkApi. Every
 * injection calls get() once, so whether receivers share one NetworkApi depends on how the
 * provider is bound.
 */
package asia.com.trailer.services.push;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaiduPushReceiver_MembersInjector implements MembersInjector<BaiduPushReceiver> {
  private final Provider<NetworkApi> networkApiProvider;

  public BaiduPushReceiver_MembersInjector(Provider<NetworkApi> networkApiProvider) {  
    // Checked only when Java assertions are enabled.
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<BaiduPushReceiver> create(Provider<NetworkApi> networkApiProvider) {  
    return new BaiduPushReceiver_MembersInjector(networkApiProvider);
  }

  @Override
  public void injectMembers(BaiduPushReceiver instance) {  
    // A null receiver fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkApi = networkApiProvider.get();
  }

  public static void injectNetworkApi(BaiduPushReceiver instance, Provider<NetworkApi> networkApiProvider) {
    instance.networkApi = networkApiProvider.get();
  }
}
