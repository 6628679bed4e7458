/*
 * Builds, saves and reloads two orderings of station positions. build fills both from a stations
 * array and sorts them, while write and read store them as a short count followed by one pair of
 * shorts per record. Callers read the orders through getByName and getByStreet, which return the
 * arrays themselves.
 */
package com.callaria.sberny.index;

import com.callaria.sberny.data.model.Station;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Holds two permutations of station indices. byName is sorted by name, and byStreet by street name,
 * then name.
 */
public final class SortedIndex  {

    private Short[] byStreet;
    private Short[] byName;

    public SortedIndex() {}

    public final void read(DataInputStream stream) throws IOException {
        short records = stream.readShort();
        byName = new Short[records];
        byStreet = new Short[records];
        for (int i = 0; i < records; i++) {
            // Each record holds its name entry, then its street entry; write() keeps this order.
            byName[i] = stream.readShort();
            byStreet[i] = stream.readShort();
        }
    }

    public final void write(DataOutputStream stream) throws IOException {
        if (byStreet == null || byName == null || byStreet.length != byName.length) {
            throw new IllegalArgumentException();
        }
        int records = byStreet.length;
        // writeShort keeps only the low 16 bits, so more than 32767 records would read back as a
        // negative count and make read's array allocation throw.
        stream.writeShort(records);
        for (int i = 0; i < records; i++) {
            stream.writeShort(byName[i]);
            stream.writeShort(byStreet[i]);
        }
    }

    public final void build(Station stations[]) {
        if (stations == null) {
            throw new IllegalArgumentException();
        }
        int records = stations.length;
        byName = new Short[records];
        byStreet = new Short[records];
        for (int i = 0; i < records; i++) {
            // Each station's getIndex must be a valid position in stations, since both comparators
            // look stations up by this value.
            byStreet[i] = stations[i].getIndex();
            byName[i] = byStreet[i];
        }
        
        // Arrays.sort on objects is stable, so stations that compare equal keep their array order.
        Arrays.sort(byName, new CollatedNameComparator(stations));
        Arrays.sort(byStreet, new CollatedSortComparator(stations));
    }

    public final Short[] getByName() {
        return byName;
    }

    public final Short[] getByStreet() {
        return byStreet;
    }
}
