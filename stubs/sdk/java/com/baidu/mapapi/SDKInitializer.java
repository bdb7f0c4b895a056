// Stand-in for the Baidu map SDK's SDKInitializer: records the application context; its one
// android.location.Geocoder finds addresses for the stand-ins (a test reaches it with shadowOf).
package com.baidu.mapapi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

public class SDKInitializer {

    public static Context sContext;
    private static Geocoder sGeocoder;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static synchronized Geocoder geocoder(Context context) {
        if (sGeocoder == null) {
            sGeocoder = new Geocoder(context.getApplicationContext());
        }
        return sGeocoder;
    }

    /** The first address line found for the position, or null when none is found. */
    public static String addressOf(Context context, double latitude, double longitude) throws IOException {
        List<Address> found = geocoder(context).getFromLocation(latitude, longitude, 1);
        return found == null || found.isEmpty() ? null : found.get(0).getAddressLine(0);
    }
}
