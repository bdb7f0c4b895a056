/*
 * Fills the presenter field of a DisclaimerActivity through Dagger's MembersInjector interface,
 * using a Provider that is stored when the injector is built.
 */
package asia.com.trailer.views.user.firstLaunchDisclaimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisclaimerActivity_MembersInjector implements MembersInjector<DisclaimerActivity> {
    private final Provider<DisclaimerPresenter> disclaimerPresenterProvider;

    public DisclaimerActivity_MembersInjector(Provider<DisclaimerPresenter> disclaimerPresenterProvider) {
        assert disclaimerPresenterProvider != null;
        this.disclaimerPresenterProvider = disclaimerPresenterProvider;
    }

    /**
     * Static entry point that wraps the given provider, the same as calling the constructor.
     */
    public static MembersInjector<DisclaimerActivity> create(Provider<DisclaimerPresenter> disclaimerPresenterProvider) {
        return new DisclaimerActivity_MembersInjector(disclaimerPresenterProvider);
    }


    @Override
    public void injectMembers(DisclaimerActivity instance) {
        // A null activity throws NullPointerException before the provider is asked. Otherwise each
        // call asks the provider again, so the field gets whatever instance it returns at that
        // moment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.disclaimerPresenter = this.disclaimerPresenterProvider.get();
        }
    }

    public static void injectDisclaimerPresenter(DisclaimerActivity instance, Provider<DisclaimerPresenter> disclaimerPresenterProvider) {
        instance.disclaimerPresenter = disclaimerPresenterProvider.get();
    }
}
