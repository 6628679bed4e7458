package com.callaria.sberny.data.model;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Route {
	private String id = null;
	private String origin;
	private String destination;
	private String note;
	private String region;
	private short flags;
	private int type;
	private String label = null;

	private List schedule = new ArrayList();

	public final String getId() {
		return id;
	}

	/**
	 * Field order must match the data file: six strings, flags, type, then seven schedule lists.
	 */
	public final void read(DataInputStream stream) throws IOException {
		this.id = stream.readUTF();
		this.label = stream.readUTF();
		this.origin = stream.readUTF();
		this.destination = stream.readUTF();
		this.note = stream.readUTF();
		this.region = stream.readUTF();
		this.flags = stream.readShort();
		// Type is a signed byte, so its range is -128 to 127.
		this.type = stream.readByte();
		schedule.clear();
		// Seven lists, each with a count byte followed by that many short times. A negative count
		// gives an empty list.
		for (int i = 0; i < 7; i++) {
			int count = stream.readByte();
			List dayList = new ArrayList();
			for (int j = 0; j < count; j++) {
				Short stopTime = stream.readShort();
				dayList.add(stopTime);
			}
			schedule.add(dayList);
		}
	}

	// Gettery
	public final String getLabel() {
		return label;
	}

	public final String getOrigin() {
		return origin;
	}

	public final String getDestination() {
		return destination;
	}

	public final String getNote() {
		return note;
	}

	public final String getRegion() {
		return region;
	}

	public final int getType() {
		return type;
	}

	public final List getSchedule() {
		return schedule;
	}

	public final boolean isLowFloor() {
		// Flag bits: 1 is low floor, 2 is accessible, 4 is night service.
		return (flags & (0x0001)) != 0;
	}

	public final boolean isAccessible() {
		return (flags & (0x0002)) != 0;
	}

	public final boolean isNightService() {
		return (flags & (0x0004)) != 0;
	}
}
