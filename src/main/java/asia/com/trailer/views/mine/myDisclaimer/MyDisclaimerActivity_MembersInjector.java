/*
 * Fills MyDisclaimerActivity's injected presenter field from a Provider. The injectMembers method
 * does this for the component after a null check. The static injectMyDisclaimerPresenter sets the
 * same field without that check. Each call takes a new get() from the provider, so whether
 * activities share a presenter is up to the provider.
 */
package asia.com.trailer.views.mine.myDisclaimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDisclaimerActivity_MembersInjector implements MembersInjector<MyDisclaimerActivity> {
  private final Provider<MyDisclaimerPresenter> myDisclaimerPresenterProvider;

  public MyDisclaimerActivity_MembersInjector(
      Provider<MyDisclaimerPresenter> myDisclaimerPresenterProvider) {  
    // The assert only runs when assertions are enabled. Otherwise a null provider first fails at
    // get().
    assert myDisclaimerPresenterProvider != null;
    this.myDisclaimerPresenterProvider = myDisclaimerPresenterProvider;
  }

  public static MembersInjector<MyDisclaimerActivity> create(
      Provider<MyDisclaimerPresenter> myDisclaimerPresenterProvider) {
    return new MyDisclaimerActivity_MembersInjector(myDisclaimerPresenterProvider);
  }

  @Override
  public void injectMembers(MyDisclaimerActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myDisclaimerPresenter = myDisclaimerPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectMyDisclaimerPresenter(
      MyDisclaimerActivity instance, Provider<MyDisclaimerPresenter> myDisclaimerPresenterProvider) {
    instance.myDisclaimerPresenter = myDisclaimerPresenterProvider.get();
  }
}
