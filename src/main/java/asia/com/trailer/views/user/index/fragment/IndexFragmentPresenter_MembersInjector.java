/*
 * Fills the presenter's networkApi field from a provider, since that field is injected separately
 * from the constructor. injectMembers rejects a null instance with a NullPointerException before
 * assigning. The static injectNetworkApi does the same assignment without that check.
 */
package asia.com.trailer.views.user.index.fragment;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragmentPresenter_MembersInjector
    implements MembersInjector<IndexFragmentPresenter> {
  private final Provider<NetworkApi> networkApiProvider;

  public IndexFragmentPresenter_MembersInjector(Provider<NetworkApi> networkApiProvider) {
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<IndexFragmentPresenter> create(
      Provider<NetworkApi> networkApiProvider) {
    return new IndexFragmentPresenter_MembersInjector(networkApiProvider);
  }

  @Override
  public void injectMembers(IndexFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether instances share one NetworkApi depends on
    // how that provider is scoped.
    instance.networkApi = networkApiProvider.get();
  }

  public static void injectNetworkApi(
      IndexFragmentPresenter instance, Provider<NetworkApi> networkApiProvider) {
    instance.networkApi = networkApiProvider.get();
  }
}
