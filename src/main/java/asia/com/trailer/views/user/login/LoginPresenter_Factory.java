/*
 * Builds LoginPresenter instances for the dependency graph. Each get call takes a context from the
 * provider and constructs a new presenter. It then runs the members injector, so networkApi is set
 * before the presenter is returned.
 */
package asia.com.trailer.views.user.login;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private final Provider<Context> contextProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> loginPresenterMembersInjector,
                                  Provider<Context> contextProvider) {
        // These checks run only when assertions are enabled; otherwise a null provider fails
        // later, inside get.
        assert loginPresenterMembersInjector != null;
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LoginPresenter get() {
        return MembersInjectors.injectMembers(loginPresenterMembersInjector, new LoginPresenter(contextProvider.get()));
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> loginPresenterMembersInjector,
                                                 Provider<Context> contextProvider) {
        return new LoginPresenter_Factory(loginPresenterMembersInjector, contextProvider);
    }
}
