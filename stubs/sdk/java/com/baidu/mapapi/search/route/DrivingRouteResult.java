// Stand-in for the Baidu map SDK's DrivingRouteResult: the planned routes.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

    private final List<DrivingRouteLine> mRouteLines;

    public DrivingRouteResult(ERRORNO error, List<DrivingRouteLine> routeLines) {
        this.error = error;
        mRouteLines = new ArrayList<>(routeLines);
    }

    public List<DrivingRouteLine> getRouteLines() {
        return mRouteLines;
    }

    /** Suggestions for ambiguous addresses; the stand-in plans between positions, never ambiguous. */
    public Object getSuggestAddrInfo() {
        return null;
    }
}
