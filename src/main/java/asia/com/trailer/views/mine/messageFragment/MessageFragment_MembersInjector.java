/*
 * Dagger members injector that gives MessageFragment its presenter. injectMembers pulls a
 * presenter from the provider and writes it into the fragment's field, so that initInjector can
 * attach the fragment to it afterward.
 */
package asia.com.trailer.views.mine.messageFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessageFragmentPresenter> messageFragmentPresenterProvider;

  public MessageFragment_MembersInjector(
      Provider<MessageFragmentPresenter> messageFragmentPresenterProvider) {
    assert messageFragmentPresenterProvider != null;
    this.messageFragmentPresenterProvider = messageFragmentPresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessageFragmentPresenter> messageFragmentPresenterProvider) {
    return new MessageFragment_MembersInjector(messageFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // Null targets are refused before the provider is called, so no presenter is created for them.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageFragmentPresenter = messageFragmentPresenterProvider.get();
  }

  /**
   * Performs the same field write as injectMembers, without the null check, for callers that
   * inject this single field.
   */
  public static void injectMessageFragmentPresenter(
      MessageFragment instance, Provider<MessageFragmentPresenter> messageFragmentPresenterProvider) {
    instance.messageFragmentPresenter = messageFragmentPresenterProvider.get();
  }
}
