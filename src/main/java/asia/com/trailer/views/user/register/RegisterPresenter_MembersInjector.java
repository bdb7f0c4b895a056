/*
 * Sets the networkApi field of a RegisterPresenter for Dagger, taking the value from a Provider
 * each time injection runs. injectMembers rejects a null target, while the static injectNetworkApi
 * makes the same assignment without that check.
 */
package asia.com.trailer.views.user.register;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<NetworkApi> networkApiProvider;

  public RegisterPresenter_MembersInjector(Provider<NetworkApi> networkApiProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at injection.
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<RegisterPresenter> create(Provider<NetworkApi> networkApiProvider) {
      return new RegisterPresenter_MembersInjector(networkApiProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkApi = networkApiProvider.get();
  }

  public static void injectNetworkApi(RegisterPresenter instance, Provider<NetworkApi> networkApiProvider) {
    instance.networkApi = networkApiProvider.get();
  }
}
