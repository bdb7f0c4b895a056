/*
 * Builds MyStatePresenter for Dagger. get constructs a presenter with the Context from the
 * provider and then passes it to the members injector, which sets networkApi, so every instance it
 * returns already has its network field filled.
 */
package asia.com.trailer.views.order.myState;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyStatePresenter_Factory implements Factory<MyStatePresenter> {
  private final MembersInjector<MyStatePresenter> myStatePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public MyStatePresenter_Factory(
      MembersInjector<MyStatePresenter> myStatePresenterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored as given.
    assert myStatePresenterMembersInjector != null;
    this.myStatePresenterMembersInjector = myStatePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyStatePresenter get() {
    // Each call builds a new presenter; nothing is cached between calls.
    return MembersInjectors.injectMembers(
        myStatePresenterMembersInjector, new MyStatePresenter(contextProvider.get()));
  }

  public static Factory<MyStatePresenter> create(
      MembersInjector<MyStatePresenter> myStatePresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new MyStatePresenter_Factory(myStatePresenterMembersInjector, contextProvider);
  }
}
