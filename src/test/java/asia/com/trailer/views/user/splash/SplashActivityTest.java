package asia.com.trailer.views.user.splash;

import android.content.Intent;

import asia.com.trailer.AppTest;
import asia.com.trailer.views.user.firstLaunchDisclaimer.DisclaimerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    @Test
    public void firstLaunchOpensTheDisclaimer() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(DisclaimerActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
