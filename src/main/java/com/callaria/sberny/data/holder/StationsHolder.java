/*
 * Wraps one StationTable given at construction; the final field keeps that reference for the
 * holder's lifetime.
 */
package com.callaria.sberny.data.holder;

import com.callaria.sberny.data.model.StationTable;

public final class StationsHolder {
    private final StationTable stations;

    public StationsHolder(StationTable stations) {
        this.stations = stations;
    }
}
