/*
 * Drives the app's Baidu and Xiaomi push receivers with broadcast intents built by each SDK's
 * receiver class, and delivers them through send. It then checks what the receivers leave behind:
 * the alarm in TrailerApp.mediaPlayer, the handled-order flag and channel id in TrailerCacheUtil,
 * the activities they start, and private fields on the registered XiaomiPushReceiver. Both
 * notification tests share arriveThenTap, which logs in first because the tap path queries the
 * backend for the driver's status. The Xiaomi field checks read the registered instance through
 * reflection after every broadcast has been delivered.
 */
package asia.com.trailer.services.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import asia.com.trailer.AppTest;
import asia.com.trailer.R;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.index.activity.IndexActivity;
import asia.com.trailer.views.user.splash.SplashActivity;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under AppTest.SoundApp, the same application class OrderFlowTest uses where it checks the
 * media player's state.
 */
@Config(application = AppTest.SoundApp.class)
public class PushReceiversTest extends AppTest {

    /**
     * Every broadcast and every started-activity lookup goes through this one Application, so its
     * shadow sees all of them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void baiduArrivalSoundsAndATapChecksTheDriverStatus() throws Exception {
        // Only the action differs between the two Baidu intents; the other arguments are null and
        // error code 0.
        arriveThenTap(PushMessageReceiver.newIntent(app, PushMessageReceiver.ACTION_NOTIFICATION_ARRIVED, null, 0, null),
                PushMessageReceiver.newIntent(app, PushMessageReceiver.ACTION_NOTIFICATION_CLICK, null, 0, null));
    }

    @Test
    public void xiaomiArrivalSoundsAndATapChecksTheDriverStatus() throws Exception {
        // One message object backs both the arrival intent and the click intent, so only the type
        // constant distinguishes them.
        MiPushMessage message = new MiPushMessage("新订单", null, null, null);
        arriveThenTap(com.xiaomi.mipush.sdk.PushMessageReceiver.messageIntent(app,
                com.xiaomi.mipush.sdk.PushMessageReceiver.TYPE_ARRIVED, message),
                com.xiaomi.mipush.sdk.PushMessageReceiver.messageIntent(app,
                        com.xiaomi.mipush.sdk.PushMessageReceiver.TYPE_CLICKED, message));
    }

    /** Logged in, the cache says idle and the status query dispatches order 2007: a changed status. */
    private void arriveThenTap(Intent arrival, Intent tap) throws Exception {
        // Login must come first, because the tap asks the backend for the driver's status.
        logIn(DRIVER_PHONE, PASSWORD);
        send(arrival);
        assertTrue(TrailerApp.mediaPlayer.isPlaying());
        // The arrival alone marks the order handled in the cache, before any tap.
        assertTrue(TrailerCacheUtil.isOrderHandled());
        send(tap);
        // The tap stops the sound at once, while the status check it starts answers later.
        assertFalse(TrailerApp.mediaPlayer.isPlaying());
        // Polls until an IndexActivity start is queued; peek leaves the entry in the queue for the
        // pops below.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null
                && IndexActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));
        // getNextStartedActivity pops starts in order: the IndexActivity with isGetOrder "yes"
        // first, then SplashActivity.
        assertEquals("yes", shadowOf(app).getNextStartedActivity().getStringExtra("isGetOrder"));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        TrailerCacheUtil.setUserStatus("1000000");   // the current-status tab has shown the order
        // The second tap sees the cached status set above and takes the branch that toasts
        // order_is_handled instead of reopening IndexActivity.
        send(tap);
        String handled = app.getString(R.string.order_is_handled);
        waitUntil(() -> handled.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The queue is empty, so the second tap started SplashActivity alone.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void baiduBindCachesTheChannelIdOnlyOnSuccess() throws Exception {
        // initCache resets the channel id to the "noChannelId" default that the failed bind must
        // leave in place.
        TrailerCacheUtil.initCache();
        // Error code 1 counts as a failed bind and caches nothing; code 0 below stores "c2".
        send(bind(1, "c1"));
        assertEquals("noChannelId", TrailerCacheUtil.getChannelId());
        send(bind(0, "c2"));
        assertEquals("c2", TrailerCacheUtil.getChannelId());
    }

    private Intent bind(int errorCode, String channelId) {
        // A Baidu ACTION_RECEIVE bind result, whose channel id rides as an extra on the SDK-built
        // intent.
        return PushMessageReceiver.newIntent(app, PushMessageReceiver.ACTION_RECEIVE, PushMessageReceiver.METHOD_BIND, errorCode, "r")
                .putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, channelId);
    }

    @Test
    public void xiaomiKeepsCommandResultsOnSuccessOnly() throws Exception {
        Intent register = command("register", 0, "reg1");
        // Fetched before sending, so that the same registered instance that handles every
        // broadcast can have its private fields read afterwards.
        XiaomiPushReceiver receiver = (XiaomiPushReceiver) shadowOf(app).getReceiversForIntent(register).get(0);
        send(register);
        // Result code 1 is ignored, so mRegId keeps "reg1" from the successful register.
        send(command("register", 1, "reg2"));
        // A successful accept-time command stores its two arguments, in order, as start and end
        // time.
        send(command("accept-time", 0, "08:00", "20:00"));
        assertEquals("reg1", ReflectionHelpers.getField(receiver, "mRegId"));
        assertEquals("08:00", ReflectionHelpers.getField(receiver, "mStartTime"));
        assertEquals("20:00", ReflectionHelpers.getField(receiver, "mEndTime"));
    }

    @Test
    public void xiaomiPassThroughKeepsTheContentAndOnlyItsFirstTarget() throws Exception {
        Intent alias = com.xiaomi.mipush.sdk.PushMessageReceiver.messageIntent(app,
                com.xiaomi.mipush.sdk.PushMessageReceiver.TYPE_PASS_THROUGH, new MiPushMessage("m1", "", "alias1", "user1"));
        XiaomiPushReceiver receiver = (XiaomiPushReceiver) shadowOf(app).getReceiversForIntent(alias).get(0);
        // m1 has an empty topic, so only alias1 is kept and user1 is skipped; m2 then stores
        // topic2, and its alias2 and empty user are skipped.
        send(alias);
        send(com.xiaomi.mipush.sdk.PushMessageReceiver.messageIntent(app,
                com.xiaomi.mipush.sdk.PushMessageReceiver.TYPE_PASS_THROUGH, new MiPushMessage("m2", "topic2", "alias2", "")));
        // The second message overwrites the content and topic but leaves mAlias from the first and
        // mUserAccount still null.
        assertEquals("m2", ReflectionHelpers.getField(receiver, "mMessage"));
        assertEquals("topic2", ReflectionHelpers.getField(receiver, "mTopic"));
        assertEquals("alias1", ReflectionHelpers.getField(receiver, "mAlias"));
        assertNull(ReflectionHelpers.getField(receiver, "mUserAccount"));
    }

    private Intent command(String command, long resultCode, String... arguments) {
        // Arguments become the command's argument list in the given order; resultCode 0 is what
        // the receiver treats as success.
        return com.xiaomi.mipush.sdk.PushMessageReceiver.commandIntent(app,
                new MiPushCommandMessage(command, Arrays.asList(arguments), resultCode));
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues the delivery; idling the main looper runs the receivers before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
