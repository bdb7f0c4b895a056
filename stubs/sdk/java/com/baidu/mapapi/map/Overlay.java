// Stand-in for the Baidu map SDK's Overlay: a line through its points, or a marker (one point, icon).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Overlay {

    public final List<LatLng> points;
    public final BitmapDescriptor icon;

    public Overlay(List<LatLng> points, BitmapDescriptor icon) {
        this.points = new ArrayList<>(points);
        this.icon = icon;
    }
}
