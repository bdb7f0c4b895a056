/*
 * Sets MyDisclaimerPresenter's networkApi field from a Provider. The factory runs this right after
 * constructing the presenter. The injectMembers method rejects a null presenter. The static
 * injectNetworkApi does not check for null.
 */
package asia.com.trailer.views.mine.myDisclaimer;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDisclaimerPresenter_MembersInjector implements MembersInjector<MyDisclaimerPresenter> {
  private final Provider<NetworkApi> networkApiProvider;

  public MyDisclaimerPresenter_MembersInjector(Provider<NetworkApi> networkApiProvider) {  
    // Checked only when assertions are enabled.
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<MyDisclaimerPresenter> create(Provider<NetworkApi> networkApiProvider) {
    return new MyDisclaimerPresenter_MembersInjector(networkApiProvider);
  }

  @Override
  public void injectMembers(MyDisclaimerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new value from the provider, so sharing depends on how the provider
    // is scoped.
    instance.networkApi = networkApiProvider.get();
  }

  public static void injectNetworkApi(MyDisclaimerPresenter instance, Provider<NetworkApi> networkApiProvider) {
    instance.networkApi = networkApiProvider.get();
  }
}
