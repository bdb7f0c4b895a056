/*
 * Tests the login screen. A valid login reports both push ids, caches the user and the password
 * digest, and opens the main tabs. An empty field, a wrong password and the first back press each
 * only toast. open() prepares the cache before building the screen, and logOn() fills both fields
 * before tapping the button.
 */
package asia.com.trailer.views.user.login;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import asia.com.trailer.AppTest;
import asia.com.trailer.R;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.index.activity.IndexActivity;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    private static LoginActivity open() {
        TrailerCacheUtil.initCache();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Running the main looper's pending tasks lets work posted during creation finish before
        // the test reads the channel id.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static void logOn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.etUserAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etUserPassword)).setText(password);
        click(login, R.id.btnLogon);
    }

    @Test
    public void logsInWithThePushIdsAndOpensTheMainTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = open();
        // The Baidu channel id found in the "baidu_push" preferences must have been copied into
        // the app cache.
        String channelId = app.getSharedPreferences("baidu_push", Context.MODE_PRIVATE)
                .getString(PushMessageReceiver.EXTRA_CHANNEL_ID, null);
        assertEquals(channelId, TrailerCacheUtil.getChannelId());
        logOn(login, DRIVER_PHONE, PASSWORD);
        // Login completes asynchronously; the cached login flag marks the end.
        waitUntil(TrailerCacheUtil::isLogin);
        assertEquals(IndexActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        LoginInfo info = TrailerCacheUtil.getLoginInfo();
        assertEquals("1000001", info.getUserId());
        assertEquals(DRIVER_PHONE, info.getPhoneNum());
        // The cache keeps this fixed hex digest for the password.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", TrailerCacheUtil.getPassword());
        // The backend must have recorded the Baidu channel id first and the Xiaomi reg id second.
        assertArrayEquals(new String[]{channelId, MiPushClient.getRegId(app)}, backend.pushIds(DRIVER_PHONE));
    }

    @Test
    public void anEmptyFieldSendsNothingAWrongPasswordToastsTheBackendsMessageBackToastsOnce() throws Exception {
        LoginActivity login = open();
        // An empty password and then an empty phone each give the incomplete-input toast at once,
        // without waiting for the backend.
        logOn(login, "13700000000", "");
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        logOn(login, "", PASSWORD);
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        logOn(login, DRIVER_PHONE, "654321");
        // The phone is registered, so only the wrong-password message may appear, never the
        // unregistered-phone message.
        waitUntil(() -> ShadowToast.showedToast("密码错误"));
        assertFalse(ShadowToast.showedToast("该手机号未注册"));
        assertFalse(TrailerCacheUtil.isLogin());
        // The first back press only warns that a second press exits; the activity keeps running.
        login.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
