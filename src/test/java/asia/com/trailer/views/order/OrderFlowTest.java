/*
 * Runs the driver's order screens against the test backend, and reads order state back through
 * order and status. Those screens are the current-status tab of IndexActivity as a dispatched
 * order opens it, MapActivity, and CommitOrderActivity. Each test sets up the office side through
 * call, logs in, seeds TrailerCacheUtil with position values, and clicks through. Every click's
 * backend request answers asynchronously, so the tests poll with waitUntil. A tow order walks five
 * status steps and a jump start two, each step changing the backend status and the button label
 * together. The final click opens the commit screen, where photos are uploaded and fees are
 * submitted.
 */
package asia.com.trailer.views.order;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import asia.com.trailer.AppTest;
import asia.com.trailer.R;
import asia.com.trailer.baseMvp.TrailerApp;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.views.user.index.activity.IndexActivity;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(application = AppTest.SoundApp.class)
public class OrderFlowTest extends AppTest {

    @Test
    public void towOrderRunsItsChainToTheCommitScreen() throws Exception {
        logIn(DRIVER_PHONE, PASSWORD);
        // The cached location text is what the position line shows once the order is done.
        TrailerCacheUtil.setCurrLoc("北京市朝阳区望京");
        View v = currentStatus();
        // The order block becomes visible only after the dispatched order has loaded.
        waitUntil(() -> v.findViewById(R.id.llGetOrder).getVisibility() == View.VISIBLE);
        // The arriving order starts the alarm, and the confirm click below stops it.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(TrailerApp.mediaPlayer).getState());
        assertEquals(R.mipmap.img_get_order, image(v));
        // texts joins the fourteen views' texts with single spaces, in the order of the ids.
        assertEquals("任务中 太平洋保险 郑先生 13700000017 京M77777 轿车 拖车 按公里计费 现金线下 220.0 "
                + "北京市朝阳区望京街10号 北京市朝阳区汽修中心 变速箱故障 前往救援现场", texts(v, R.id.tvTaskStatus,
                R.id.tvUserName, R.id.tvContactName, R.id.tvContactNumber, R.id.tvCarNum, R.id.tvVehicleType,
                R.id.tvRescueType, R.id.tvChargetype, R.id.tvPayType, R.id.tvChargeAmount, R.id.tvRescueDestination,
                R.id.tvDestination, R.id.tvDescribtion, R.id.btnRescueState));
        // A tow order shows its destination title; the jump start hides it.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvDestinationTitle).getVisibility());

        // The latest dialog is the order confirmation; confirming sends the distance to the
        // backend.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm_order).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(TrailerApp.mediaPlayer).getState());
        // Computed with the same DistanceUtil on two fixed points and rounded to a long, which is
        // how the backend's stored value is compared.
        long distance = Math.round(DistanceUtil.getDistance(new LatLng(39.996, 116.481), new LatLng(39.950, 116.520)));
        waitUntil(() -> order("2007").get("distance").getAsLong() == distance);

        click(v, R.id.btnPauseService);
        // A driver on a task cannot pause, and is told so by a toast.
        waitUntil(() -> "任务中,无法切换司机状态!".equals(ShadowToast.getTextOfLatestToast()));
        click(v, R.id.ibDialNumber);
        assertEquals(Uri.parse("tel:13700000017"), nextStarted().getData());
        click(v, R.id.btnShowMap);
        assertEquals(MapActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Each pair is the backend status expected after one click and the new button label; the
        // first click records SJQRDD while the label stays the same.
        String[][] chain = {{"SJQRDD", "前往救援现场"}, {"QWJYXC", "到达救援现场"}, {"DDJYXC", "前往目的地"},
                {"QWMDD", "到达目的地"}, {"DDMDD", "救援完成"}};
        for (String[] step : chain) {
            click(v, R.id.btnRescueState);
            // Status and label both have to match before the next click, so no click is sent while
            // the previous request is still pending.
            waitUntil(() -> status("2007").equals(step[0]) && step[1].equals(text(v, R.id.btnRescueState)));
        }
        // The sixth click sets JYWC and opens the commit screen instead of changing the label.
        click(v, R.id.btnRescueState);
        assertEquals(CommitOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The order id stays cached as 2007 even though the order block is hidden.
        assertEquals("JYWC 2007", status("2007") + " " + TrailerCacheUtil.getOrderId());
        assertEquals(View.GONE, v.findViewById(R.id.llGetOrder).getVisibility());
        // With the order finished, the position line shows the cached location text under its
        // label.
        waitUntil(() -> "我的位置：北京市朝阳区望京".equals(text(v, R.id.tvMyposition)));
    }

    @Test
    public void afterTheTowOrderAJumpStartRunsTheShortChainWithTheDistanceFromTheDriver() throws Exception {
        finishTowOrder();
        // Submitting 2007 frees the driver, and the next dispatch is the jump start 2008.
        call("orderApp/submitOrder?driverId=1000001&orderId=2007&chargeType=1000001&travelPay=0&allPaySum=100");
        logIn(DRIVER_PHONE, PASSWORD);
        TrailerCacheUtil.setCurrLatlngX("39.980");
        // X and Y are the cached latitude and longitude, and they become the second point of the
        // distance below.
        TrailerCacheUtil.setCurrLatlngY("116.300");
        View v = currentStatus();
        waitUntil(() -> "电瓶没电".equals(text(v, R.id.tvDescribtion)));
        assertEquals("搭电 前往救援现场", texts(v, R.id.tvRescueType, R.id.btnRescueState));
        assertEquals(View.GONE, v.findViewById(R.id.tvDestinationTitle).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.tvDestination).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm_order).performClick();
        // The first point is 2008's rescue site and the second is the driver position cached
        // above.
        long distance = Math.round(DistanceUtil.getDistance(new LatLng(39.993, 116.338), new LatLng(39.980, 116.300)));
        waitUntil(() -> order("2008").get("distance").getAsLong() == distance);

        // The first click goes from the confirmed order straight to QWJYXC, and the chain ends at
        // DDJYXC because a jump start has no destination leg.
        String[][] chain = {{"QWJYXC", "到达救援现场"}, {"DDJYXC", "救援完成"}};
        for (String[] step : chain) {
            click(v, R.id.btnRescueState);
            waitUntil(() -> status("2008").equals(step[0]) && step[1].equals(text(v, R.id.btnRescueState)));
        }
        click(v, R.id.btnRescueState);
        assertEquals(CommitOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("JYWC 2008", status("2008") + " " + TrailerCacheUtil.getOrderId());
    }

    @Test
    public void aJumpStartConfirmedWithoutALocationGoesOutAtDistanceZeroAndStillAdvances() throws Exception {
        finishTowOrder();
        call("orderApp/submitOrder?driverId=1000001&orderId=2007&chargeType=1000001&travelPay=0&allPaySum=100");
        logIn(DRIVER_PHONE, PASSWORD);
        View v = currentStatus();
        waitUntil(() -> "电瓶没电".equals(text(v, R.id.tvDescribtion)));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm_order).performClick();
        // With no cached coordinates, the toast is shown at once on confirm, yet the order is
        // still accepted.
        assertEquals("未获取到当前位置,请确定是否打开gps权限", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> status("2008").equals("JD"));
        // The distance sent without a position is 0.
        assertEquals(0, order("2008").get("distance").getAsLong());
        click(v, R.id.btnRescueState);
        waitUntil(() -> status("2008").equals("QWJYXC") && "到达救援现场".equals(text(v, R.id.btnRescueState)));
    }

    @Test
    public void anIdleDriverPausesThenResumesService() throws Exception {
        logIn("13900000002", PASSWORD);
        View v = currentStatus();
        // This driver has no order, so the tab shows the waiting state.
        waitUntil(() -> "在线，等待派单".equals(text(v, R.id.tvTaskStatus)));
        assertEquals(R.mipmap.img_wait_order, image(v));
        click(v, R.id.btnPauseService);
        waitUntil(() -> "暂停服务中".equals(text(v, R.id.tvTaskStatus)));
        assertEquals(R.mipmap.img_pause_order, image(v));
        // Pausing sets the backend status to 1000002, and resuming sets it back to 1000001.
        assertEquals("1000002", call("driverApp/getStatusByDriver?driverId=1000002")
                .getAsJsonObject("transData").get("driverStatus").getAsString());
        click(v, R.id.btnPauseService);
        waitUntil(() -> "在线，等待派单".equals(text(v, R.id.tvTaskStatus)));
        assertEquals(R.mipmap.img_wait_order, image(v));
        assertEquals("1000001", call("driverApp/getStatusByDriver?driverId=1000002")
                .getAsJsonObject("transData").get("driverStatus").getAsString());
    }

    @Test
    public void theMapShowsTheDriverAndWhileTaskingTheRouteToTheCachedPoint() throws Exception {
        // KX dispatches 2007 to the driver, so the map runs in its on-task mode and draws a route.
        call("driverApp/changeStatus?driverId=1000001&driverStatus=KX");
        logIn(DRIVER_PHONE, PASSWORD);
        TrailerCacheUtil.setResLatlngX("39.95");
        // The cached rescue point becomes the end of the route.
        TrailerCacheUtil.setResLatlngY("116.52");
        Context app = RuntimeEnvironment.getApplication();
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "北京市东城区东直门");
        // The geocoder shadow answers every lookup with this one address.
        shadowOf(SDKInitializer.geocoder(app)).setFromLocation(Collections.singletonList(address));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The simulated GPS fix goes to the listeners the map registers, and it becomes the start
        // of the route.
        shadowOf(locations).simulateLocation(here);
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class).setup();
        BaiduMap map = ((MapView) controller.get().findViewById(R.id.bmapView)).getMap();
        // Polls until the route overlay has been drawn.
        waitUntil(() -> !map.overlays.isEmpty());
        assertEquals("39.9,116.4", map.myLocationData.latitude + "," + map.myLocationData.longitude);
        // The first overlay is the route: from the driver's fix to the cached rescue point.
        List<LatLng> route = map.overlays.get(0).points;
        assertEquals("39.9,116.4 39.95,116.52", route.get(0).latitude + "," + route.get(0).longitude + " "
                + route.get(1).latitude + "," + route.get(1).longitude);
        controller.pause().stop().destroy();
        // Tearing the activity down removes its location listener and clears its overlays.
        assertTrue(shadowOf(locations).getRequestLocationUpdateListeners().isEmpty());
        assertTrue(map.overlays.isEmpty());
    }

    @Test
    public void commitOrderShowsTheOrderUploadsThreePhotosAndSubmitsTheFees() throws Exception {
        finishTowOrder();
        logIn(DRIVER_PHONE, PASSWORD);
        TrailerCacheUtil.setOrderId("2007");
        CommitOrderActivity activity = Robolectric.buildActivity(CommitOrderActivity.class).setup().get();
        hostResources(activity);
        View v = activity.getWindow().getDecorView();
        // The car number appears once the order has loaded from the backend.
        waitUntil(() -> "京M77777".equals(text(v, R.id.tvRescuedCarNumber)));
        JsonObject order = order("2007");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Whole minutes by integer division: orderTime 10:00:00 and endTime 10:12:59 give 779000
        // ms / 60000 = 12.
        long minutes = (sdf.parse(order.get("endTime").getAsString()).getTime()
                - sdf.parse(order.get("orderTime").getAsString()).getTime()) / 60000;
        // The distance of 12300 set by finishTowOrder is shown as 12.3 km.
        assertEquals("救援用时：" + minutes + " 分钟 距离 : 12.3 km 220.0 按公里计费 现金线下", texts(v,
                R.id.tvAccidentToDestinationTime, R.id.tvAccidentToDestinationDistance, R.id.tvTrailChargeContent,
                R.id.tvChargeStyleContent, R.id.tvPayStyleContent));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvReceiptNum).getVisibility());

        File photo = new File(activity.getCacheDir(), "photo.jpg");
        // The three bytes are no valid image, yet each upload is answered with a stored path.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Toasts are counted so that each wait sees exactly one new toast for each slot's upload.
        int toasts = ShadowToast.shownToastCount();
        for (int slot : new int[]{R.id.ibRelatedPic1, R.id.ibRelatedPic2, R.id.ibRelatedPic3}) {
            click(v, slot);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.pickPhotoBtn).performClick();
            Intent pick = nextStarted();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // receiveResult delivers the picker's result to the activity as the system would.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            int shown = ++toasts;
            waitUntil(() -> ShadowToast.shownToastCount() == shown);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("/upload/img/order_2007_"));
        }
        // Each slot's upload adds one image to order 2007.
        assertEquals(3, order("2007").getAsJsonArray("images").size());
        // the photo is gone when it is picked again, so its upload fails
        photo.delete();
        click(v, R.id.ibRelatedPic1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pickPhotoBtn).performClick();
        shadowOf(activity).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        int shown = ++toasts;
        waitUntil(() -> ShadowToast.shownToastCount() == shown);
        // The failed upload toasts an error and adds no image.
        assertEquals("请求URL失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, order("2007").getAsJsonArray("images").size());

        ((TextView) v.findViewById(R.id.tvTravleExpense)).setText("20");
        ((TextView) v.findViewById(R.id.tvPaidSum)).setText("300");
        click(v, R.id.btCommitOrder);
        // With fees filled but the payment style not yet chosen, the commit is refused.
        assertEquals("请输入完整信息!", ShadowToast.getTextOfLatestToast());
        ((Spinner) v.findViewById(R.id.tvPaidStyle)).setSelection(1);
        // Idling runs the spinner's selection listener, which hides the receipt number field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, v.findViewById(R.id.tvReceiptNum).getVisibility());
        click(v, R.id.btCommitOrder);
        assertEquals(IndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A successful submit resets the cached status to 1000001 and the order id to "noOrder".
        assertEquals("数据提交成功 1000001 noOrder", ShadowToast.getTextOfLatestToast() + " "
                + TrailerCacheUtil.getUserStatus() + " " + TrailerCacheUtil.getOrderId());
        order = order("2007");
        // The paid sum 300 is stored as cost and the travel expense 20 as trailStake.
        assertEquals("成功 现金线下 300.0 20.0", order.getAsJsonObject("rescueResultInfo").get("rescueResult").getAsString()
                + " " + order.getAsJsonObject("chargeWay").get("wayName").getAsString() + " "
                + order.get("cost").getAsDouble() + " " + order.get("trailStake").getAsDouble());
    }

    @Test
    public void aCameraPhotoUploadsAfterTheCommitScreenIsRecreatedDuringTheCapture() throws Exception {
        finishTowOrder();
        logIn(DRIVER_PHONE, PASSWORD);
        TrailerCacheUtil.setOrderId("2007");
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<CommitOrderActivity> controller = Robolectric.buildActivity(CommitOrderActivity.class).setup();
        hostResources(controller.get());
        click(controller.get(), R.id.ibRelatedPic2);
        click(shadowOf(app).getLatestPopupWindow().getContentView(), R.id.takePhotoBtn);
        ShadowActivity.IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();
        // The camera request carries the media store uri it asked the camera to write to.
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo;
        try (Cursor row = app.getContentResolver().query(out, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            photo = new File(row.getString(0));
        }
        photo.getParentFile().mkdirs();
        // The file is written at that row's path, as a camera would.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Recreation discards the first instance, as the system may do while the camera is in
        // front.
        CommitOrderActivity recreated = controller.recreate().get();
        hostResources(recreated);
        int toasts = ShadowToast.shownToastCount();
        // The result comes with null data, so the upload can only use the output uri chosen before
        // recreation, and that uri has to survive recreation.
        shadowOf(recreated).receiveResult(request.intent, Activity.RESULT_OK, null);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/upload/img/order_2007_"));
    }

    /** The office's side of the tow order 2007: dispatched to the seed driver and finished. */
    private static void finishTowOrder() throws Exception {
        call("driverApp/changeStatus?driverId=1000001&driverStatus=KX");
        // The distance 12300 is what the commit screen shows as 12.3 km.
        call("orderApp/changeOrderStatus?orderId=2007&orderStatus=JYWC&distance=12300");
    }

    /** Opens the main tabs as a dispatched order does, on the current-status tab, and returns its view. */
    private static View currentStatus() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class,
                new Intent().putExtra("isGetOrder", "true")).setup().get();
        // After setup the tab's fragment is committed under the tag "myStateFragment".
        return index.getSupportFragmentManager().findFragmentByTag("myStateFragment").getView();
    }

    private static int image(View root) {
        // Gives the resource id the portrait background was created from, for comparison with the
        // mipmap ids.
        return shadowOf(root.findViewById(R.id.ivDriverPortrait).getBackground()).getCreatedFromResId();
    }

    private static String texts(View root, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            // Only the first text gets no leading space.
            sb.append(sb.length() == 0 ? "" : " ").append(text(root, id));
        }
        return sb.toString();
    }

    private static JsonObject order(String id) throws Exception {
        // Only the transData part of the reply is returned; an unknown id makes get calls on it
        // fail.
        return call("orderApp/getOrderById?orderId=" + id).getAsJsonObject("transData");
    }

    private static String status(String id) throws Exception {
        // The order's status code sits under statusInfo.status.
        return order(id).getAsJsonObject("statusInfo").get("status").getAsString();
    }
}
