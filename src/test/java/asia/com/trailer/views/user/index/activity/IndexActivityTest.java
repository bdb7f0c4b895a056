/*
 * Exercises the main tab screen for a logged-in driver. On start it must launch the order service
 * and then the location service. Each tab changes the title and shows only that tab's content
 * view, and a launch for an order opens on the status tab. Back sends the user to the home screen
 * without finishing the activity. Further tests check that fragments are restored after recreation
 * without duplicates, that the home tab shows the driver's figures and notice, and that a message
 * row opens its detail. A last test checks the error toasts when the backend is stopped.
 */
package asia.com.trailer.views.user.index.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import asia.com.trailer.AppTest;
import asia.com.trailer.R;
import asia.com.trailer.services.location.GetLocationService;
import asia.com.trailer.services.order.DetectOrderService;
import asia.com.trailer.views.mine.MessageInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexActivityTest extends AppTest {

    @Test
    public void tabsSwitchWithTitlesServicesStartAndBackGoesHome() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, logIn(DRIVER_PHONE, PASSWORD)).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Started services are read in order, so this also checks that the order service starts
        // before the location service.
        assertEquals(DetectOrderService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(GetLocationService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        // tabs, views and titles are parallel arrays: tab i should show title i and only content
        // view i.
        int[] tabs = {R.id.radioIndex, R.id.radioCurrentStatus, R.id.radioMyMessage, R.id.radioMenu};
        int[] views = {R.id.tvUserName, R.id.tvTaskStatus, R.id.lvMyMessage, R.id.tvOrderHistory};
        String[] titles = {"主页", "当前状态", "消息", "我的"};
        assertEquals("主页", text(index, R.id.tvTitle));
        // This order visits every tab, moves both left and right, and returns to a tab already
        // opened.
        for (int i : new int[]{3, 1, 2, 0, 3}) {
            click(index, tabs[i]);
            assertEquals(titles[i], text(index, R.id.tvTitle));
            for (int j = 0; j < 4; j++) {
                View view = index.findViewById(views[j]);
                // A missing view counts as hidden, since a tab not yet opened may have no view
                // yet; for example on tab 1 only the status text may be shown and the message list
                // must not be.
                assertEquals(i == j, view != null && view.isShown());
            }
        }
        // Opened by an order: current status; a new instance's first tap on 我的 switches too.
        IndexActivity byOrder = Robolectric.buildActivity(IndexActivity.class,
                new Intent().putExtra("isGetOrder", "yes")).setup().get();
        assertEquals("当前状态", text(byOrder, R.id.tvTitle));
        click(byOrder, R.id.radioMenu);
        assertEquals("我的", text(byOrder, R.id.tvTitle));
        // Back must start the system home screen through a MAIN/HOME intent, and the activity must
        // stay unfinished.
        byOrder.onBackPressed();
        Intent home = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(byOrder.isFinishing());
    }

    @Test
    public void aRecreatedActivityShowsTheFragmentsItRestoredWithoutSecondCopies() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class,
                logIn(DRIVER_PHONE, PASSWORD)).setup();
        // Opening 我的 first means two tab fragments exist when the activity is recreated.
        click(controller.get(), R.id.radioMenu);
        IndexActivity index = controller.recreate().get();
        // The fragment manager's list can hold null entries, which are dropped before counting.
        List<Fragment> fragments = new ArrayList<>(index.getSupportFragmentManager().getFragments());
        fragments.removeAll(Collections.singleton(null));
        // Two fragments, home and 我的: a restored activity that also added fresh ones would count
        // more.
        assertEquals(2, fragments.size());
        // After recreation the screen is back on the home tab even though 我的 was selected before.
        assertEquals("主页", text(index, R.id.tvTitle));
        assertTrue(index.findViewById(R.id.tvUserName).isShown());
    }

    @Test
    public void homeTabShowsTheDriversFiguresAndTheNotice() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, logIn(DRIVER_PHONE, PASSWORD)).setup().get();
        // The figures and the notice arrive asynchronously, so the test waits until both views
        // have text.
        waitUntil(() -> text(index, R.id.tvUserName).length() > 0 && text(index, R.id.tvDisclaimer).length() > 0);
        assertEquals("司机：张师傅", text(index, R.id.tvUserName));
        assertEquals("所属公司：顺达道路救援有限公司", text(index, R.id.tvUserCompanyName));
        assertEquals("救援次数：5", text(index, R.id.tvSavedTimes));
        assertEquals("成功次数：4", text(index, R.id.tvSavedSuccessTimes));
        assertEquals("失败次数：1", text(index, R.id.tvSavedFailedTimes));
        // The rate follows from the counts above: 4 successes out of 5 rescues give 80%.
        assertEquals("成功率：80%", text(index, R.id.tvSavedSuccessRates));
        // The service rating bar shows the backend's attitude value, compared with a tolerance of
        // 0.01.
        assertEquals(4f, ((RatingBar) index.findViewById(R.id.rbServiceAttitude)).getRating(), 0.01f);
        assertTrue(text(index, R.id.tvDisclaimer).startsWith("各位司机师傅: 接单后请尽快确认订单"));
    }

    @Test
    public void messagesTabListsTheMessagesAndARowOpensItsDetail() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, logIn(DRIVER_PHONE, PASSWORD)).setup().get();
        click(index, R.id.radioMyMessage);
        ListView list = (ListView) index.findViewById(R.id.lvMyMessage);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // A null convertView makes the adapter build the row from scratch, as the list would for
        // its first row.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("结算通知", text(row, R.id.tvMessageTitle));
        assertEquals("您上周的救援费用已结算, 请注意查收.", text(row, R.id.tvMessage));
        // The message time must be in year-month-day hour:minute:second form with zero-padded
        // fields.
        assertTrue(text(row, R.id.tvMessageTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        row.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail screen is built from the exact intent the row started, so its title, text and
        // time must come from that intent's extras.
        MessageInfoActivity info = Robolectric.buildActivity(MessageInfoActivity.class, detail).setup().get();
        assertEquals("结算通知", text(info, R.id.tvMsgTitle));
        assertEquals(text(row, R.id.tvMessage), text(info, R.id.tvMsgInfo));
        assertEquals(text(row, R.id.tvMessageTime), text(info, R.id.tvMsgTime));
    }

    @Test
    public void failedCallsToastOperationAndExitErrors() throws Exception {
        Intent intent = logIn(DRIVER_PHONE, PASSWORD);
        // The login intent is prepared first and the backend stopped afterwards, so the screen
        // starts logged in but every call it makes fails.
        backend.stop();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        waitUntil(() -> index.getString(R.string.operation_error).equals(ShadowToast.getTextOfLatestToast()));
        click(index, R.id.radioMenu);
        click(index, R.id.btnExit);
        waitUntil(() -> index.getString(R.string.exit_error).equals(ShadowToast.getTextOfLatestToast()));
        // A failed exit only toasts and leaves the activity open.
        assertFalse(index.isFinishing());
    }
}
