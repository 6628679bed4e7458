/*
 * Reads the table's name, format version and stations from the data stream, and gives access to
 * stations by index or by code. Each station's index is its position in the array.
 */
package com.callaria.sberny.data.model;

import com.callaria.sberny.data.error.UnsupportedFormatException;

import java.io.DataInputStream;
import java.io.IOException;

public final class StationTable {
	public static int FORMAT_VERSION = 2;
	private String name;

	private Station[] stations = null;
	private Integer version = null;

	public final Station getStation(int index) {
		return this.stations[index];
	}

	public final Station findStation(String stationCode) {
		for (Station station : this.stations) {
			if (station.getCode().equals(stationCode)) {
				return station;
			}
		}
		return null;
	}

	public final String getName() {
		return name;
	}

	public final void read(DataInputStream stream) throws IOException {
		name = stream.readUTF();
		// The version is one signed byte and must equal FORMAT_VERSION. Otherwise reading stops
		// with UnsupportedFormatException before any station is read.
		version = Integer.valueOf(stream.readByte());
		if (version.intValue() != FORMAT_VERSION) {
			throw new UnsupportedFormatException("Nepodporovan\u00fd form\u00e1t dat.");
		}
		// The count is a signed short, so there are at most 32767 stations. Within that range the
		// (short) cast at setIndex is exact.
		int count = stream.readShort();
		stations = new Station[count];
		for (int i = 0; i < count; i++) {
			Station station = new Station();
			station.read(stream);
			station.setIndex((short) i);
			stations[i] = station;
		}
	}

	public final Station[] getStations() {
		return stations;
	}

	public final int getCount() {
		// Gives zero before read, so the size can be checked while the array is still null.
		return this.stations == null ? 0 : this.stations.length;
	}
}
