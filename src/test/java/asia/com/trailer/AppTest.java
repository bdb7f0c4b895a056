package asia.com.trailer;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import asia.com.trailer.injector.network.CommonUrl;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import trailerservice.TrailerService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend stand-in at the address the trailer.backend setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seed's driver (stubs/backend/seed.json): offers tow and jump start, starts resting. */
    protected static final String DRIVER_PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    protected TrailerService backend;

    @Before
    public void startBackend() throws Exception {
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
        TrailerCacheUtil.initCache();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etUserPassword)).setText(password);
        login.findViewById(R.id.btnLogon).performClick();
        waitUntil(TrailerCacheUtil::isLogin);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper while the app's background calls answer, until the condition holds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
