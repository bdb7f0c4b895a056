/*
 * Dagger factory that builds a new OrderHistoryPresenter on each get call. It takes a context from
 * the context provider, passes it to the constructor, then runs the presenter through the members
 * injector so its injected fields are filled before it is returned. The constructor and create
 * only store the two dependencies and assert that they are non-null when assertions are enabled.
 */
package asia.com.trailer.views.order.orderHistory;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderHistoryPresenter_Factory implements Factory<OrderHistoryPresenter> {
  private final MembersInjector<OrderHistoryPresenter> orderHistoryPresenterMembersInjector;
  private final Provider<Context> contextProvider;

  public OrderHistoryPresenter_Factory(
      MembersInjector<OrderHistoryPresenter> orderHistoryPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert orderHistoryPresenterMembersInjector != null;
    this.orderHistoryPresenterMembersInjector = orderHistoryPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderHistoryPresenter get() {
    return MembersInjectors.injectMembers(
        orderHistoryPresenterMembersInjector, new OrderHistoryPresenter(contextProvider.get()));
  }

  public static Factory<OrderHistoryPresenter> create(
      MembersInjector<OrderHistoryPresenter> orderHistoryPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new OrderHistoryPresenter_Factory(orderHistoryPresenterMembersInjector, contextProvider);
  }
}
