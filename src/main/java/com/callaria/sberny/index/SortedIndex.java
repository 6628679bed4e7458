package com.callaria.sberny.index;

import com.callaria.sberny.data.model.Station;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Holds two permutations of station indices. byName is sorted by name, and byKey by street name,
 * then name.
 */
public final class SortedIndex  {

    private Short[] byKey;
    private Short[] byName;

    public SortedIndex() {}

    public final void read(DataInputStream stream) throws IOException {
        // The count is a signed short, so there are at most 32767 records. A negative count makes
        // the allocation throw NegativeArraySizeException.
        short records = stream.readShort();
        byName = new Short[records];
        byKey = new Short[records];
        for (int i = 0; i < records; i++) {
            // Each record holds its name entry, then its key entry; write() keeps this order.
            byName[i] = stream.readShort();
            byKey[i] = stream.readShort();
        }
    }

    public final void write(DataOutputStream stream) throws IOException {
        if (byKey == null || byName == null || byKey.length != byName.length) {
            throw new IllegalArgumentException();
        }
        int records = byKey.length;
        // writeShort keeps only the low 16 bits of the length.
        stream.writeShort(records);
        for (int i = 0; i < records; i++) {
            stream.writeShort(byName[i]);
            stream.writeShort(byKey[i]);
        }
    }

    public final void build(Station stations[]) {
        if (stations == null) {
            throw new IllegalArgumentException();
        }
        int records = stations.length;
        byName = new Short[records];
        byKey = new Short[records];
        for (int i = 0; i < records; i++) {
            // The comparators use this value as a position in stations, so it must be a valid
            // index there.
            byKey[i] = stations[i].getIndex();
            byName[i] = byKey[i];
        }
        
        Arrays.sort(byName, new CollatedNameComparator(stations));
        Arrays.sort(byKey, new CollatedSortComparator(stations));
    }

    public final Short[] getByName() {
        return byName;
    }

    public final Short[] getByKey() {
        return byKey;
    }
}
