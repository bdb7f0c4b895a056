// Stand-in for the Baidu location SDK's LocationClient: LocationManager updates every scan span on the
// main looper, and the newest last-known fix posted there on start and requestLocation, reach the
// listeners as BDLocations (address from SDKInitializer.addressOf when the option asks for one).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();

    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        for (String provider : providers()) {
            // Updates are asked for every scan span, so a span under 1000 ms (0 by default) gets
            // Android fixes as often as the provider gives them, where Baidu's client treats such
            // a span as a single fix.
            mLocationManager.requestLocationUpdates(provider, mOption.mScanSpan, 0, mUpdates, Looper.getMainLooper());
        }
        requestLocation();
    }

    public void stop() {
        mLocationManager.removeUpdates(mUpdates);
    }

    public void requestLocation() {
        Location newest = null;
        for (String provider : providers()) {
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
        }
        final Location found = newest;
        if (found != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(found);
                }
            });
        }
    }

    // the option's providers that this device has
    private List<String> providers() {
        List<String> wanted = new ArrayList<>();
        if (mOption.mOpenGps) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        wanted.add(LocationManager.NETWORK_PROVIDER);
        wanted.retainAll(mLocationManager.getAllProviders());
        return wanted;
    }

    private void deliver(Location location) {
        String address = null;
        try {
            if (mOption.mIsNeedAddress) {
                address = SDKInitializer.addressOf(mContext, location.getLatitude(), location.getLongitude());
            }
        } catch (IOException e) {
            // no address this time
        }
        BDLocation bdLocation = new BDLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy(), address);
        for (BDLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
