/*
 * Reads the disclaimer straight from the backend, then checks that the screen shows the same text
 * with each "|" turned into a line break. It also checks that agreeing opens the login screen and
 * finishes the disclaimer.
 */
package asia.com.trailer.views.user.firstLaunchDisclaimer;

import android.widget.TextView;

import asia.com.trailer.AppTest;
import asia.com.trailer.R;
import asia.com.trailer.views.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DisclaimerActivityTest extends AppTest {

    @Test
    public void showsTheBackendsTextLineByLineAndAgreeingOpensLogin() throws Exception {
        String text = call("sysApp/getDisclaimer").get("transData").getAsString();
        // The comparison below only proves the replacement if at least one separator is present.
        assertTrue(text.contains("|"));
        DisclaimerActivity activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        TextView disclaimer = (TextView) activity.findViewById(R.id.tvDisclaimer);
        // The text arrives asynchronously, so the test waits for the view to become non-empty.
        waitUntil(() -> disclaimer.getText().length() > 0);
        assertEquals(text.replace("|", "\n"), disclaimer.getText().toString());
        click(activity, R.id.btnAgree);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
