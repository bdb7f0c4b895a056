// Stand-in for the Baidu map SDK's OverlayManager: shows its overlays on a BaiduMap and zooms to them.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    protected final BaiduMap mBaiduMap;
    private final List<Overlay> mOverlays = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<Overlay> buildOverlays();

    public final void addToMap() {
        mBaiduMap.overlays.removeAll(mOverlays);
        mOverlays.clear();
        mOverlays.addAll(buildOverlays());
        mBaiduMap.overlays.addAll(mOverlays);
    }

    public final void removeFromMap() {
        mBaiduMap.overlays.removeAll(mOverlays);
        mOverlays.clear();
    }

    public void zoomToSpan() {
        if (mOverlays.isEmpty()) {
            return;
        }
        double south = 90, west = 180, north = -90, east = -180;
        for (Overlay overlay : mOverlays) {
            // Spans every point of every overlay, lines included; the SDK's manager bounds only
            // marker positions.
            for (LatLng p : overlay.points) {
                south = Math.min(south, p.latitude);
                north = Math.max(north, p.latitude);
                west = Math.min(west, p.longitude);
                east = Math.max(east, p.longitude);
            }
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(
                new LatLng(south, west), new LatLng(north, east)));
    }
}
