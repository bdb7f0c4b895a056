/*
 * Dagger module that binds a fragment's host activity both as Activity and as the
 * ContextLife("Activity") Context, reading it from the fragment captured at construction, once per
 * fragment scope.
 */
package asia.com.trailer.injector.moudle;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.injector.scopes.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * provide the fragment's Activity as Context
     *
     * @return Context activity
     */
    @ContextLife("Activity")
    @PerFragment
    @Provides
    public Context provideContext() {
        // getActivity() is null while detached, and the factories reject null, so inject only
        // while attached.
        return mFragment.getActivity();
    }

    /**
     * provide Activity
     *
     * @return Activity
     */
    @PerFragment
    @Provides
    public Activity provideActivity() {
        return mFragment.getActivity();
    }
}
