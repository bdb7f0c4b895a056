/*
 * Shows the device's position on a Baidu MapView and reports the first fix to a caller.
 * showMyLocation stops any earlier client, enables the map's my-location layer, starts a
 * LocationClient that polls every 5000 ms in bd09ll coordinates, and sets a marker icon. Each fix
 * moves the location dot, and the first one also centres the map and calls back. stopMyLocation
 * ends polling and hides the layer. The map and the location client are kept in fields and reused
 * across calls.
 */
package asia.com.trailer.utils.baiduMap;

import android.content.Context;

import asia.com.trailer.R;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class BaiduMapUtil {
    private MapView bmapView;
    private BaiduMap mBaiduMap;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private Context context;

    public BaiduMapUtil(MapView bmapView, Context context) {
        this.bmapView = bmapView;
        mBaiduMap = bmapView.getMap();
        this.context = context;
    }

    public interface MapMyLocationLatlngCallback {
        void onGetResult(LatLng latLng);
    }

    /**
     * Never reset to true, so the callback fires at most once per instance, even if showMyLocation
     * is called again later.
     */
    boolean isFirstLoc = true; // 是否首次定位
    LocationClient mLocClient;  //定位SDK核心类

    /**
     * 获取当前地址,标记定位图标
     */
    public void showMyLocation(final MapMyLocationLatlngCallback callback) {
        // 先停止上一次的定位
        stopMyLocation();
        // stopMyLocation has just disabled the my-location layer, so it is switched back on before
        // new location data arrives.
        bmapView.getMap().setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(context);

        //定位结果回调
        BDLocationListener myListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                // map view 销毁后不在处理新接收的位置
                if (location == null || bmapView == null || mBaiduMap == null) {
                    // Any null here stops the client, so a single null fix ends all further
                    // updates until showMyLocation starts a new client.
                    mLocClient.stop();
                    return;
                }
                // Direction is always 0, so the marker never rotates; the accuracy circle comes
                // from the fix radius.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(0).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();

                mBaiduMap.setMyLocationData(locData);

                // Only the first fix pans the map and calls back. Later fixes, every 5000 ms, only
                // move the dot, so the user can pan freely afterwards.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    //设置并显示中心点
                    LatLng ll = new LatLng(location.getLatitude(),
                            location.getLongitude());
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                    //移动
                    mBaiduMap.animateMapStatus(u);

                    //回调，获取起点LatLng
                    callback.onGetResult(ll);
                }
            }
        };

        // The listener is registered before start() so the first fix has somewhere to go.
        mLocClient.registerLocationListener(myListener); //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll matches the map's own coordinates, so fixes can be drawn without conversion.
        option.setCoorType("bd09ll");  //设置坐标类型
        option.setScanSpan(5000);         //时间间隔可设定
        option.setIsNeedAddress(true);  //是否需要返回地址信息
        mLocClient.setLocOption(option);
        mLocClient.start();

        //显示定位中心点
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
        // NORMAL mode keeps the map from following the user. The true flag enables direction
        // display, but the direction is always 0 here.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
    }

    /**
     * 停止定位: the location client's updates end, and the map no longer shows the position.
     */
    public void stopMyLocation() {
        // The null check covers the first showMyLocation call, when no client exists yet; the
        // layer is disabled in either case.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
    }
}
