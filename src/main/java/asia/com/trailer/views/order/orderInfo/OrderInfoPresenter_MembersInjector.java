/*
 * Sets OrderInfoPresenter's networkApi field from a Provider, either on a given instance through
 * injectMembers or through the static helper.
 */
package asia.com.trailer.views.order.orderInfo;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInfoPresenter_MembersInjector implements MembersInjector<OrderInfoPresenter> {
  private final Provider<NetworkApi> networkApiProvider;

  public OrderInfoPresenter_MembersInjector(Provider<NetworkApi> networkApiProvider) {  
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<OrderInfoPresenter> create(Provider<NetworkApi> networkApiProvider) {  
      return new OrderInfoPresenter_MembersInjector(networkApiProvider);
  }

  @Override
  public void injectMembers(OrderInfoPresenter instance) {  
    // A null instance is rejected before the provider is called, so no NetworkApi is requested for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkApi = networkApiProvider.get();
  }

  /**
   * Unlike injectMembers this does no null check, so a null instance throws on the field
   * assignment.
   */
  public static void injectNetworkApi(OrderInfoPresenter instance, Provider<NetworkApi> networkApiProvider) {
    instance.networkApi = networkApiProvider.get();
  }
}
