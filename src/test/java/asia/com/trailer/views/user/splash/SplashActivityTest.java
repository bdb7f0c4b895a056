/*
 * Checks where the splash screen sends the user. It opens the disclaimer on a first launch and
 * login when the user is not logged in or the cached login is too old or refused. It opens the
 * main tabs for a valid token and then reports the push ids to the backend. A missing network or a
 * stopped backend only toasts the network error and opens nothing. Two tests hold the backend's
 * lock while the splash is built, so its answer can only come once the animation has run.
 */
package asia.com.trailer.views.user.splash;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import asia.com.trailer.AppTest;
import asia.com.trailer.R;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.firstLaunchDisclaimer.DisclaimerActivity;
import asia.com.trailer.views.user.index.activity.IndexActivity;
import asia.com.trailer.views.user.login.LoginActivity;
import asia.com.trailer.views.user.login.LoginInfo;

import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    /** Starts the splash and returns the class name of the screen it opens. */
    private static String launch() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensTheDisclaimer() throws Exception {
        // Nothing is cached before this launch, so it counts as a first launch.
        assertEquals(DisclaimerActivity.class.getName(), launch());
    }

    @Test
    public void noNetworkOrNoBackendToastsNetworkErrorAndStays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TrailerCacheUtil.initCache();
        String error = app.getString(R.string.network_error);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored for the second half of the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With no active network the toast appears at once, without any backend call or wait.
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        backend.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waiting for the second toast tells apart the error from the stopped backend and the
        // first one.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // Two seconds of main-looper time pass so that any delayed navigation would have run
        // before the check that nothing opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notLoggedInOpensLoginAlsoWhenTheBackendAnswersAfterTheAnimation() throws Exception {
        TrailerCacheUtil.initCache();
        TrailerCacheUtil.setNotFirstLaunch("true");
        // the stand-in answers one call at a time, holding its own lock
        synchronized (backend) {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // The animation time passes while the backend still cannot answer, so the login
            // check's answer arrives only after the animation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aValidTokenOpensTheMainTabsAndSendsThePushIds() throws Exception {
        logIn(DRIVER_PHONE, PASSWORD);
        TrailerCacheUtil.setNotFirstLaunch("true");
        // A known channel id makes it possible to check exactly what is sent to the backend.
        TrailerCacheUtil.setChannelId("channel-2");
        assertEquals(IndexActivity.class.getName(), launch());
        String regId = MiPushClient.getRegId(RuntimeEnvironment.getApplication());
        // The ids are sent asynchronously; the backend must hold the channel id first and the reg
        // id second.
        waitUntil(() -> Arrays.equals(new String[]{"channel-2", regId}, backend.pushIds(DRIVER_PHONE)));
        // A second launch still opens the main tabs, so reporting the ids did not invalidate the
        // cached token.
        assertEquals(IndexActivity.class.getName(), launch());
    }

    @Test
    public void aFailedLoginCheckToastsNetworkError() throws Exception {
        logIn(DRIVER_PHONE, PASSWORD);
        TrailerCacheUtil.setNotFirstLaunch("true");
        // Robolectric's setup() runs the whole animation; the backend answers the first call after
        // it, and goes away before the screen takes the answer and checks the login
        SplashActivity splash;
        synchronized (backend) {
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        }
        // The loop polls for up to 10 seconds until the main looper has queued work, which shows
        // the backend's answer has arrived but has not been handled yet.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        // Stopping the backend now means the calls that follow the answer fail, which must end in
        // the network-error toast.
        backend.stop();
        waitUntil(() -> splash.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anExpiredOrRefusedTokenClearsTheCacheAndOpensLogin() throws Exception {
        logIn(DRIVER_PHONE, PASSWORD);
        TrailerCacheUtil.setNotFirstLaunch("true");
        LoginInfo info = TrailerCacheUtil.getLoginInfo();
        // 31 days of 86,400,000 ms each before now, in the same format as the cached login date,
        // makes the login too old.
        String old = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 31 * 86400000L));
        TrailerCacheUtil.setLoginInfo(new LoginInfo(info.getLoginToken(), info.getUserId(), old, info.getPhoneNum()));
        // The stale login sends the user to login and clears both the login flag and the cached
        // login info.
        assertEquals(LoginActivity.class.getName(), launch());
        assertFalse(TrailerCacheUtil.isLogin());
        assertNull(TrailerCacheUtil.getLoginInfo());

        // The login is restored with a current date and the token "refused", so only the backend's
        // token check can send it to login.
        TrailerCacheUtil.setIsLogin("true");
        TrailerCacheUtil.setLoginInfo(new LoginInfo("refused", info.getUserId(), info.getLoginDate(), info.getPhoneNum()));
        assertEquals(LoginActivity.class.getName(), launch());
        assertFalse(TrailerCacheUtil.isLogin());
        assertNull(TrailerCacheUtil.getLoginInfo());
    }
}
