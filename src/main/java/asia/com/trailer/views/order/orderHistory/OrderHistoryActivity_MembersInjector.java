/*
 * Dagger members injector that fills OrderHistoryActivity's injected presenter field from a
 * provider. The constructor and create only store the provider. injectMembers rejects a null
 * activity and then assigns whatever the provider's get returns. The static
 * injectOrderHistoryPresenter makes the same assignment without the null check.
 */
package asia.com.trailer.views.order.orderHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryActivity_MembersInjector implements MembersInjector<OrderHistoryActivity> {
  private final Provider<OrderHistoryPresenter> orderHistoryPresenterProvider;

  public OrderHistoryActivity_MembersInjector(Provider<OrderHistoryPresenter> orderHistoryPresenterProvider) {  
    assert orderHistoryPresenterProvider != null;
    this.orderHistoryPresenterProvider = orderHistoryPresenterProvider;
  }

  public static MembersInjector<OrderHistoryActivity> create(Provider<OrderHistoryPresenter> orderHistoryPresenterProvider) {  
      return new OrderHistoryActivity_MembersInjector(orderHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(OrderHistoryActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again. Whether activities share a presenter depends on how that
    // provider is scoped.
    instance.orderHistoryPresenter = orderHistoryPresenterProvider.get();
  }

  public static void injectOrderHistoryPresenter(OrderHistoryActivity instance, Provider<OrderHistoryPresenter> orderHistoryPresenterProvider) {  
    instance.orderHistoryPresenter = orderHistoryPresenterProvider.get();
  }
}
