/*
 * Runs the app end to end and prints where it ends up. start may first start the backend, then
 * opens the launcher activity. It keeps running the main looper and opening each newly started
 * activity until three seconds of real time pass with no new one. open builds an activity through
 * its full lifecycle from an intent, and print walks the final activity's view tree.
 */
package asia.com.trailer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;

import trailerservice.TrailerService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the host. It creates TrailerApp, starts the launcher activity, lets the
 * main looper and the app's background calls run, follows each activity the app starts, and prints
 * the screen it reaches: the activity, its visible texts and the last toast. The backend stand-in
 * runs in-process at the address the setting trailer.backend names, unless -Dtrailer.stub=false.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TrailerService backend = null;
        if (!"false".equals(System.getProperty("trailer.stub"))) {
            // The backend listens on the port of the trailer.backend URL, so that setting must be
            // present and must name an explicit port; otherwise getPort returns -1.
            backend = TrailerService.start(new URL(System.getProperty("trailer.backend")).getPort());
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launch);
        long quietSince = System.currentTimeMillis();
        // The loop measures real time, not looper time. Each pass advances the main looper by 100
        // ms and sleeps 50 ms so that background requests can answer, and each newly started
        // activity restarts the three-second quiet window.
        while (System.currentTimeMillis() - quietSince < 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component, such as implicit ones, are skipped because open loads
            // the activity class by its component name.
            if (next != null && next.getComponent() != null) {
                activity = open(next);
                quietSince = System.currentTimeMillis();
            }
        }
        System.out.println("activity: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        // Prints "toast: null" when no toast was shown.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        if (backend != null) {
            backend.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views exist before the loop and print look at them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // A view that is not VISIBLE hides its whole subtree, so neither it nor its children are
        // printed. TextViews with empty text are skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
