/*
 * Sets DetectOrderService's networkApi field. TrailerApp's component calls this from onCreate,
 * before the polling timer starts.
 */
package asia.com.trailer.services.order;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetectOrderService_MembersInjector implements MembersInjector<DetectOrderService> {
  private final Provider<NetworkApi> networkApiProvider;

  public DetectOrderService_MembersInjector(Provider<NetworkApi> networkApiProvider) {  
    // This check runs only when assertions are enabled.
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<DetectOrderService> create(Provider<NetworkApi> networkApiProvider) {  
      return new DetectOrderService_MembersInjector(networkApiProvider);
  }

  /**
   * Throws on a null instance. Otherwise it asks the provider on every call; because NetworkApi is
   * a Singleton, every service instance receives the same object.
   */
  @Override
  public void injectMembers(DetectOrderService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkApi = networkApiProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check.
   */
  public static void injectNetworkApi(DetectOrderService instance, Provider<NetworkApi> networkApiProvider) {  
    instance.networkApi = networkApiProvider.get();
  }
}
