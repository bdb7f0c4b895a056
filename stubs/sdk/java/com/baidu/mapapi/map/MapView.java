// Stand-in for the Baidu map SDK's MapView: a plain view; its BaiduMap keeps what the map shows.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    // there is no native map to free: destroying the view clears what its map shows
    public void onDestroy() {
        mMap.overlays.clear();
        mMap.setMyLocationEnabled(false);
        mMap.setMyLocationData(null);
    }
}
