/*
 * Sets MyFragmentPresenter's networkApi field from a Provider. The factory runs this right after
 * construction. The injectMembers method rejects a null presenter. The static injectNetworkApi
 * writes the field without that check.
 */
package asia.com.trailer.views.mine.myFragment;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragmentPresenter_MembersInjector implements MembersInjector<MyFragmentPresenter> {
  private final Provider<NetworkApi> networkApiProvider;

  public MyFragmentPresenter_MembersInjector(Provider<NetworkApi> networkApiProvider) {  
    // Checked only when assertions are enabled.
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<MyFragmentPresenter> create(Provider<NetworkApi> networkApiProvider) {
    return new MyFragmentPresenter_MembersInjector(networkApiProvider);
  }

  @Override
  public void injectMembers(MyFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from the provider.
    instance.networkApi = networkApiProvider.get();
  }

  public static void injectNetworkApi(MyFragmentPresenter instance, Provider<NetworkApi> networkApiProvider) {
    instance.networkApi = networkApiProvider.get();
  }
}
