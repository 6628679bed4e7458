// Stand-in for the Google Maps v1 API, a renderer that can't be had here: moves the map.
package com.google.android.maps;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void zoomToSpan(int latSpanE6, int lonSpanE6) {
        mapView.setSpan(latSpanE6, lonSpanE6);
    }

    public void animateTo(GeoPoint point) {
        mapView.setCenter(point);
    }
}
