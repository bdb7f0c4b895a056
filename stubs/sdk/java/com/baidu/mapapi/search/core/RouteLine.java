// Stand-in for the Baidu map SDK's RouteLine: points, length in metres, duration in seconds.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteLine {

    public final List<LatLng> points;
    private final int mDistance;
    private final int mDuration;

    public RouteLine(List<LatLng> points, int distance, int duration) {
        this.points = new ArrayList<>(points);
        mDistance = distance;
        mDuration = duration;
    }

    public int getDistance() {
        return mDistance;
    }

    public int getDuration() {
        return mDuration;
    }
}
