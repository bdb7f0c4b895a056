/*
 * Builds a MyDisclaimerPresenter for Dagger. The get method constructs one with the Context taken
 * from contextProvider. It then runs the members injector on it, so networkApi is filled before
 * the presenter is returned. Every get() call creates a new instance.
 */
package asia.com.trailer.views.mine.myDisclaimer;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyDisclaimerPresenter_Factory implements Factory<MyDisclaimerPresenter> {
  private final MembersInjector<MyDisclaimerPresenter> myDisclaimerPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public MyDisclaimerPresenter_Factory(
      MembersInjector<MyDisclaimerPresenter> myDisclaimerPresenterMembersInjector,
      Provider<Context> contextProvider) {  
    // The asserts only check the arguments when assertions are enabled.
    assert myDisclaimerPresenterMembersInjector != null;
    this.myDisclaimerPresenterMembersInjector = myDisclaimerPresenterMembersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyDisclaimerPresenter get() {  
    // The constructor argument is taken first. injectMembers then fills the field-injected
    // networkApi on that same object and returns it.
    return MembersInjectors.injectMembers(
        myDisclaimerPresenterMembersInjector,
        new MyDisclaimerPresenter(contextProvider.get()));
  }

  public static Factory<MyDisclaimerPresenter> create(
      MembersInjector<MyDisclaimerPresenter> myDisclaimerPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new MyDisclaimerPresenter_Factory(myDisclaimerPresenterMembersInjector, contextProvider);
  }
}
