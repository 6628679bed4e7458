// Stand-in for the Google Maps v1 API, a renderer that can't be had here: places points on the
// view linearly, the map centre at the view's centre and the spans across its size.
package com.google.android.maps;

import android.graphics.Point;

public class Projection {
    private final MapView mapView;

    Projection(MapView mapView) {
        this.mapView = mapView;
    }

    public Point toPixels(GeoPoint point, Point out) {
        if (out == null) {
            out = new Point();
        }
        GeoPoint center = mapView.getMapCenter();
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        out.x = (int) (width / 2 + (long) (point.getLongitudeE6() - center.getLongitudeE6()) * width / mapView.getLongitudeSpan());
        out.y = (int) (height / 2 - (long) (point.getLatitudeE6() - center.getLatitudeE6()) * height / mapView.getLatitudeSpan());
        return out;
    }
}
