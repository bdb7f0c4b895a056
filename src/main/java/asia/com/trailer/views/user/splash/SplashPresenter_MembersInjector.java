/*
 * Sets SplashPresenter's networkApi from a Provider for Dagger. injectMembers rejects a null
 * presenter, while the static injectNetworkApi assigns without that check.
 */
package asia.com.trailer.views.user.splash;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<NetworkApi> networkApiProvider;

  public SplashPresenter_MembersInjector(Provider<NetworkApi> networkApiProvider) {
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<SplashPresenter> create(Provider<NetworkApi> networkApiProvider) {
      return new SplashPresenter_MembersInjector(networkApiProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so the presenter keeps whatever instance it
    // returns at that moment.
    instance.networkApi = networkApiProvider.get();
  }

  public static void injectNetworkApi(SplashPresenter instance, Provider<NetworkApi> networkApiProvider) {
    instance.networkApi = networkApiProvider.get();
  }
}
