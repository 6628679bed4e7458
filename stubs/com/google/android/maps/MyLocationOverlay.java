// Stand-in for the Google Maps v1 API, a renderer that can't be had here: draws the user's last
// known fix as a blue dot while location is enabled. It has no compass.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class MyLocationOverlay extends Overlay implements LocationListener {
    private final LocationManager manager;
    private final MapView mapView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Location fix;

    public MyLocationOverlay(Context context, MapView mapView) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.mapView = mapView;
        paint.setColor(Color.BLUE);
    }

    public boolean enableMyLocation() {
        for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                fix = last;
            }
            manager.requestLocationUpdates(provider, 0, 0, this);
        }
        mapView.invalidate();
        // Returns whether a last known fix was found, where the Maps v1 overlay returns whether it
        // could enable at least one provider.
        return fix != null;
    }

    public void disableMyLocation() {
        manager.removeUpdates(this);
    }

    public boolean enableCompass() {
        return false;
    }

    public void disableCompass() {
    }

    @Override
    public void onLocationChanged(Location location) {
        fix = location;
        mapView.invalidate();
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (fix != null) {
            Point point = mapView.getProjection().toPixels(new GeoPoint((int) (fix.getLatitude() * 1e6), (int) (fix.getLongitude() * 1e6)), null);
            canvas.drawCircle(point.x, point.y, 6, paint);
        }
    }
}
