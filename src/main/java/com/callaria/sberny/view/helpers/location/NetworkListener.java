/*
 * Keeps the newest network-provider fix for LocationHelper, seeded from that provider's last known
 * location and replaced on every update.
 */
package com.callaria.sberny.view.helpers.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public final class NetworkListener implements LocationListener {
    private final LocationHelper helper;
    private Location lastLocation;

    public NetworkListener(LocationHelper helper) {
        this.helper = helper;
        this.lastLocation = helper.getManager().getLastKnownLocation(
            LocationManager.NETWORK_PROVIDER
        );
    }

    public final Location getLastLocation() {
        return this.lastLocation;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Stored unconditionally, so getBestLocation sees it whether or not a callback is set.
        this.lastLocation = location;
        if(this.helper.getCallback() != null) {
            // LocationCallback declares no methods, so nothing is delivered
            this.helper.getCallback();
        }
    }

    /**
     * Unlike the GPS listener, this one ignores provider changes.
     */
    @Override
    public final void onProviderDisabled(String provider) {}

    @Override
    public final void onProviderEnabled(String provider) {}

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {}
}
