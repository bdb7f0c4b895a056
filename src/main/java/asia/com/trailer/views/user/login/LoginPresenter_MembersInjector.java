/*
 * Fills LoginPresenter's injected networkApi field from a provider; the factory calls
 * injectMembers right after constructing each presenter.
 */
package asia.com.trailer.views.user.login;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<NetworkApi> networkApiProvider;

    public LoginPresenter_MembersInjector(Provider<NetworkApi> networkApiProvider) {
        assert networkApiProvider != null;
        this.networkApiProvider = networkApiProvider;
    }

    public static MembersInjector<LoginPresenter> create(Provider<NetworkApi> networkApiProvider) {
        return new LoginPresenter_MembersInjector(networkApiProvider);
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        // A null instance is rejected with a message rather than failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.networkApi = networkApiProvider.get();
    }

    /**
     * Static form that sets the same field without the null check, so a null instance throws a
     * bare NullPointerException.
     */
    public static void injectNetworkApi(LoginPresenter instance, Provider<NetworkApi> networkApiProvider) {
        instance.networkApi = networkApiProvider.get();
    }
}
