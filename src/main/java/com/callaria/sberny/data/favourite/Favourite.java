/*
 * Pairs a station code with its table index. It has no setters, and the no-argument constructor
 * leaves both null.
 */
package com.callaria.sberny.data.favourite;

public final class Favourite {
	private String code;
	private Short index;

	public Favourite() {
		super();
	}

	public Favourite(String code, Short index) {
		super();
		this.code = code;
		this.index = index;
	}

	public final String getCode() {
		return code;
	}

	public final Short getIndex() {
		return index;
	}
}
