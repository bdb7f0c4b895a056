/*
 * Checks DetectOrderService's polling for dispatched orders. The service's timer runs on RxJava's
 * computation scheduler, which hookTimer replaces with a TestScheduler, so time moves only when a
 * test calls advanceTimeBy. Whether the main looper is idle then shows whether a tick did any
 * work. SoundApp is the application so that TrailerApp can create the media player the test later
 * finds playing. The tests cover the tick schedule and the screen it opens, the cases where a
 * check does nothing, and a service created again after being destroyed.
 */
package asia.com.trailer.services.order;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import asia.com.trailer.AppTest;
import asia.com.trailer.R;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.index.activity.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(application = AppTest.SoundApp.class)
public class DetectOrderServiceTest extends AppTest {

    /**
     * Virtual clock for the service's timer: nothing scheduled on it runs until advanceTimeBy is
     * called.
     */
    private final TestScheduler timer = new TestScheduler();
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    /** The service's timer runs on RxJava's computation scheduler: here a test scheduler. */
    @Before
    public void hookTimer() {
        // The reset comes first because RxJavaPlugins accepts only one schedulers hook.
        // Schedulers.reset then drops the cached schedulers so that the hook's computation
        // scheduler is used.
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
        // Both resets undo the hook, so later tests get the real computation scheduler.
        RxJavaPlugins.getInstance().reset();
        Schedulers.reset();
    }

    @Test
    public void afterALoginChecksAfter20sThenEvery45sAndOpensTheCurrentStatusOnTheDispatchedOrder() throws Exception {
        logIn(DRIVER_PHONE, PASSWORD);  // the login brings the offline driver online, as the cache says
        Robolectric.buildService(DetectOrderService.class).create();
        main.idle();
        // At 19 seconds no tick has fired, so nothing is queued on the main looper. At 20 seconds
        // the first check runs and queues work.
        timer.advanceTimeBy(19, TimeUnit.SECONDS);
        assertTrue(main.isIdle());
        timer.advanceTimeBy(1, TimeUnit.SECONDS);
        assertFalse(main.isIdle());
        Intent next = nextStarted();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra("isGetOrder"));
        assertTrue(TrailerCacheUtil.isOrderHandled());
        // The next tick is due at 20 + 45 = 65 seconds. At 64 seconds the looper stays idle, and
        // one more second brings the second check.
        timer.advanceTimeBy(44, TimeUnit.SECONDS);
        assertTrue(main.isIdle());
        timer.advanceTimeBy(1, TimeUnit.SECONDS);
        assertFalse(main.isIdle());
        // The intent is opened directly so that the current-status fragment, tagged
        // "myStateFragment", can load the order and the alert can be checked.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, next).setup().get();
        View state = index.getSupportFragmentManager().findFragmentByTag("myStateFragment").getView();
        // The test polls because the order details arrive from the backend over the network.
        waitUntil(() -> "京M77777".equals(text(state, R.id.tvCarNum)));
        assertTrue(TrailerApp.mediaPlayer.isPlaying());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm_order));
    }

    @Test
    public void doesNothingWhileAnOrderIsHandledOrTheStatusIsUnchangedOrLoggedOut() throws Exception {
        logIn(DRIVER_PHONE, PASSWORD);
        DetectOrderService service = Robolectric.buildService(DetectOrderService.class).create().get();
        TrailerCacheUtil.setIsOrderHandled("true");
        // With an order marked as handled, a check starts nothing.
        service.detectOrder();
        assertNothingStarted();
        TrailerCacheUtil.setIsOrderHandled("false");
        TrailerCacheUtil.setUserStatus("1000000");   // the current-status tab has shown the dispatched order
        // With no order handled but the status unchanged, a check again starts nothing.
        service.detectOrder();
        assertNothingStarted();
        TrailerCacheUtil.clearCache();
        TrailerCacheUtil.setUserStatus("1000001");
        // When logged out, this call only has to return without throwing; nothing is asserted
        // after it.
        service.detectOrder();
    }

    @Test
    public void aServiceCreatedAgainAfterStoppingItselfKeepsOneTimer() throws Exception {
        logIn(DRIVER_PHONE, PASSWORD);
        // destroy ends the first service before the second one is created.
        Robolectric.buildService(DetectOrderService.class).create().destroy();
        Robolectric.buildService(DetectOrderService.class).create();
        timer.advanceTimeBy(20, TimeUnit.SECONDS);
        // The one tick at 20 seconds must start exactly one screen, and assertNothingStarted then
        // shows that no second timer fired alongside it.
        assertEquals(IndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNothingStarted();
    }

    private static void assertNothingStarted() throws Exception {
        // Runs the main looper for one second of real time so that pending work can finish, then
        // requires that no activity was started.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
