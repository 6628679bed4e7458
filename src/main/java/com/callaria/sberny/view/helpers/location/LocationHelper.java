/*
 * Wraps the system LocationManager with one GPS listener and one network listener, each
 * remembering its latest fix. getBestLocation chooses between those two fixes, and startUpdates
 * and stopUpdates register or remove both listeners together.
 */
package com.callaria.sberny.view.helpers.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LocationHelper {
    private final Activity activity;
    private final LocationManager manager;
    private GpsListener gpsListener = null;
    private NetworkListener networkListener = null;
    private LocationCallback callback = null;

    public LocationHelper(Activity activity) {
        this.activity = activity;
        this.manager = (LocationManager) activity.getSystemService(
            Context.LOCATION_SERVICE
        );
        if(this.manager == null) {
            throw new RuntimeException("Lokacni sluzby nejsou dostupne!");
        }
        // The listeners are built after manager is set, because their constructors read it through
        // getManager.
        this.gpsListener = new GpsListener(this);
        this.networkListener = new NetworkListener(this);
    }

    public final Location getBestLocation() {
        Location gpsLocation = this.gpsListener.getLastLocation();
        Location netLocation = this.networkListener.getLastLocation();

        if(this.manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && gpsLocation != null) {
            // GPS wins if the net fix is missing, if the GPS fix is at most 20 minutes (1200000
            // ms) old, or if the net fix is not newer; a 30-minute-old GPS fix loses to a
            // 5-minute-old net fix, and the result is null when GPS is unusable and no net fix
            // exists.
            if(
                netLocation == null
                || System.currentTimeMillis() - gpsLocation.getTime() <= 1200000
                || netLocation.getTime() <= gpsLocation.getTime()
            ) {
               return gpsLocation;
            }
        }

        return netLocation;
    }

    public final LocationCallback getCallback() {
        return this.callback;
    }

    public final void startUpdates() {
        // Removing first keeps repeated calls from registering a listener twice; both providers
        // use a 10 s minimum interval and a 1 m minimum distance.
        this.stopUpdates();

        this.manager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            10000,
            1,
            this.gpsListener
        );
        this.manager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            10000,
            1,
            this.networkListener
        );
    }

    public final void stopUpdates() {
        this.manager.removeUpdates(this.gpsListener);
        this.manager.removeUpdates(this.networkListener);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final LocationManager getManager() {
        return this.manager;
    }
}
