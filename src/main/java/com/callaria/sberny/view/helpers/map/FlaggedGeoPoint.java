/*
 * A GeoPoint with one extra boolean flag that starts false and can be set after construction.
 */
package com.callaria.sberny.view.helpers.map;

import com.google.android.maps.GeoPoint;

public final class FlaggedGeoPoint extends GeoPoint {

    public FlaggedGeoPoint(int latitudeE6, int longitudeE6) {
        super(latitudeE6, longitudeE6);
    }

    private boolean flagged;

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isFlagged() {
        return flagged;
    }

}
