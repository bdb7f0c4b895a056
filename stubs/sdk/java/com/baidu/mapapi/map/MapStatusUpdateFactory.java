// Stand-in for the Baidu map SDK's MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng, null, null);
    }

    /** Shows the area between the two corners, centred on its middle. */
    public static MapStatusUpdate newLatLngBounds(LatLng southwest, LatLng northeast) {
        LatLng centre = new LatLng((southwest.latitude + northeast.latitude) / 2,
                (southwest.longitude + northeast.longitude) / 2);
        return new MapStatusUpdate(centre, southwest, northeast);
    }
}
