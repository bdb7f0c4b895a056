/*
 * A Dagger member injector that puts a MyStatePresenter from its provider into MyStateFragment's
 * myStatePresenter field. Each injectMembers call takes a new get() from the provider, and a null
 * fragment throws NullPointerException. The static injectMyStatePresenter sets the same field
 * without that null check.
 */
package asia.com.trailer.views.order.myState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyStateFragment_MembersInjector implements MembersInjector<MyStateFragment> {
  private final Provider<MyStatePresenter> myStatePresenterProvider;

  public MyStateFragment_MembersInjector(Provider<MyStatePresenter> myStatePresenterProvider) {  
    // The assert only runs when assertions are enabled, so a null provider otherwise surfaces
    // later, at get().
    assert myStatePresenterProvider != null;
    this.myStatePresenterProvider = myStatePresenterProvider;
  }

  public static MembersInjector<MyStateFragment> create(Provider<MyStatePresenter> myStatePresenterProvider) {  
      return new MyStateFragment_MembersInjector(myStatePresenterProvider);
  }

  @Override
  public void injectMembers(MyStateFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myStatePresenter = myStatePresenterProvider.get();
  }

  public static void injectMyStatePresenter(MyStateFragment instance, Provider<MyStatePresenter> myStatePresenterProvider) {  
    instance.myStatePresenter = myStatePresenterProvider.get();
  }
}
