/*
 * Holds one station read from the data stream: its code, name, address, position in microdegrees,
 * and a raw timetable blob. The blob is parsed into a Route only when it is first requested. The
 * table sets the index after reading, and the nearest-station search stores the last computed
 * distance here.
 */
package com.callaria.sberny.data.model;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class Station {
	private short index;

	private String code;
	private String name;
	private String streetName;
	private String city;

	private int latE6;
	private int lonE6;
	/**
	 * Kept as bytes until getTimetable is called, then cleared after parsing, so the timetable is
	 * parsed once.
	 */
	private byte[] rawTimetable = null;
	private Route timetable = null;

	private double distanceKm = 0;

	private Route parseTimetable() {
		if (this.rawTimetable != null) {
			ByteArrayInputStream bufferedInput = new ByteArrayInputStream(this.rawTimetable);
			DataInputStream stream = new DataInputStream(bufferedInput);
			this.timetable = new Route();
			try {
				this.timetable.read(stream);
			} catch (IOException e) {
				// A malformed timetable comes out as an unchecked exception from getTimetable.
				throw new RuntimeException(e);
			}
			this.rawTimetable = null;
			return this.timetable;
		} else {
			return null;
		}
	}

	public final short getIndex() {
		return index;
	}

	public final void setDistanceKm(double distance) {
		this.distanceKm = distance;
	}

	public final void read(DataInputStream stream) throws IOException {
		code = stream.readUTF();
		name = stream.readUTF();
		streetName = stream.readUTF();
		city = stream.readUTF();
		latE6 = stream.readInt();
		lonE6 = stream.readInt();
		// The length is a signed short, so the blob is at most 32767 bytes. A negative length
		// makes the array allocation throw.
		rawTimetable = new byte[stream.readShort()];
		stream.readFully(rawTimetable);
	}

	public final void setIndex(short index) {
		this.index = index;
	}

	public final boolean isInBounds(int minLat, int maxLat, int minLon, int maxLon) {
		// All four bounds are inclusive.
		return minLat <= latE6 && latE6 <= maxLat && minLon <= lonE6 && lonE6 <= maxLon;
	}

	public final String getCode() {
		return code;
	}

	public final String getName() {
		return name;
	}

	public final String getStreetName() {
		return streetName;
	}

	public final String getCity() {
		return city;
	}

	public final int getLatE6() {
		return latE6;
	}

	public final int getLonE6() {
		return lonE6;
	}

	public final double getDistanceKm() {
		return distanceKm;
	}

	public final Route getTimetable() {
		if (this.timetable == null) {
			this.timetable = this.parseTimetable();
		}
		return this.timetable;
	}
}
