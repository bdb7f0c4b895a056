/*
 * Builds presenter instances for Dagger. Each get call constructs a new IndexFragmentPresenter
 * with a Context from the provider and then runs the members injector on it, so networkApi is set
 * before the instance is returned. create is a static way to make the same factory.
 */
package asia.com.trailer.views.user.index.fragment;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IndexFragmentPresenter_Factory implements Factory<IndexFragmentPresenter> {
  private final MembersInjector<IndexFragmentPresenter> indexFragmentPresenterMembersInjector;
  private final Provider<Context> contextProvider;

  public IndexFragmentPresenter_Factory(
      MembersInjector<IndexFragmentPresenter> indexFragmentPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is not
    // caught here.
    assert indexFragmentPresenterMembersInjector != null;
    this.indexFragmentPresenterMembersInjector = indexFragmentPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IndexFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        indexFragmentPresenterMembersInjector, new IndexFragmentPresenter(contextProvider.get()));
  }

  public static Factory<IndexFragmentPresenter> create(
      MembersInjector<IndexFragmentPresenter> indexFragmentPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new IndexFragmentPresenter_Factory(
        indexFragmentPresenterMembersInjector, contextProvider);
  }
}
