/*
 * Builds DisclaimerPresenter instances for Dagger. Each get call creates a new presenter with a
 * context from the provider, then runs the members injector so networkApi is set before the caller
 * receives it.
 */
package asia.com.trailer.views.user.firstLaunchDisclaimer;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DisclaimerPresenter_Factory implements Factory<DisclaimerPresenter> {
    private final MembersInjector<DisclaimerPresenter> disclaimerPresenterMembersInjector;
    private final Provider<Context> contextProvider;


    public DisclaimerPresenter_Factory(MembersInjector<DisclaimerPresenter> disclaimerPresenterMembersInjector, Provider<Context> contextProvider) {
        assert disclaimerPresenterMembersInjector != null;
        this.disclaimerPresenterMembersInjector = disclaimerPresenterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DisclaimerPresenter get() {
        // Construction comes first because the members injector needs an existing object;
        // injectMembers returns that same presenter once it is filled.
        return MembersInjectors.injectMembers(this.disclaimerPresenterMembersInjector, new DisclaimerPresenter(this.contextProvider.get()));
    }

    /**
     * Static entry point, equal to calling the constructor.
     */
    public static Factory<DisclaimerPresenter> create(MembersInjector<DisclaimerPresenter> disclaimerPresenterMembersInjector, Provider<Context> contextProvider) {
        return new DisclaimerPresenter_Factory(disclaimerPresenterMembersInjector, contextProvider);
    }
}
