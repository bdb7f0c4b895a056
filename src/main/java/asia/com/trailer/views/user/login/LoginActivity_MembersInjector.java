/*
 * Sets LoginActivity's loginPresenter field from a Provider each time injectMembers runs, and
 * create is a static factory that calls the same constructor. A null activity throws
 * NullPointerException. The constructor's null check runs only when assertions are enabled.
 */
package asia.com.trailer.views.user.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> loginPresenterProvider) {
      return new LoginActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two activities share one presenter depends on
    // how the provider is scoped.
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
