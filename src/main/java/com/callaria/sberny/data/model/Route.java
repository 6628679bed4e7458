package com.callaria.sberny.data.model;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Route {
	private String description = null;
	private String contact1;
	private String contact2;
	private String contact3;
	private String region;
	private short flags;
	private int photoCount;
	private String label = null;

	private List<List<Short>> openingHours = new ArrayList<List<Short>>();

	public final String getDescription() {
		return description;
	}

	/**
	 * Field order must match the data file: six strings, flags, photo count, then seven lists of
	 * opening hours.
	 */
	public final void read(DataInputStream stream) throws IOException {
		this.description = stream.readUTF();
		this.label = stream.readUTF();
		this.contact1 = stream.readUTF();
		this.contact2 = stream.readUTF();
		this.contact3 = stream.readUTF();
		this.region = stream.readUTF();
		this.flags = stream.readShort();
		// The photo count is a signed byte, so its range is -128 to 127.
		this.photoCount = stream.readByte();
		openingHours.clear();
		// Seven lists, each with a count byte followed by that many short minutes of the day. A
		// negative count gives an empty list.
		for (int i = 0; i < 7; i++) {
			int count = stream.readByte();
			List<Short> dayList = new ArrayList<Short>();
			for (int j = 0; j < count; j++) {
				Short minute = stream.readShort();
				dayList.add(minute);
			}
			openingHours.add(dayList);
		}
	}

	// Gettery
	public final String getLabel() {
		return label;
	}

	public final String getContact1() {
		return contact1;
	}

	public final String getContact2() {
		return contact2;
	}

	public final String getContact3() {
		return contact3;
	}

	public final String getRegion() {
		return region;
	}

	public final int getPhotoCount() {
		return photoCount;
	}

	public final List<List<Short>> getOpeningHours() {
		return openingHours;
	}

	public final boolean isNew() {
		// Flag bits: 1 is new, 2 is a counter (PT), 4 is a betting terminal (TNT).
		return (flags & (0x0001)) != 0;
	}

	public final boolean hasCounter() {
		return (flags & (0x0002)) != 0;
	}

	public final boolean hasTerminal() {
		return (flags & (0x0004)) != 0;
	}
}
