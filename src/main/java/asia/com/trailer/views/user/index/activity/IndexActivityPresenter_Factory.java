/*
 * Creates IndexActivityPresenter instances for Dagger. get builds a new presenter with a context
 * from the provider, then runs the members injector so networkApi is set before the presenter is
 * returned. No instance is kept, so each call yields a fresh one.
 */
package asia.com.trailer.views.user.index.activity;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Activity presenter factory
 */

public final class IndexActivityPresenter_Factory implements Factory<IndexActivityPresenter> {
    private final MembersInjector<IndexActivityPresenter> indexActivityPresenterMembersInjector;
    private final Provider<Context> contextProvider;

    public IndexActivityPresenter_Factory(MembersInjector<IndexActivityPresenter> indexActivityPresenterMembersInjector, Provider<Context> contextProvider) {
        assert indexActivityPresenterMembersInjector != null;
        this.indexActivityPresenterMembersInjector = indexActivityPresenterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public IndexActivityPresenter get() {
        // The constructor runs first because injection needs an existing object; injectMembers
        // returns that same presenter.
        return MembersInjectors.injectMembers(this.indexActivityPresenterMembersInjector, new IndexActivityPresenter(this.contextProvider.get()));
    }

    /**
     * Static entry point, equal to calling the constructor.
     */
    public static Factory<IndexActivityPresenter> create(MembersInjector<IndexActivityPresenter> indexActivityPresenterMembersInjector, Provider<Context> contextProvider) {
        return new IndexActivityPresenter_Factory(indexActivityPresenterMembersInjector, contextProvider);
    }
}
