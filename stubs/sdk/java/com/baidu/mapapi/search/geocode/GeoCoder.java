// Stand-in for the Baidu map SDK's GeoCoder (needs SDKInitializer.initialize): reverse geocoding asks
// SDKInitializer.addressOf on the calling thread; the result is posted to the main looper.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;

public class GeoCoder {

    private final Context mContext;
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder(Context context) {
        mContext = context;
    }

    public static GeoCoder newInstance() {
        if (SDKInitializer.sContext == null) {
            throw new IllegalStateException("SDKInitializer.initialize has not been called");
        }
        return new GeoCoder(SDKInitializer.sContext);
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    // a destroyed geocoder delivers no more results
    public void destroy() {
        mListener = null;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        SearchResult.ERRORNO error;
        String address = null;
        try {
            address = SDKInitializer.addressOf(mContext, option.mLocation.latitude, option.mLocation.longitude);
            error = address == null ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        } catch (IOException e) {
            error = SearchResult.ERRORNO.NETWORK_ERROR;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(error, option.mLocation, address);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        // Returns true even when the lookup failed; only the posted result's error shows the
        // failure.
        return true;
    }
}
