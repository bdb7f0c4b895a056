/*
 * Sets the networkApi field of a DisclaimerPresenter from a stored Provider; the factory runs this
 * right after the constructor.
 */
package asia.com.trailer.views.user.firstLaunchDisclaimer;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisclaimerPresenter_MembersInjector implements MembersInjector<DisclaimerPresenter> {
    private final Provider<NetworkApi> networkApiProvider;

    public DisclaimerPresenter_MembersInjector(Provider<NetworkApi> networkApiProvider) {
        assert networkApiProvider != null;
        this.networkApiProvider = networkApiProvider;
    }

    public static MembersInjector<DisclaimerPresenter> create(Provider<NetworkApi> networkApiProvider) {
        return new DisclaimerPresenter_MembersInjector(networkApiProvider);
    }


    @Override
    public void injectMembers(DisclaimerPresenter instance) {
        // A null presenter throws NullPointerException. Otherwise the provider is asked on every
        // call, so repeated injection replaces the field with whatever the provider returns next.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.networkApi = this.networkApiProvider.get();
        }
    }

    /**
     * Static form that takes the provider on each call instead of storing it.
     */
    public static void injectNetworkApi(DisclaimerPresenter instance, Provider<NetworkApi> networkApiProvider) {
        instance.networkApi = networkApiProvider.get();
    }
}
