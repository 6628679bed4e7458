// Stand-in for the Google Maps v1 API, a renderer that can't be had here: draws no tiles, only a
// plain ground (darker for satellite) with its overlays on top, in order, and hands them touches.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    private final Projection projection = new Projection(this);
    private GeoPoint center = new GeoPoint(49800000, 15500000);
    private int latitudeSpan = 2000000;
    private int longitudeSpan = 4000000;
    private boolean satellite;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the requested spans exactly, at least 1, where the Maps v1 view snaps zoomToSpan to a
     * whole zoom level, so these getters return just what was asked for.
     */
    void setSpan(int latSpanE6, int lonSpanE6) {
        latitudeSpan = Math.max(1, latSpanE6);
        longitudeSpan = Math.max(1, lonSpanE6);
        invalidate();
    }

    void setCenter(GeoPoint point) {
        center = point;
        invalidate();
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public int getLatitudeSpan() {
        return latitudeSpan;
    }

    public int getLongitudeSpan() {
        return longitudeSpan;
    }

    public MapController getController() {
        return controller;
    }

    public Projection getProjection() {
        return projection;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public boolean isSatellite() {
        return satellite;
    }

    public void setSatellite(boolean satellite) {
        this.satellite = satellite;
        invalidate();
    }

    /** This stand-in has no zoom buttons. */
    public void setBuiltInZoomControls(boolean on) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(satellite ? Color.rgb(0x2E, 0x3B, 0x2A) : Color.rgb(0xEE, 0xEB, 0xE0));
        for (Overlay overlay : overlays) {
            overlay.draw(canvas, this, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i).onTouchEvent(event, this)) {
                return true;
            }
        }
        return true;
    }
}
