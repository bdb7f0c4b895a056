/*
 * Fills IndexActivity's presenter field from a stored Provider. IndexActivity reads that field
 * right after its component's inject call in initInjector, so the field must be set by then.
 */
package asia.com.trailer.views.user.index.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Activity members injector
 */

public final class IndexActivity_MembersInjector implements MembersInjector<IndexActivity> {
    private final Provider<IndexActivityPresenter> indexActivityPresenterProvider;

    public IndexActivity_MembersInjector(Provider<IndexActivityPresenter> indexActivityPresenterProvider) {
        assert indexActivityPresenterProvider != null;
        this.indexActivityPresenterProvider = indexActivityPresenterProvider;
    }

    public static MembersInjector<IndexActivity> create(Provider<IndexActivityPresenter> indexActivityPresenterProvider) {
        return new IndexActivity_MembersInjector(indexActivityPresenterProvider);
    }

    @Override
    public void injectMembers(IndexActivity instance) {
        // A null activity throws NullPointerException before the provider is used. Otherwise each
        // call asks the provider again.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.indexActivityPresenter = this.indexActivityPresenterProvider.get();
        }
    }

    /**
     * Static form that takes the provider on each call.
     */
    public static void injectIndexActivityPresenter(IndexActivity instance, Provider<IndexActivityPresenter> indexActivityPresenterProvider) {
        instance.indexActivityPresenter = indexActivityPresenterProvider.get();
    }
}
