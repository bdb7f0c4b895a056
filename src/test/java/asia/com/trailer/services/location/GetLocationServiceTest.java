/*
 * Checks what GetLocationService does with each location fix. The fix helper simulates one in two
 * steps: it gives the shadow geocoder one address to return, then has the shadow LocationManager
 * deliver a GPS location and runs the main looper. With a logged-in driver, the fix must be
 * cached, posted on RxBus as an RxEventUpdateAddress and reported to the backend. While logged
 * out, only the cache is checked.
 */
package asia.com.trailer.services.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import asia.com.trailer.AppTest;
import asia.com.trailer.bean.RxEventUpdateAddress;
import asia.com.trailer.injector.RxBus;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;

import com.baidu.mapapi.SDKInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GetLocationServiceTest extends AppTest {

    @Test
    public void eachFixIsCachedPostedAndReportedForTheLoggedInDriver() throws Exception {
        List<String> posted = new ArrayList<>();
        // The subscription reads RxBus's private "bus" field by reflection and keeps only
        // RxEventUpdateAddress events, collecting their addresses in order.
        Subscription subscription = ((Observable<?>) ReflectionHelpers.getField(RxBus.getDefault(), "bus")).ofType(RxEventUpdateAddress.class)
                .subscribe(event -> posted.add(event.getMyAddress()));
        logIn(DRIVER_PHONE, PASSWORD);
        Robolectric.buildService(GetLocationService.class).create();
        fix(39.9, 116.4, "北京市东城区长安街1号");
        assertEquals("39.9", TrailerCacheUtil.getCurrLatlngX());
        assertEquals("116.4", TrailerCacheUtil.getCurrLatlngY());
        assertEquals("北京市东城区长安街1号", TrailerCacheUtil.getCurrLoc());
        // Exactly one event, carrying the geocoded address, must have been posted.
        assertEquals(Collections.singletonList("北京市东城区长安街1号"), posted);
        // Unsubscribing here keeps this collector from living on, on the shared bus, after the
        // test.
        subscription.unsubscribe();
        // The report travels over the network, so the test polls until the backend holds a
        // position for "1000001". The stored coordinates put longitude first, as in "116.4,39.9".
        waitUntil(() -> backend.position("1000001") != null);
        assertArrayEquals(new String[]{"116.4,39.9", "北京市东城区长安街1号"}, backend.position("1000001"));
    }

    @Test
    public void aFixWhileLoggedOutIsOnlyCached() throws Exception {
        TrailerCacheUtil.clearCache();
        Robolectric.buildService(GetLocationService.class).create();
        fix(31.2, 121.5, "上海市黄浦区南京东路1号");
        // Only the cached address is asserted here.
        assertEquals("上海市黄浦区南京东路1号", TrailerCacheUtil.getCurrLoc());
    }

    private static void fix(double latitude, double longitude, String address) {
        Context app = RuntimeEnvironment.getApplication();
        Address found = new Address(Locale.CHINA);
        found.setAddressLine(0, address);
        shadowOf(SDKInitializer.geocoder(app)).setFromLocation(Collections.singletonList(found));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Idling the main looper lets the location listener, and anything it posts, run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
