/*
 * Plans a driving route between two coordinates with Baidu's RoutePlanSearch and draws the first
 * returned route on a MapView. The constructor registers this instance as both the map-click
 * listener and the search-result listener. searchButtonProcess therefore only fires the query, and
 * onGetDrivingRouteResult draws the route when the answer arrives. Each successful result replaces
 * the previous overlay, which is kept in routeOverlay, and makes the new overlay the map's
 * marker-click handler. destroy releases the search module.
 */
package asia.com.trailer.utils.baiduMap;

import android.content.Context;
import android.widget.Toast;

import asia.com.trailer.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

public class RoutePlanUtil implements OnGetRoutePlanResultListener,
        BaiduMap.OnMapClickListener {

    /**
     * 导航节点Index
     */
    int nodeIndex = -1;
    /**
     * 路线对象
     */
    RouteLine route = null;
    /**
     * Overlay of the route currently drawn, or null before the first success; kept so the next
     * result can remove it from the map.
     */
    OverlayManager routeOverlay = null;

    /**
     * 是否使用内置的 默认Icon
     */
    boolean useDefaultIcon = false;

    MapView mMapView = null; // 地图View
    BaiduMap mBaiduMap = null;
    // 搜索相关
    RoutePlanSearch mSearch = null; // 搜索模块，也可去掉地图模块独立使用

    private Context context;

    /**
     * 构造
     */
    public RoutePlanUtil(MapView mMapView, Context context) {
        this.mMapView = mMapView;
        mBaiduMap = mMapView.getMap();
        // Map clicks are routed to onMapClick, which ignores them.
        mBaiduMap.setOnMapClickListener(this);

        mSearch = RoutePlanSearch.newInstance();
        // Search answers arrive asynchronously through the onGet...Result methods below, never as
        // a return value of searchButtonProcess.
        mSearch.setOnGetRoutePlanResultListener(this);
        this.context = context;
    }

    /**
     * 发起驾车路线规划
     */
    public void searchButtonProcess(LatLng staLatLng, LatLng endLatLng) {
        //设置起终点信息
        PlanNode stNode = PlanNode.withLocation(staLatLng);
        PlanNode enNode = PlanNode.withLocation(endLatLng);

        // Only start and end nodes are given, with no waypoints or policy. The answer comes back
        // in onGetDrivingRouteResult.
        mSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(stNode)
                .to(enNode));

    }

    /**
     * 释放搜索模块
     */
    public void destroy() {
        // Releases the search module; the map click listener and any drawn overlay are left in
        // place.
        mSearch.destroy();
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result or any error code shows a short failure toast and returns, leaving the
        // previously drawn route on the map.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(context, "抱歉，路线规划失败", Toast.LENGTH_SHORT).show();
            return;
        }

        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
            result.getSuggestAddrInfo();
        } else {
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                nodeIndex = -1;
                // Only the first route line is used. It is kept in route, and nodeIndex is reset
                // to -1 for the new route.
                route = result.getRouteLines().get(0);
                // 清除上一条路线
                if (routeOverlay != null) {
                    // The old overlay is removed first so only one route is ever shown.
                    routeOverlay.removeFromMap();
                }
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                routeOverlay = overlay;
                // The new overlay takes over marker clicks, replacing the handler of the previous
                // route's overlay.
                mBaiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                // Adjusts the map view so the whole route fits on screen.
                overlay.zoomToSpan();
            }
            result.getRouteLines().get(0).getDistance();
        }
    }

    @Override
    public void onMapClick(LatLng point) {

    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        // Returning false leaves POI clicks unhandled by this class.
        return false;
    }

    // 定制RouteOverly
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            // With useDefaultIcon false, as it starts, this returns null and leaves the start icon
            // to DrivingRouteOverlay; the terminal marker below follows the same rule.
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.icon_en);
            }
            return null;
        }
    }
}
