/*
 * Dagger members injector that sets MessageFragmentPresenter's networkApi field from a provider,
 * once per injectMembers call.
 */
package asia.com.trailer.views.mine.messageFragment;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragmentPresenter_MembersInjector
    implements MembersInjector<MessageFragmentPresenter> {
  private final Provider<NetworkApi> networkApiProvider;

  public MessageFragmentPresenter_MembersInjector(Provider<NetworkApi> networkApiProvider) {
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<MessageFragmentPresenter> create(
      Provider<NetworkApi> networkApiProvider) {
    return new MessageFragmentPresenter_MembersInjector(networkApiProvider);
  }

  @Override
  public void injectMembers(MessageFragmentPresenter instance) {
    // A null instance is rejected with a NullPointerException; the static injectNetworkApi below
    // has no such check and fails on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkApi = networkApiProvider.get();
  }

  public static void injectNetworkApi(
      MessageFragmentPresenter instance, Provider<NetworkApi> networkApiProvider) {
    instance.networkApi = networkApiProvider.get();
  }
}
