/*
 * Keeps the newest GPS fix for LocationHelper, starting from the provider's last known location,
 * and shows a throttled toast when GPS is switched off.
 */
package com.callaria.sberny.view.helpers.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

public final class GpsListener implements LocationListener {
    private final LocationHelper helper;
    /**
     * Static, so every instance shares the two-minute toast throttle; starting at 0 lets the first
     * warning show at once.
     */
    private static long lastToastTime = 0;
    private Location lastLocation;

    public GpsListener(LocationHelper helper) {
        this.helper = helper;
        this.lastLocation = helper.getManager().getLastKnownLocation(
            LocationManager.GPS_PROVIDER
        );
    }

    public final Location getLastLocation() {
        return this.lastLocation;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The fix is stored before the callback check, so getLastLocation reflects it even when no
        // callback is set.
        this.lastLocation = location;
        if(this.helper.getCallback() != null) {
            // LocationCallback declares no methods, so nothing is delivered
            this.helper.getCallback();
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        long currentTime = System.currentTimeMillis();
        
        // 120000 ms is two minutes, and any disable reported within that time of the last toast
        // stays silent.
        if(currentTime - lastToastTime > 120000) {
            Toast.makeText(
                this.helper.getActivity(),
                "GPS neaktivní, lokace bude hledána metodou network",
                Toast.LENGTH_SHORT
            ).show();

            lastToastTime = currentTime;
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {}

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {}
}
