/*
 * Sets RegisterActivity's registerPresenter field from a Provider each time injectMembers runs,
 * and create is a static factory that calls the same constructor. Injecting into a null activity
 * throws NullPointerException. The constructor's null check on the provider runs only when
 * assertions are enabled.
 */
package asia.com.trailer.views.user.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> registerPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> registerPresenterProvider) {
    assert registerPresenterProvider != null;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> registerPresenterProvider) {
      return new RegisterActivity_MembersInjector(registerPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so sharing of the presenter depends on how the
    // provider is scoped.
    instance.registerPresenter = registerPresenterProvider.get();
  }
}
