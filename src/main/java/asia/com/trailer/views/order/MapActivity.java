/*
 * Displays the driver's own location on a Baidu map and, when the server says the driver is on a
 * task, draws a driving route from that location to the rescue point held in TrailerCacheUtil.
 * Control runs as a chain of callbacks. onCreate binds the MapView and calls showMyPosition, the
 * location fix is reverse-geocoded, a successful result stores latitude and longitude and calls
 * ifShowPlan, and an in-task status reply from the server calls setDrivePlan. setDrivePlan relies
 * on the coordinates written earlier in that chain. onDestroy releases location tracking, any
 * route planner and the map view.
 */
package asia.com.trailer.views.order;

import android.app.Activity;
import android.os.Bundle;

import asia.com.trailer.R;
import asia.com.trailer.bean.CurrStatus;
import asia.com.trailer.injector.network.StatusStr;
import asia.com.trailer.utils.baiduMap.BaiduMapGetGeoCode;
import asia.com.trailer.utils.baiduMap.BaiduMapUtil;
import asia.com.trailer.utils.baiduMap.RoutePlanUtil;
import asia.com.trailer.utils.cacheUtils.TrailerCacheUtil;
import asia.com.trailer.utils.volleyUtils.ServiceUtil;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.HashMap;

public class MapActivity extends Activity {


    /**
     * Last driver status code from the server; ifShowPlan writes it through MapActivity.this
     * because a local variable of the same name shadows it there.
     */
    private String currStatus;
    /**
     * Boxed and null until a reverse geocode succeeds; setDrivePlan unboxes them, so it is only
     * reached from that success path.
     */
    private Double latitude;
    private Double longitude;

    private BaiduMapUtil baiduMapUtil;

    /**
     * Created only by setDrivePlan, so it stays null when no route was planned; onDestroy checks
     * for that.
     */
    private RoutePlanUtil routePlanUtil;

    private MapView bmapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map);
        bmapView = (MapView) findViewById(R.id.bmapView);

        showMyPosition();

    }

    public void showMyPosition() {

        baiduMapUtil = new BaiduMapUtil(bmapView, getApplicationContext());
        baiduMapUtil.showMyLocation(new BaiduMapUtil.MapMyLocationLatlngCallback() {
            @Override
            public void onGetResult(LatLng result) {

                // The raw fix is passed to a reverse geocode, so the activity works with the
                // geocoded location and address rather than the bare LatLng.
                BaiduMapGetGeoCode baiduMapGetGeoCode = new BaiduMapGetGeoCode(getApplicationContext());
                baiduMapGetGeoCode.getGeoCode(new BaiduMapGetGeoCode.MapGetGeoCodeCallback() {
                    @Override
                    public void onGetResult(ReverseGeoCodeResult result) {
                        // A null or failed geocode ends the chain here: no status request is made
                        // and no route is drawn.
                        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                            HashMap<String, String> params = new HashMap<>();
                            MapActivity.this.latitude = result.getLocation().latitude;
                            MapActivity.this.longitude = result.getLocation().longitude;
                            params.put("csys", String.valueOf(longitude) + "," + String.valueOf(latitude));
                            params.put("driver", TrailerCacheUtil.getLoginInfo().getUserId());
                            params.put("area", result.getAddress());
                            ifShowPlan();
                        }
                    }
                }, result);

            }
        });
    }

    public void setDrivePlan() {
        // The cached X string is read as latitude and Y as longitude; a non-numeric string makes
        // parseDouble throw NumberFormatException.
        double endtLatitude = Double.parseDouble(TrailerCacheUtil.getResLatlngX());
        double endLongitude = Double.parseDouble(TrailerCacheUtil.getResLatlngY());
        LatLng startLatLng = new LatLng(latitude, longitude);
        LatLng endLatLng = new LatLng(endtLatitude, endLongitude);
        routePlanUtil = new RoutePlanUtil(bmapView, MapActivity.this);
        routePlanUtil.searchButtonProcess(startLatLng, endLatLng);
    }

    /**
     * Asks the server for this driver's status and plans a route only for the in-task code, given
     * either as the literal "RWZ" or as StatusStr.DRIVERSTATUSRWZ; any other status leaves the map
     * showing only the location.
     */
    public void ifShowPlan() {
        ServiceUtil.getResponse(new ServiceUtil.VolleyCallback() {
            @Override
            public void onSuccess(Object result, int status) {
                CurrStatus currStatus = (CurrStatus) result;
                MapActivity.this.currStatus = currStatus.getDriverStatus();
                if (MapActivity.this.currStatus.equals("RWZ") || MapActivity.this.currStatus.equals(StatusStr.DRIVERSTATUSRWZ)) {
                    setDrivePlan();
                }

            }
        }, this, "driverApp/getStatusByDriver?driverId=" + TrailerCacheUtil.getLoginInfo().getUserId(), CurrStatus.class);

    }


    /**
     * baiduMapUtil needs no null check because onCreate always creates it through showMyPosition;
     * the map view is destroyed last, after the helpers that draw on it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止定位, 释放路线搜索和地图
        baiduMapUtil.stopMyLocation();
        if (routePlanUtil != null) {
            routePlanUtil.destroy();
        }
        bmapView.onDestroy();
    }

}
