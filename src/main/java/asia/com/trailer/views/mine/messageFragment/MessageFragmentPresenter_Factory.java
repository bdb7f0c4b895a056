/*
 * Dagger factory that builds a new MessageFragmentPresenter on each get call. It constructs the
 * presenter with the Context from its provider, then runs the members injector to fill the
 * injected fields, such as networkApi.
 */
package asia.com.trailer.views.mine.messageFragment;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageFragmentPresenter_Factory implements Factory<MessageFragmentPresenter> {
  private final MembersInjector<MessageFragmentPresenter> messageFragmentPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public MessageFragmentPresenter_Factory(
      MembersInjector<MessageFragmentPresenter> messageFragmentPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // These checks run only when assertions are enabled; otherwise null arguments are accepted
    // here and fail later, when get uses them.
    assert messageFragmentPresenterMembersInjector != null;
    this.messageFragmentPresenterMembersInjector = messageFragmentPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        messageFragmentPresenterMembersInjector,
        new MessageFragmentPresenter(contextProvider.get()));
  }

  public static Factory<MessageFragmentPresenter> create(
      MembersInjector<MessageFragmentPresenter> messageFragmentPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new MessageFragmentPresenter_Factory(
        messageFragmentPresenterMembersInjector, contextProvider);
  }
}
