/*
 * Dagger module that supplies the Activity passed to its constructor, both as an Activity and as a
 * Context.
 */
package asia.com.trailer.injector.moudle;

import android.app.Activity;
import android.content.Context;

import asia.com.trailer.injector.scopes.ContextLife;
import asia.com.trailer.injector.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    /**
     * provide Activity
     *
     * @return Activity
     */
    @ContextLife("Activity")
    @PerActivity
    @Provides
    public Context provideContext() {
        // The ContextLife("Activity") qualifier keeps this binding apart from AppModule's
        // Application context. PerActivity gives one instance per component.
        return mActivity;
    }

    /**
     * provide Activity
     *
     * @return Activity
     */
    @PerActivity
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }
}
