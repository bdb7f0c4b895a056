/*
 * Shared base for the app's Robolectric tests. Each test gets its own backend on
 * CommonUrl.BASEURL's port, started before the test and stopped after it. The helpers drive the
 * app the way a driver does: logIn fills in and submits the login screen, and click performs a
 * click and then lets the main looper run. waitUntil and nextStarted poll, alternately running the
 * looper and sleeping so that the app's background network calls can reply. call queries the
 * backend directly to check what the app reported.
 */
package asia.com.trailer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.injector.network.CommonUrl;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.login.LoginActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import trailerservice.TrailerService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend stand-in at the address the trailer.backend setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seed's driver (stubs/backend/seed.json): offers tow and jump start, starts offline. */
    protected static final String DRIVER_PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    protected TrailerService backend;

    /** The app, with the host knowing the alert sound so that TrailerApp can create its player. */
    public static class SoundApp extends TrailerApp {
        @Override
        public void onCreate() {
            // Every data source is reported as a 1000 ms clip that prepares with no delay, so the
            // player set up in TrailerApp.onCreate finds media info. This must be in place before
            // super.onCreate runs.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            super.onCreate();
        }
    }

    @Before
    public void startBackend() throws Exception {
        // BASEURL must name an explicit port, since the backend is started on that port.
        backend = TrailerService.start(new URL(CommonUrl.BASEURL).getPort());
    }

    @After
    public void stopBackend() {
        backend.stop();
        // ButterKnife's debounced clicks are enabled again by the next main-looper pass.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in through the login screen after a first launch's cache set-up, as a driver does, and
     * returns the intent of the screen it opens.
     */
    protected static Intent logIn(String phone, String password) throws Exception {
        // initCache runs first, as on a first launch, so the login starts from a fresh cache.
        TrailerCacheUtil.initCache();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etUserPassword)).setText(password);
        login.findViewById(R.id.btnLogon).performClick();
        // The login counts as done once the cache reports a logged-in user. The screen it opened
        // is then the next started activity, or null if none was started.
        waitUntil(TrailerCacheUtil::isLogin);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper while the app's background calls answer, until the condition holds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is 10 seconds of real time. Each pass advances the main looper by 100 ms
        // and sleeps 20 ms, so both the background replies and the callbacks they post get a turn.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Waits for the next screen the app starts and returns its intent. */
    protected static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it took, because
        // getNextStartedActivity removes that intent from the queue as it returns it.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks as a driver does: the next click comes after the main looper has run. */
    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Without this idle, ButterKnife's debounce would drop the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The host's fault, not the app's: appcompat's TintResources asks the JVM's system class loader
     * for framework drawables (the upload's ProgressDialog needs one); give it the app's.
     */
    protected static void hostResources(Activity activity) {
        ReflectionHelpers.setField(activity.getResources(), "mClassLoader", activity.getClassLoader());
        ReflectionHelpers.setField(activity.getResources(), "mDrawableInflater", null);
    }

    /** Asks the backend stand-in directly, as the office would. */
    protected static JsonObject call(String path) throws Exception {
        try (InputStream in = new URL(CommonUrl.BASEURL + path).openStream()) {
            // The "\A" delimiter matches only at the start of input, so next returns the whole
            // body as one token; an empty body makes next throw NoSuchElementException. The stream
            // is closed when the try block ends.
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }
}
