/*
 * Builds an object graph for four fragments on top of an AppComponent, taking a FragmentModule and
 * an AppComponent, both required. initialize bridges the AppComponent's Context and NetworkApi
 * into providers, then for each fragment chains a presenter members injector, a presenter factory
 * and a fragment members injector, in that order because each step captures the provider made by
 * the step before. Injecting a fragment therefore supplies a presenter built with the
 * FragmentModule's context and filled with the AppComponent's NetworkApi. The FragmentModule's
 * context and activity are cached per component, while the presenter providers are not wrapped in
 * ScopedProvider.
 */
package asia.com.trailer.injector.component;

import android.app.Activity;
import android.content.Context;

import asia.com.trailer.injector.moudle.FragmentModule;
import asia.com.trailer.injector.moudle.FragmentModule_ProvideActivityFactory;
import asia.com.trailer.injector.moudle.FragmentModule_ProvideContextFactory;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.views.mine.messageFragment.MessageFragment;
import asia.com.trailer.views.mine.messageFragment.MessageFragmentPresenter;
import asia.com.trailer.views.mine.messageFragment.MessageFragmentPresenter_Factory;
import asia.com.trailer.views.mine.messageFragment.MessageFragmentPresenter_MembersInjector;
import asia.com.trailer.views.mine.messageFragment.MessageFragment_MembersInjector;
import asia.com.trailer.views.mine.myFragment.MyFragment;
import asia.com.trailer.views.mine.myFragment.MyFragmentPresenter;
import asia.com.trailer.views.mine.myFragment.MyFragmentPresenter_Factory;
import asia.com.trailer.views.mine.myFragment.MyFragmentPresenter_MembersInjector;
import asia.com.trailer.views.mine.myFragment.MyFragment_MembersInjector;
import asia.com.trailer.views.order.myState.MyStateFragment;
import asia.com.trailer.views.order.myState.MyStateFragment_MembersInjector;
import asia.com.trailer.views.order.myState.MyStatePresenter;
import asia.com.trailer.views.order.myState.MyStatePresenter_Factory;
import asia.com.trailer.views.order.myState.MyStatePresenter_MembersInjector;
import asia.com.trailer.views.user.index.fragment.IndexFragment;
import asia.com.trailer.views.user.index.fragment.IndexFragmentPresenter;
import asia.com.trailer.views.user.index.fragment.IndexFragmentPresenter_Factory;
import asia.com.trailer.views.user.index.fragment.IndexFragmentPresenter_MembersInjector;
import asia.com.trailer.views.user.index.fragment.IndexFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<IndexFragmentPresenter> indexFragmentPresenterProvider;

  private MembersInjector<IndexFragment> indexFragmentMembersInjector;

  private Provider<MyStatePresenter> myStatePresenterProvider;

  private MembersInjector<MyStateFragment> myStateFragmentMembersInjector;

  private Provider<MessageFragmentPresenter> messageFragmentPresenterProvider;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private Provider<MyFragmentPresenter> myFragmentPresenterProvider;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  /**
   * Bridge to AppComponent.getContext; unlike provideContextProvider it is not cached here and
   * calls through on every get.
   */
  private Provider<Context> getContextProvider;

  /**
   * Scoped context from the FragmentModule; each presenter factory receives this one rather than
   * the AppComponent context, and getActivityContext returns it.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  /**
   * Bridge to the AppComponent's NetworkApi, called on each get; every presenter members injector
   * uses it.
   */
  private Provider<NetworkApi> getNetworkApiProvider;

  private MembersInjector<IndexFragmentPresenter> indexFragmentPresenterMembersInjector;

  private MembersInjector<MyStatePresenter> myStatePresenterMembersInjector;

  private MembersInjector<MessageFragmentPresenter> messageFragmentPresenterMembersInjector;

  private MembersInjector<MyFragmentPresenter> myFragmentPresenterMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.appComponent into its own field when initialize runs,
    // so later changes to the Builder do not reach this component.
    this.getContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // checkNotNull turns a null Context from the AppComponent into a NullPointerException
            // with this message instead of passing null on.
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideContextProvider =
        ScopedProvider.create(FragmentModule_ProvideContextFactory.create(builder.fragmentModule));

    this.provideActivityProvider =
        ScopedProvider.create(
            FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    this.getNetworkApiProvider =
        new Factory<NetworkApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NetworkApi get() {
            return Preconditions.checkNotNull(
                appComponent.getNetworkApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each fragment's chain runs in the same order: presenter injector first, then the presenter
    // factory that takes it together with the activity context, then the fragment injector that
    // takes that factory; any reordering would hand a null field to a later create call.
    this.indexFragmentPresenterMembersInjector =
        IndexFragmentPresenter_MembersInjector.create(getNetworkApiProvider);

    // Not wrapped in ScopedProvider, so this component does not hold on to a presenter between get
    // calls.
    this.indexFragmentPresenterProvider =
        IndexFragmentPresenter_Factory.create(
            indexFragmentPresenterMembersInjector, provideContextProvider);

    this.indexFragmentMembersInjector =
        IndexFragment_MembersInjector.create(indexFragmentPresenterProvider);

    this.myStatePresenterMembersInjector =
        MyStatePresenter_MembersInjector.create(getNetworkApiProvider);

    this.myStatePresenterProvider =
        MyStatePresenter_Factory.create(
            myStatePresenterMembersInjector, provideContextProvider);

    this.myStateFragmentMembersInjector =
        MyStateFragment_MembersInjector.create(myStatePresenterProvider);

    this.messageFragmentPresenterMembersInjector =
        MessageFragmentPresenter_MembersInjector.create(getNetworkApiProvider);

    this.messageFragmentPresenterProvider =
        MessageFragmentPresenter_Factory.create(
            messageFragmentPresenterMembersInjector, provideContextProvider);

    this.messageFragmentMembersInjector =
        MessageFragment_MembersInjector.create(messageFragmentPresenterProvider);

    this.myFragmentPresenterMembersInjector =
        MyFragmentPresenter_MembersInjector.create(getNetworkApiProvider);

    this.myFragmentPresenterProvider =
        MyFragmentPresenter_Factory.create(
            myFragmentPresenterMembersInjector, provideContextProvider);

    this.myFragmentMembersInjector =
        MyFragment_MembersInjector.create(myFragmentPresenterProvider);
  }

  @Override
  public Context getContext() {
    return getContextProvider.get();
  }

  /**
   * Returns the FragmentModule's cached context, which is a separate provider from the
   * AppComponent context that getContext returns.
   */
  @Override
  public Context getActivityContext() {
    return provideContextProvider.get();
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Fills the fragment's members through the chain set up in initialize, which supplies its
   * presenter.
   */
  @Override
  public void inject(IndexFragment indexFragment) {
    indexFragmentMembersInjector.injectMembers(indexFragment);
  }

  @Override
  public void inject(MyStateFragment myStateFragment) {
    myStateFragmentMembersInjector.injectMembers(myStateFragment);
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    messageFragmentMembersInjector.injectMembers(messageFragment);
  }

  @Override
  public void inject(MyFragment myFragment) {
    myFragmentMembersInjector.injectMembers(myFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Unlike DaggerAppComponent.Builder, neither dependency has a default: a missing
     * FragmentModule or AppComponent throws IllegalStateException, and FragmentModule is checked
     * first.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * The AppComponent is held by reference; NetworkApi and Context are fetched from it each time
     * a bridge provider's get runs.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
