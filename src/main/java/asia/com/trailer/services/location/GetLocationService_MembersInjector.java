/*
 * Sets GetLocationService's networkApi field from a Provider.
 */
package asia.com.trailer.services.location;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLocationService_MembersInjector implements MembersInjector<GetLocationService> {
  private final Provider<NetworkApi> networkApiProvider;

  public GetLocationService_MembersInjector(Provider<NetworkApi> networkApiProvider) {  
    // This check runs only when assertions are enabled.
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<GetLocationService> create(Provider<NetworkApi> networkApiProvider) {  
      return new GetLocationService_MembersInjector(networkApiProvider);
  }

  /**
   * Fails on a null instance. Otherwise it asks the provider again on every call, so the scope of
   * NetworkApi decides whether instances are shared.
   */
  @Override
  public void injectMembers(GetLocationService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkApi = networkApiProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check, so a null instance throws when the field is
   * assigned.
   */
  public static void injectNetworkApi(GetLocationService instance, Provider<NetworkApi> networkApiProvider) {  
    instance.networkApi = networkApiProvider.get();
  }
}
