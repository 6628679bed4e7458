/*
 * Orders station indices by street name with a Czech collator and breaks ties by station name, so
 * stations on one street are grouped and ordered within it.
 */
package com.callaria.sberny.index;

import com.callaria.sberny.data.model.Station;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class CollatedSortComparator implements Comparator<Short> {

    private Station[] stations;
    private Collator collator;

    public CollatedSortComparator(Station[] stations) {
        collator = null;
        this.stations = stations;
        // A failure here leaves collator null, and street names are then compared with
        // String.compareTo.
        try {
            collator = Collator.getInstance(new Locale("cs", "CZ"));
            // Case is ignored but accents still count.
            collator.setStrength(Collator.SECONDARY);
            collator.setDecomposition(Collator.FULL_DECOMPOSITION);
        } catch (Exception e) {
        }
    }

    @Override
    public final int compare(Short first, Short second) {
        String name = stations[first].getStreetName();
        String name1 = stations[second].getStreetName();
        int i;
        if (collator == null) {
            i = name.compareTo(name1);
        } else {
            i = collator.compare(name, name1);
        }
        // The tie-break uses String.compareTo, so names are compared by UTF-16 code unit with case
        // and accents counted; for example "Brno" sorts before "brno".
        if (i == 0) {
            i = stations[first].getName().compareTo(stations[second].getName());
        }
        return i;
    }
}
