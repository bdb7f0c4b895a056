/*
 * Application holding process-wide statics: the Dagger app component built in the constructor,
 * plus the disk cache helper and the alert player created in onCreate, which also starts the Baidu
 * map SDK and push registration. playMusic and stopMusic drive the shared player and do nothing
 * while it is null, as before onCreate or when MediaPlayer.create failed.
 */
package asia.com.trailer.baseMvp;

import android.app.Application;
import android.media.MediaPlayer;
import android.util.Log;

import asia.com.trailer.R;
import asia.com.trailer.injector.component.AppComponent;
import asia.com.trailer.injector.component.DaggerAppComponent;
import asia.com.trailer.injector.moudle.AppModule;
import asia.com.trailer.utils.cacheUtils.DiskLruCacheHelper;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;

import com.baidu.mapapi.SDKInitializer;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;

/**
 * Application: builds the cache, the app-wide graph and the shared alert sound.
 */
public class TrailerApp extends Application {

    public static AppComponent mAppComponent;
    public static DiskLruCacheHelper diskLruCacheHelper;
    public static MediaPlayer mediaPlayer;

    /**
     * The graph is built with the application itself, so receivers that the host creates before
     * onCreate can already inject themselves.
     */
    public TrailerApp() {
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cache must exist before TrailerCacheUtil is first read; its own copy is refreshed
        // here so a new application instance does not keep the old helper.
        diskLruCacheHelper = new DiskLruCacheHelper(this);
        TrailerCacheUtil.diskLruCacheHelper = diskLruCacheHelper;

        // MediaPlayer.create returns an already prepared player, or null on failure, so the
        // stop-then-prepare cycle in playMusic is valid from the first call.
        mediaPlayer = MediaPlayer.create(this, R.raw.alert);

        SDKInitializer.initialize(this);
        MiPushClient.registerPush(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
    }

    //播放提示音
    public static void playMusic() {
        try {
            // A stopped player must be prepared again before start().
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //停止提示音
    public static void stopMusic() {
        if (mediaPlayer != null) {
            try {
                // stop can throw IllegalStateException in some player states; that is only logged,
                // so callers never see it.
                mediaPlayer.stop();
            } catch (Exception e) {
                Log.d("TrailerApp", e.toString());
            }
        }
    }
}
