/*
 * Builds a new OrderInfoPresenter on each get. It takes a Context from the provider for the
 * constructor, then runs the members injector so that networkApi is set before the instance is
 * returned. create is a static shorthand for the constructor.
 */
package asia.com.trailer.views.order.orderInfo;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderInfoPresenter_Factory implements Factory<OrderInfoPresenter> {
  private final MembersInjector<OrderInfoPresenter> orderInfoPresenterMembersInjector;
  private final Provider<Context> contextProvider;

  public OrderInfoPresenter_Factory(MembersInjector<OrderInfoPresenter> orderInfoPresenterMembersInjector, Provider<Context> contextProvider) {  
    // Both dependencies are checked only by assert, which runs only when Java assertions are
    // enabled.
    assert orderInfoPresenterMembersInjector != null;
    this.orderInfoPresenterMembersInjector = orderInfoPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderInfoPresenter get() {  
    return MembersInjectors.injectMembers(orderInfoPresenterMembersInjector, new OrderInfoPresenter(contextProvider.get()));
  }

  public static Factory<OrderInfoPresenter> create(MembersInjector<OrderInfoPresenter> orderInfoPresenterMembersInjector, Provider<Context> contextProvider) {  
    return new OrderInfoPresenter_Factory(orderInfoPresenterMembersInjector, contextProvider);
  }
}
