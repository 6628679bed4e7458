// Stand-in for the Google Maps v1 API, a renderer that can't be had here: something drawn on a
// map that may take its touches.
package com.google.android.maps;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class Overlay {
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    }

    /** True when the overlay took the event. */
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        return false;
    }
}
