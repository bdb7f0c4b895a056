/*
 * Turns a coordinate into a reverse-geocoding result through the Baidu map SDK and hands that
 * result to a caller-supplied callback. Each call to getGeoCode builds its own GeoCoder, attaches
 * a listener, starts the lookup, and lets the listener destroy that coder once the reverse result
 * arrives, so no coder is shared between calls.
 */
package asia.com.trailer.utils.baiduMap;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class BaiduMapGetGeoCode {

    private Context context;

    public BaiduMapGetGeoCode(Context context) {
        this.context = context;
    }

    public void getGeoCode(final MapGetGeoCodeCallback callback, LatLng latLng) {
        GeoCoder mGeoCoder = null;
        // If creating the coder throws, the SDK is initialised with the stored context and
        // creation is tried once more; a second failure propagates to the caller.
        try {
            mGeoCoder = GeoCoder.newInstance();
        } catch (Exception e) {
            SDKInitializer.initialize(context);
            mGeoCoder = GeoCoder.newInstance();
        }

        // The anonymous listener needs a final reference so it destroys exactly the coder that
        // served this query.
        final GeoCoder geoCoder = mGeoCoder;
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null
                        || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址有误
                } else {
                    //有解析出来的位置
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // The result is passed on without any check, so the callback may receive null or
                // an error result and must test result.error itself.
                callback.onGetResult(reverseGeoCodeResult);
                // 一次查询一个 GeoCoder, 用完释放
                geoCoder.destroy();
            }
        };
        mGeoCoder.setOnGetGeoCodeResultListener(listener);

        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    public interface MapGetGeoCodeCallback {
        void onGetResult(ReverseGeoCodeResult result);
    }
}
