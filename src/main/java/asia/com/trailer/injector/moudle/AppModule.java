/*
 * Supplies the application-wide Context to Dagger under the ContextLife("Application") qualifier.
 */
package asia.com.trailer.injector.moudle;

import android.content.Context;

import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.injector.scopes.ContextLife;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private TrailerApp trailerApp;

    public AppModule(TrailerApp trailerApp) {
        this.trailerApp = trailerApp;
    }

    /**
     * provide context
     *
     * @return Context application
     */
    @ContextLife("Application")
    @Provides
    @Singleton
    public Context provideContext() {
        // Returns the application context rather than the TrailerApp field itself. The Singleton
        // scope means one instance is shared for the component's life.
        return trailerApp.getApplicationContext();
    }

}
