/*
 * Fills MyFragment's injected presenter field from a Provider. The injectMembers method checks for
 * a null fragment first, while the static injectMyFragmentPresenter does not. Each call takes a
 * new get() from the provider, so whether fragments share a presenter depends on the provider.
 */
package asia.com.trailer.views.mine.myFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyFragmentPresenter> myFragmentPresenterProvider;

  public MyFragment_MembersInjector(
      Provider<MyFragmentPresenter> myFragmentPresenterProvider) {  
    // Only checked when assertions are enabled. Otherwise a null provider fails later at get().
    assert myFragmentPresenterProvider != null;
    this.myFragmentPresenterProvider = myFragmentPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<MyFragmentPresenter> myFragmentPresenterProvider) {
    return new MyFragment_MembersInjector(myFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // A null fragment is rejected before its field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myFragmentPresenter = myFragmentPresenterProvider.get();
  }

  public static void injectMyFragmentPresenter(
      MyFragment instance, Provider<MyFragmentPresenter> myFragmentPresenterProvider) {
    instance.myFragmentPresenter = myFragmentPresenterProvider.get();
  }
}
