/*
 * Converts degrees to radians and builds latitude/longitude bounding boxes in microdegrees around
 * stations.
 */
package com.callaria.sberny.data;

import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.data.model.StationTable;

public final class GeoUtils {
	public static double toRadians(double degrees) {
		return degrees * Math.PI / 180.0;
	}

	/**
	 * Bounds are [minLat, maxLat, minLon, maxLon] in microdegrees. This widens them to include the
	 * station.
	 */
	public static void extendBounds(int[] bounds, Station station) {
		int latE6 = station.getLatE6();
		int lonE6 = station.getLonE6();
		if (bounds[0] > latE6) {
			bounds[0] = latE6;
		}
		if (bounds[1] < latE6) {
			bounds[1] = latE6;
		}
		if (bounds[2] > lonE6) {
			bounds[2] = lonE6;
		}
		if (bounds[3] < lonE6) {
			bounds[3] = lonE6;
		}
	}

	public static int[] initBounds() {
		// The extreme start values make the first extendBounds call set all four bounds to that
		// station. For example, a station at lat 50000000, lon 14000000 gives [50000000, 50000000,
		// 14000000, 14000000].
		return new int[] { Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	public static int[] boundsOf(StationTable table, Short[] indexes) {
		// Null or empty input gives null instead of the unextended initial bounds.
		if (indexes == null || indexes.length == 0) {
			return null;
		}
		int[] bounds = initBounds();
		for (Short index : indexes) {
			Station station = table.getStation(index);
			extendBounds(bounds, station);
		}
		return bounds;
	}
}
