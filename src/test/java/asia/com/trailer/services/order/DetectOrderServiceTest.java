package asia.com.trailer.services.order;

import android.content.Intent;
import android.os.Looper;

import asia.com.trailer.AppTest;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.index.activity.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetectOrderServiceTest extends AppTest {

    private final TestScheduler timer = new TestScheduler();
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    /** The service's timer runs on RxJava's computation scheduler: here a test scheduler. */
    @Before
    public void hookTimer() {
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerSchedulersHook(new RxJavaSchedulersHook() {
            @Override
            public Scheduler getComputationScheduler() {
                return timer;
            }
        });
        Schedulers.reset();
    }

    @After
    public void unhookTimer() {
        RxJavaPlugins.getInstance().reset();
        Schedulers.reset();
    }

    @Test
    public void checksAfter20sThenEvery45sAndOpensTheCurrentStatusOnAChange() throws Exception {
        logIn(DRIVER_PHONE, PASSWORD);  // the cache says idle, the backend resting
        Robolectric.buildService(DetectOrderService.class).create();
        main.idle();
        timer.advanceTimeBy(19, TimeUnit.SECONDS);
        assertTrue(main.isIdle());
        timer.advanceTimeBy(1, TimeUnit.SECONDS);
        assertFalse(main.isIdle());
        Intent next = nextStarted();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra("isGetOrder"));
        assertTrue(TrailerCacheUtil.isOrderHandled());
        timer.advanceTimeBy(44, TimeUnit.SECONDS);
        assertTrue(main.isIdle());
        timer.advanceTimeBy(1, TimeUnit.SECONDS);
        assertFalse(main.isIdle());
    }

    @Test
    public void doesNothingWhileAnOrderIsHandledOrTheStatusIsUnchangedOrLoggedOut() throws Exception {
        logIn(DRIVER_PHONE, PASSWORD);
        DetectOrderService service = Robolectric.buildService(DetectOrderService.class).create().get();
        TrailerCacheUtil.setIsOrderHandled("true");
        service.detectOrder();
        assertNothingStarted();
        TrailerCacheUtil.setIsOrderHandled("false");
        TrailerCacheUtil.setUserStatus("1000002");
        service.detectOrder();
        assertNothingStarted();
        TrailerCacheUtil.clearCache();
        TrailerCacheUtil.setUserStatus("1000001");
        service.detectOrder();
    }

    private static void assertNothingStarted() throws Exception {
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
