/*
 * Logs in against the test backend, opens IndexActivity's mine tab, then clicks its rows and
 * buttons and checks the activities started, the dialogs, the toasts, the cache and the driver
 * status the backend reports. Logout and exit depend on the driver's backend status. An idle
 * driver goes through, a driver on a task only gets the working toast, and a status change the
 * backend refuses toasts exit_error. Every test calls openMineTab first because it sets the index
 * field that the helpers click on and read strings from.
 */
package asia.com.trailer.views.mine.myFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import asia.com.trailer.AppTest;
import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseActivity;
import asia.com.trailer.services.location.GetLocationService;
import asia.com.trailer.services.order.DetectOrderService;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.mine.myDisclaimer.MyDisclaimerActivity;
import asia.com.trailer.views.order.orderHistory.OrderHistoryActivity;
import asia.com.trailer.views.user.index.activity.IndexActivity;
import asia.com.trailer.views.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends AppTest {

    /**
     * The application shadow records started activities and stopped services from every activity,
     * and the assertions pop those queues in order.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private IndexActivity index;

    /** Logs in, waits for the home tab, then opens the mine tab. */
    private void openMineTab(String phone) throws Exception {
        // The intent logIn returns is what starts IndexActivity here.
        index = Robolectric.buildActivity(IndexActivity.class, logIn(phone, PASSWORD)).setup().get();
        // The tab switch happens only after the home tab's name and disclaimer texts have arrived
        // from the backend.
        waitUntil(() -> text(index, R.id.tvUserName).length() > 0 && text(index, R.id.tvDisclaimer).length() > 0);
        click(index, R.id.radioMenu);
    }

    private void waitForToast(int id) throws Exception {
        // Toasts follow asynchronous backend replies, so they are polled for rather than read
        // right after a click.
        waitUntil(() -> index.getString(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String driverStatus(String driverId) throws Exception {
        // Returns the raw JSON text of the status query, and callers match substrings in it.
        return call("driverApp/getStatusByDriver?driverId=" + driverId).toString();
    }

    @Test
    public void mineTabOpensHistoryDisclaimerAndHelp() throws Exception {
        openMineTab(DRIVER_PHONE);
        click(index, R.id.tvOrderHistory);
        assertEquals(OrderHistoryActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        click(index, R.id.tvMyDisclaimer);
        // Robolectric only records the start, so the recorded intent is replayed into a fresh
        // MyDisclaimerActivity.
        MyDisclaimerActivity disclaimer = Robolectric.buildActivity(MyDisclaimerActivity.class, app.getNextStartedActivity()).setup().get();
        TextView disclaimerText = (TextView) disclaimer.findViewById(R.id.tvDisclaimer);
        waitUntil(() -> disclaimerText.getText().length() > 0);
        assertTrue(disclaimerText.getText().toString().startsWith("1. 本软件仅供已注册并通过审核的救援司机使用.\n2. 司机应遵守交通法规"));
        // Besides the numbered opening, the shown text must contain no "|" character at all.
        assertFalse(disclaimerText.getText().toString().contains("|"));
        click(index, R.id.tvHelp);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertEquals("帮助", shadowOf(help).getTitle().toString());
        assertTrue(shadowOf(help).getMessage().toString().contains("任务中不能暂停服务或退出登录"));
    }

    @Test
    public void logoutAfterConfirmingSendsLXClearsTheCacheAndOpensLogin() throws Exception {
        openMineTab("13900000002");
        click(index, R.id.btnLogout);
        // The positive button confirms the logout, and the logout then runs against the backend.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast(R.string.logout_success);
        assertFalse(TrailerCacheUtil.isLogin());
        assertEquals(null, TrailerCacheUtil.getLoginInfo());
        assertEquals(null, TrailerCacheUtil.getPassword());
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // After the LX request the backend reports driverStatus 1000003 for this driver.
        assertTrue(driverStatus("1000002").contains("\"driverStatus\":\"1000003\""));
    }

    @Test
    public void whileTaskingLogoutAndExitToastWorking() throws Exception {
        openMineTab(DRIVER_PHONE);
        call("driverApp/changeStatus?driverId=1000001&driverStatus=KX");   // dispatched order 2007
        click(index, R.id.btnLogout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast(R.string.working);
        // Clearing the toasts means the next waitForToast can succeed only on the exit click's own
        // toast, not on the logout's.
        ShadowToast.reset();
        click(index, R.id.btnExit);
        waitForToast(R.string.working);
        // Refusal changes nothing: the driver is still logged in, the activity is open, no
        // activity was started and no service was stopped.
        assertTrue(TrailerCacheUtil.isLogin());
        assertFalse(index.isFinishing());
        assertEquals(null, app.getNextStartedActivity());
        assertEquals(null, app.getNextStoppedService());
    }

    @Test
    public void exitSetsZTFinishesEveryActivityAndStopsBothServices() throws Exception {
        openMineTab("13900000002");
        click(index, R.id.btnExit);
        // Exit finishes the activity only after the backend accepts the status change, hence the
        // polling.
        waitUntil(index::isFinishing);
        // The ZT request shows up at the backend as driverStatus 1000002.
        assertTrue(driverStatus("1000002").contains("\"driverStatus\":\"1000002\""));
        assertTrue(BaseActivity.sAllActivitys.isEmpty());
        // The location service is stopped before the order-detection service.
        assertEquals(GetLocationService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertEquals(DetectOrderService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void exitRefusedByTheBackendToastsExitError() throws Exception {
        openMineTab(DRIVER_PHONE);
        call("driverApp/changeStatus?driverId=1000001&driverStatus=ZT");
        // The backend answers the status query (resting) only after the click, and the driver is
        // dispatched before the app asks for ZT, which the backend then refuses.
        synchronized (backend) {
            // The lock on backend is held across the click, so the status query cannot be answered
            // until the block is left.
            click(index, R.id.btnExit);
        }
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        // Waits up to ten seconds for the main looper to have queued work, meaning the status
        // reply was posted, before the driver is dispatched below.
        while (looper.isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        call("driverApp/changeStatus?driverId=1000001&driverStatus=KX");
        waitForToast(R.string.exit_error);
        // The refused change leaves the activity open.
        assertFalse(index.isFinishing());
    }
}
