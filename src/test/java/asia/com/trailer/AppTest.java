package asia.com.trailer;

import android.os.Looper;

import asia.com.trailer.injector.network.CommonUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    protected TrailerService backend;

    @Before
    public void startBackend() throws Exception {
        backend = TrailerService.start(new URL(CommonUrl.BASEURL).getPort());
    }

    @After
    public void stopBackend() {
        backend.stop();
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
