package asia.com.trailer.views.user.firstLaunchDisclaimer;

import android.os.Looper;
import android.widget.TextView;

import asia.com.trailer.AppTest;
import asia.com.trailer.R;
import asia.com.trailer.injector.network.CommonUrl;
import asia.com.trailer.views.user.login.LoginActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DisclaimerActivityTest extends AppTest {

    @Test
    public void showsTheBackendsTextLineByLineAndAgreeingOpensLogin() throws Exception {
        String text;
        try (Reader in = new InputStreamReader(new URL(CommonUrl.BASEURL + "sysApp/getDisclaimer").openStream(), StandardCharsets.UTF_8)) {
            text = new Gson().fromJson(in, JsonObject.class).get("transData").getAsString();
        }
        assertTrue(text.contains("|"));
        DisclaimerActivity activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        TextView disclaimer = (TextView) activity.findViewById(R.id.tvDisclaimer);
        waitUntil(() -> disclaimer.getText().length() > 0);
        assertEquals(text.replace("|", "\n"), disclaimer.getText().toString());
        activity.findViewById(R.id.btnAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
