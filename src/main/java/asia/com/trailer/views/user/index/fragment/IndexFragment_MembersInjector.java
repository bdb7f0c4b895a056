/*
 * Sets the fragment's presenter field from a provider. injectMembers rejects a null instance with
 * an explicit NullPointerException before assigning. The static injectIndexFragmentPresenter does
 * the same assignment directly, without the check.
 */
package asia.com.trailer.views.user.index.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
  private final Provider<IndexFragmentPresenter> indexFragmentPresenterProvider;

  public IndexFragment_MembersInjector(
      Provider<IndexFragmentPresenter> indexFragmentPresenterProvider) {
    assert indexFragmentPresenterProvider != null;
    this.indexFragmentPresenterProvider = indexFragmentPresenterProvider;
  }

  public static MembersInjector<IndexFragment> create(
      Provider<IndexFragmentPresenter> indexFragmentPresenterProvider) {
    return new IndexFragment_MembersInjector(indexFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a fresh provider call. When the provider is
    // IndexFragmentPresenter_Factory, each fragment gets its own newly built presenter with
    // networkApi already set.
    instance.indexFragmentPresenter = indexFragmentPresenterProvider.get();
  }

  public static void injectIndexFragmentPresenter(
      IndexFragment instance, Provider<IndexFragmentPresenter> indexFragmentPresenterProvider) {
    instance.indexFragmentPresenter = indexFragmentPresenterProvider.get();
  }
}
