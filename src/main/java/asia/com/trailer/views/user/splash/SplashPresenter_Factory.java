/*
 * Builds a SplashPresenter for Dagger in two steps. It first constructs the presenter with the
 * context from contextProvider, then runs the members injector to fill the injected fields, so
 * those fields are still null while the constructor runs. Each call to get() produces a new
 * presenter.
 */
package asia.com.trailer.views.user.splash;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;
  private final Provider<Context> contextProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert splashPresenterMembersInjector != null;
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    // injectMembers hands back the same instance it was given once injection is done.
    return MembersInjectors.<SplashPresenter>injectMembers(
        splashPresenterMembersInjector, new SplashPresenter(contextProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new SplashPresenter_Factory(splashPresenterMembersInjector, contextProvider);
  }
}
