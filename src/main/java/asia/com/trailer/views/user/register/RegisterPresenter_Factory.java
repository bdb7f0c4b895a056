/*
 * Builds RegisterPresenter instances: get takes a context from the provider, constructs the
 * presenter and runs the members injector on it, so networkApi is filled before it is returned.
 * create is the static way to obtain a factory.
 */
package asia.com.trailer.views.user.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
    private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;
    private final Provider<Context> contextProvider;
    public RegisterPresenter_Factory(MembersInjector<RegisterPresenter> registerPresenterMembersInjector, Provider<Context> contextProvider) {
        // The null checks are assertions, active only when the runtime enables them.
        assert registerPresenterMembersInjector != null;
        this.registerPresenterMembersInjector = registerPresenterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public RegisterPresenter get() {
        // Every call yields a new presenter; the factory itself keeps no instance.
        return MembersInjectors.injectMembers(registerPresenterMembersInjector, new RegisterPresenter(contextProvider.get()));    }

    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
                                                    Provider<Context> contextProvider) {
        return new RegisterPresenter_Factory(registerPresenterMembersInjector, contextProvider);
    }
}
