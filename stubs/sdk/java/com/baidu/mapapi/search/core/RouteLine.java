// Stand-in for the Baidu map SDK's RouteLine: points and length in metres.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteLine {

    public final List<LatLng> points;
    private final int mDistance;

    public RouteLine(List<LatLng> points, int distance) {
        this.points = new ArrayList<>(points);
        mDistance = distance;
    }

    public int getDistance() {
        return mDistance;
    }
}
