/*
 * Sets networkApi on an IndexActivityPresenter from a stored Provider; the factory runs this step
 * right after construction.
 */
package asia.com.trailer.views.user.index.activity;

import asia.com.trailer.injector.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Activity presenter members injector
 */

public final class IndexActivityPresenter_MembersInjector implements MembersInjector<IndexActivityPresenter> {
    private final Provider<NetworkApi> networkApiProvider;

    public IndexActivityPresenter_MembersInjector(Provider<NetworkApi> networkApiProvider) {
        assert networkApiProvider != null;
        this.networkApiProvider = networkApiProvider;
    }

    public static MembersInjector<IndexActivityPresenter> create(Provider<NetworkApi> networkApiProvider) {
        return new IndexActivityPresenter_MembersInjector(networkApiProvider);
    }

    @Override
    public void injectMembers(IndexActivityPresenter instance) {
        // A null presenter throws NullPointerException. Otherwise the provider is asked on each
        // call, and its result replaces any earlier value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.networkApi = this.networkApiProvider.get();
        }
    }

    /**
     * Static form that takes the provider on each call rather than a stored one.
     */
    public static void injectNetworkApi(IndexActivityPresenter instance, Provider<NetworkApi> networkApiProvider) {
        instance.networkApi = networkApiProvider.get();
    }
}
