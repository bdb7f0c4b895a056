/*
 * Fills MyStatePresenter's injected field. injectMembers and the static injectNetworkApi both
 * assign networkApi from the provider, which is asked again on every call, so each injection gets
 * whatever the provider yields at that moment.
 */
package asia.com.trailer.views.order.myState;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyStatePresenter_MembersInjector
    implements MembersInjector<MyStatePresenter> {
  private final Provider<NetworkApi> networkApiProvider;

  public MyStatePresenter_MembersInjector(Provider<NetworkApi> networkApiProvider) {
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<MyStatePresenter> create(
      Provider<NetworkApi> networkApiProvider) {
    return new MyStatePresenter_MembersInjector(networkApiProvider);
  }

  @Override
  public void injectMembers(MyStatePresenter instance) {
    // Only this method rejects null; injectNetworkApi throws NullPointerException on the field
    // write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkApi = networkApiProvider.get();
  }

  public static void injectNetworkApi(
      MyStatePresenter instance, Provider<NetworkApi> networkApiProvider) {
    instance.networkApi = networkApiProvider.get();
  }
}
