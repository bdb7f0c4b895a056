/*
 * Builds a MyFragmentPresenter for Dagger. The get method constructs one with the Context from
 * contextProvider and then runs the members injector on it, so networkApi is set before the
 * presenter is returned. Every get() call yields a new instance.
 */
package asia.com.trailer.views.mine.myFragment;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyFragmentPresenter_Factory implements Factory<MyFragmentPresenter> {
  private final MembersInjector<MyFragmentPresenter> myFragmentPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public MyFragmentPresenter_Factory(
      MembersInjector<MyFragmentPresenter> myFragmentPresenterMembersInjector,
      Provider<Context> contextProvider) {  
    // These asserts only take effect when assertions are enabled.
    assert myFragmentPresenterMembersInjector != null;
    this.myFragmentPresenterMembersInjector = myFragmentPresenterMembersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyFragmentPresenter get() {  
    // The construction happens first. Field injection then fills networkApi on that same object,
    // which is returned.
    return MembersInjectors.injectMembers(
        myFragmentPresenterMembersInjector, new MyFragmentPresenter(contextProvider.get()));
  }

  public static Factory<MyFragmentPresenter> create(
      MembersInjector<MyFragmentPresenter> myFragmentPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new MyFragmentPresenter_Factory(myFragmentPresenterMembersInjector, contextProvider);
  }
}
