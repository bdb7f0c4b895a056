// Stand-in for the Baidu map SDK's MapStatusUpdate: a centre and, for an area, its corners (else null).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    public final LatLng target;
    public final LatLng southwest;
    public final LatLng northeast;

    MapStatusUpdate(LatLng target, LatLng southwest, LatLng northeast) {
        this.target = target;
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
