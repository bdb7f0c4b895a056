// Stand-in for the Baidu map SDK's DrivingRouteOverlay: the route's line, start and terminal markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay extends OverlayManager {

    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        mRouteLine = line;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public List<Overlay> buildOverlays() {
        List<Overlay> overlays = new ArrayList<>();
        if (mRouteLine != null) {
            List<LatLng> points = mRouteLine.points;
            // Draws only the points as a single line; the SDK's overlay also marks each route
            // step.
            overlays.add(new Overlay(points, null));
            overlays.add(new Overlay(points.subList(0, 1), getStartMarker()));
            overlays.add(new Overlay(points.subList(points.size() - 1, points.size()), getTerminalMarker()));
        }
        return overlays;
    }
}
