package com.callaria.sberny.data.search;

import com.callaria.sberny.data.GeoUtils;
import com.callaria.sberny.index.SortedIndex;
import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.data.model.StationTable;

public final class StationSearch {
	private final StationTable table;
	private final SortedIndex index;

	public StationSearch(StationTable table, SortedIndex index) {
		this.table = table;
		this.index = index;
	}

	/**
	 * Scans stations in the order given by ofIndex and copies matching indexes into output until
	 * it is full. Returns how many were written. ofIndex must hold at least getCount entries.
	 */
	private int matchStations(String withStr, Short[] output, Short[] ofIndex, int type, boolean contains) {
		int dst = 0;
		Station[] stations = table.getStations();
		int stationCount = table.getCount();
		int max = output.length;
		// Matching is case-insensitive because both sides are lowercased.
		String reference = withStr.toLowerCase();
		for (int idx = 0; idx < stationCount; idx++) {
			if (dst == max) {
				break;
			}
			Station station = stations[ofIndex[idx]];
			String area = null;
			// 0 = nazev, 1 = ulice
			switch (type) {
			case 0:
				area = station.getName();
				break;
			case 1:
				area = station.getStreetName();
				break;
			}
			// A type other than 0 or 1 leaves area null, and this line then throws.
			area = area.toLowerCase();
			boolean match = false;
			if (contains) {
				match = area.contains(reference);
			} else {
				match = area.startsWith(reference);
			}
			if (match) {
				output[dst++] = ofIndex[idx];
			}
		}
		return dst;
	}

	/**
	 * Fills output, up to the station count, with station indexes in order of growing distance from
	 * the point and returns how many it wrote. The stored distance of every station is overwritten.
	 */
	public final int findNearest(double lat, double lon, Short[] output) {
		Station[] stations = table.getStations();
		int count = Math.min(output.length, stations.length);

		// Vypocet vzdialenosti
		for (int i = 0; i < stations.length; i++) {
			Station station = stations[i];
			int stationLatE6 = station.getLatE6();
			int stationLonE6 = station.getLonE6();

			// haversine formula
			double R = 6371; // Radius of the earth in km
			// The reference point is cut to six decimals to match the stored microdegrees, e.g.
			// 14.4213337 becomes 14.421333.
			double latRef = (int) (lat * 1e6) / 1e6;
			double lonRef = (int) (lon * 1e6) / 1e6;
			double lat2 = stationLatE6 / 1e6;
			double lon2 = stationLonE6 / 1e6;
			double dLon = GeoUtils.toRadians(lon2 - lonRef);
			double dLat = GeoUtils.toRadians(lat2 - latRef);
			double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
					+ Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(GeoUtils.toRadians(latRef))
							* Math.cos(GeoUtils.toRadians(lat2));
			double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
			double d = R * c; // Distance in km

			station.setDistanceKm(d);
		}

		// Iterovanim opakovaneho minima vzdialenosti najdenie minima s vacsou a
		// vacsou vzdialenostou
		double minDistance = 0;
		int last = -1;
		for (int i = 0; i < count; i++) {
			double min = Double.MAX_VALUE;
			int index = 0;
			int candidate = 0;
			for (Station station : stations) {
				double distance = station.getDistanceKm();
				// Each pass takes the next station after the last one picked, by distance and then
				// by index, so stations at the same distance all get their turn.
				if ((distance > minDistance || distance == minDistance && candidate > last) && distance < min) {
					min = distance;
					index = candidate;
				}
				candidate++;
			}

			// Zapisanie indexu najblizsej stanice za poslednou zapisanou
			output[i] = Short.valueOf((short) index);
			// The next pass searches beyond this station.
			minDistance = stations[index].getDistanceKm();
			last = index;
		}
		return count;
	}

	public final int searchByStreet(String withStr, Short[] output) {
		// Street search matches only at the start of the street name, in getByStreet order.
		return matchStations(withStr, output, index.getByStreet(), 1, false);
	}

	public final int searchByName(String withStr, Short[] output, boolean contains) {
		return matchStations(withStr, output, index.getByName(), 0, contains);
	}
}
