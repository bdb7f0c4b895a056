/*
 * Assigns the package-private networkApi field of a XiaomiPushReceiver from a Dagger provider,
 * either through an instance made by create() or through the static injectNetworkApi. Every
 * injection calls get() once, so whether receivers share a NetworkApi is decided by the provider's
 * binding.
 */
package asia.com.trailer.services.push;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XiaomiPushReceiver_MembersInjector implements MembersInjector<XiaomiPushReceiver> {
  private final Provider<NetworkApi> networkApiProvider;

  public XiaomiPushReceiver_MembersInjector(Provider<NetworkApi> networkApiProvider) {
    // Only checked when assertions are enabled at runtime.
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<XiaomiPushReceiver> create(Provider<NetworkApi> networkApiProvider) {
    return new XiaomiPushReceiver_MembersInjector(networkApiProvider);
  }

  @Override
  public void injectMembers(XiaomiPushReceiver instance) {
    // A null receiver fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkApi = networkApiProvider.get();
  }

  public static void injectNetworkApi(XiaomiPushReceiver instance, Provider<NetworkApi> networkApiProvider) {
    instance.networkApi = networkApiProvider.get();
  }
}
