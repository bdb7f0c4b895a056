/*
 * Dagger members injector that sets OrderHistoryPresenter's networkApi field from a provider.
 * injectMembers throws NullPointerException for a null presenter before assigning. The static
 * injectNetworkApi makes the same assignment with no null check.
 */
package asia.com.trailer.views.order.orderHistory;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryPresenter_MembersInjector implements MembersInjector<OrderHistoryPresenter> {
  private final Provider<NetworkApi> networkApiProvider;

  public OrderHistoryPresenter_MembersInjector(Provider<NetworkApi> networkApiProvider) {  
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<OrderHistoryPresenter> create(Provider<NetworkApi> networkApiProvider) {  
      return new OrderHistoryPresenter_MembersInjector(networkApiProvider);
  }

  @Override
  public void injectMembers(OrderHistoryPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs after the constructor, so networkApi is still null inside the constructor and can
    // be used only once injection returns.
    instance.networkApi = networkApiProvider.get();
  }

  public static void injectNetworkApi(OrderHistoryPresenter instance, Provider<NetworkApi> networkApiProvider) {  
    instance.networkApi = networkApiProvider.get();
  }
}
