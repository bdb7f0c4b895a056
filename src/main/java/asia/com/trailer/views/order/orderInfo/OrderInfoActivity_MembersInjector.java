/*
 * Fills OrderInfoActivity's orderInfoPresenter field with whatever the Provider returns, either
 * through injectMembers on an instance or through the static helper.
 */
package asia.com.trailer.views.order.orderInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInfoActivity_MembersInjector implements MembersInjector<OrderInfoActivity> {
  private final Provider<OrderInfoPresenter> orderInfoPresenterProvider;

  public OrderInfoActivity_MembersInjector(Provider<OrderInfoPresenter> orderInfoPresenterProvider) {  
    assert orderInfoPresenterProvider != null;
    this.orderInfoPresenterProvider = orderInfoPresenterProvider;
  }

  public static MembersInjector<OrderInfoActivity> create(Provider<OrderInfoPresenter> orderInfoPresenterProvider) {  
      return new OrderInfoActivity_MembersInjector(orderInfoPresenterProvider);
  }

  @Override
  public void injectMembers(OrderInfoActivity instance) {  
    // A null target is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderInfoPresenter = orderInfoPresenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but with no null check, so a null instance fails on
   * the field write.
   */
  public static void injectOrderInfoPresenter(OrderInfoActivity instance, Provider<OrderInfoPresenter> orderInfoPresenterProvider) {
    instance.orderInfoPresenter = orderInfoPresenterProvider.get();
  }
}
