/*
 * Orders station indices by station name with a Czech collator, for use in sorts such as
 * SortedIndex.build; each Short is used as a position in the stations array.
 */
package com.callaria.sberny.index;

import com.callaria.sberny.data.model.Station;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class CollatedNameComparator  implements Comparator<Short> { 

    private final Station[] stations;
    private Collator collator;

    public CollatedNameComparator(Station[] stations)
    {
        collator = null;
        this.stations = stations;
        // If creating or configuring the collator throws, collator stays null and compare falls
        // back to plain String.compareTo on the names.
        try
        {
            collator = Collator.getInstance(new Locale("cs", "CZ"));
            
            collator.setStrength(Collator.SECONDARY);
            collator.setDecomposition(Collator.FULL_DECOMPOSITION);
        }
        catch(Exception exception)
        {
        }
    }
    
    @Override
    public final int compare(Short first, Short second) {
    
        // Both values must be valid positions in stations, or the lookup throws.
        String firstName = stations[first].getName();
        String secondName = stations[second].getName();
        if(collator == null)
            return firstName.compareTo(secondName);
        return collator.compare(firstName, secondName);
    }
}
