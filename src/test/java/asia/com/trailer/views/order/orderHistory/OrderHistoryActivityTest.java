/*
 * Checks OrderHistoryActivity's period tabs and OrderInfoActivity's detail view against the test
 * backend. Each answered period request installs a new adapter on the ListView, so awaitRows
 * treats a change of adapter identity as a finished request. Callers must pass the adapter they
 * saw last. One test swaps the presenter's networkApi for a proxy that delays the month request.
 * It shows that a request tapped earlier but answered later does not replace the list of the
 * period tapped last.
 */
package asia.com.trailer.views.order.orderHistory;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import asia.com.trailer.AppTest;
import asia.com.trailer.R;
import asia.com.trailer.injector.network.NetworkApi;
import asia.com.trailer.views.order.orderInfo.OrderInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderHistoryActivityTest extends AppTest {

    /** Waits for the list the last request brings and returns its adapter. */
    private static ListAdapter awaitRows(ListView list, ListAdapter before) throws Exception {
        // Compares identity, not contents: an answer with the same rows still counts, and null
        // waits for the first adapter.
        waitUntil(() -> list.getAdapter() != before);
        return list.getAdapter();
    }

    private static OrderInfoActivity detail(String orderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra("orderId", orderId);
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        // A filled rescue type is the sign that the order's detail has loaded.
        waitUntil(() -> text(info.getWindow().getDecorView(), R.id.tvRescueType).length() > 0);
        return info;
    }

    @Test
    public void periodsListTheDriversOrdersAndARowOpensItsDetail() throws Exception {
        logIn(DRIVER_PHONE, PASSWORD);
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        ListView list = (ListView) history.findViewById(R.id.lvOrderHistory);
        ListAdapter rows = awaitRows(list, null);
        // The first list has one row, the same count the today tab gives at the end of the loop.
        assertEquals(1, rows.getCount());
        View row = rows.getView(0, null, list);
        // The row's date has the pattern yyyy-MM-dd HH:mm:ss after its label.
        assertTrue(text(row, R.id.tvOrderDate).matches("日期：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("类型：拖车", text(row, R.id.tvOrderType));
        assertEquals("费用：400.0 元", text(row, R.id.tvOrderCosts));
        assertEquals("地点：北京市朝阳区建国路88号", text(row, R.id.tvOrderPlace));
        int[] tabs = {R.id.rbHistoryOrderThreeDays, R.id.rbHistoryOrderSevenDays, R.id.rbHistoryOrderOneMonth, R.id.rbHistoryOrderToday};
        // Counts pair with the tabs by index: three days 2, seven days 3, one month 4, today 1.
        int[] counts = {2, 3, 4, 1};
        for (int i = 0; i < tabs.length; i++) {
            click(history, tabs[i]);
            // Each tab's rows are awaited against the previous adapter, so the next click never
            // overlaps a pending request.
            rows = awaitRows(list, rows);
            assertEquals(counts[i], rows.getCount());
        }
        // The first row of the today list is order 2001, and tapping it passes that id to the
        // detail.
        rows.getView(0, null, list).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra("orderId"));
    }

    @Test
    public void theLastTappedPeriodKeepsItsOrdersWhenAnEarlierRequestAnswersLater() throws Exception {
        logIn(DRIVER_PHONE, PASSWORD);
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        ListView list = (ListView) history.findViewById(R.id.lvOrderHistory);
        ListAdapter rows = awaitRows(list, null);
        // the month's orders reach the app a second later than the backend sends them
        OrderHistoryPresenter presenter = history.orderHistoryPresenter;
        NetworkApi api = presenter.networkApi;
        presenter.networkApi = (NetworkApi) Proxy.newProxyInstance(NetworkApi.class.getClassLoader(),
                new Class<?>[]{NetworkApi.class}, (proxy, method, args) -> {
                    Observable<?> answer = (Observable<?>) method.invoke(api, args);
                    // Every call is forwarded to the real api, and only an Observable whose first
                    // argument map has page "month" is delayed by one second.
                    return "month".equals(((Map<?, ?>) args[0]).get("page")) ? answer.delay(1, TimeUnit.SECONDS) : answer;
                });
        click(history, R.id.rbHistoryOrderOneMonth);
        // Three days is tapped right after the month, so its answer arrives about a second before
        // the month's.
        click(history, R.id.rbHistoryOrderThreeDays);
        ListAdapter threeDays = awaitRows(list, rows);
        assertEquals(2, threeDays.getCount());
        long end = System.currentTimeMillis() + 2000;
        // Waits two seconds, past the one-second delay, to give the month answer time to arrive.
        waitUntil(() -> System.currentTimeMillis() > end);
        // The same adapter object is still installed, so the late month answer was dropped.
        assertSame(threeDays, list.getAdapter());
    }

    @Test
    public void aPeriodWithoutOrdersToasts() throws Exception {
        logIn("13900000002", PASSWORD);
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        // This driver has no orders: the toast appears and an empty adapter is still set.
        waitUntil(() -> "没有订单信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) history.findViewById(R.id.lvOrderHistory)).getAdapter().getCount());
    }

    @Test
    public void detailShowsTheOrderPaidStateAndTowDestinationAndDials() throws Exception {
        OrderInfoActivity tow = detail("2001");
        View view = tow.getWindow().getDecorView();
        int[] ids = {R.id.tvRescueStatus, R.id.tvContactName, R.id.tvContactNumber, R.id.tvCarNum, R.id.tvRescueType,
                R.id.tvChargeAmount, R.id.tvPayType, R.id.tvPayState, R.id.tvRescueDestination, R.id.tvDestination, R.id.tvDescribtion};
        String[] values = {"救援完成", "王先生", "13700000011", "京N11111", "拖车",
                "380.0", "现金线下", "已付款", "北京市朝阳区建国路88号", "北京市丰台区汽修厂", "发动机无法启动"};
        for (int i = 0; i < ids.length; i++) {
            // Values are paired with the ids by index.
            assertEquals(values[i], text(view, ids[i]));
        }
        // isShown holds only if each view and all its ancestors are visible.
        assertTrue(tow.findViewById(R.id.tvDestination).isShown() && tow.findViewById(R.id.tvDestinationTitle).isShown());
        click(tow, R.id.ibDialNumber);
        Intent call = shadowOf(tow).getNextStartedActivity();
        // The dial button calls the order's contact number directly with ACTION_CALL.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000011", call.getDataString());

        OrderInfoActivity jumpStart = detail("2002");
        assertEquals("未付款", text(jumpStart.getWindow().getDecorView(), R.id.tvPayState));
        // Order 2002 is a jump start: it is unpaid and its destination views are gone.
        assertEquals(View.GONE, jumpStart.findViewById(R.id.tvDestination).getVisibility());
        assertEquals(View.GONE, jumpStart.findViewById(R.id.tvDestinationTitle).getVisibility());
    }

    @Test
    public void dialingWithoutANumberToasts() throws Exception {
        Activity unknown = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent().putExtra("orderId", "9999")).setup().get();
        // An order id the backend does not know toasts empty_order_error after loading.
        waitUntil(() -> unknown.getString(R.string.empty_order_error).equals(ShadowToast.getTextOfLatestToast()));
        click(unknown, R.id.ibDialNumber);
        // With no contact number loaded, dialing only toasts and starts nothing.
        assertEquals("电话号码为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(unknown).getNextStartedActivity());
    }
}
