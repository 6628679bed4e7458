/*
 * A fixed-size array of station indexes, with a separate count of how many leading entries are
 * valid results.
 */
package com.callaria.sberny.data.search;

/**
 * Buffer na stanice. Poskytuje pole na vysledky vyhladavania.
 */
public class StationBuffer {
	private final Short[] items;
	private int count = 0;

	public StationBuffer(int size) {
		items = new Short[size];
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final Short[] getItems() {
		return items;
	}

	public final int getCount() {
		return this.count;
	}

	public final Short[] getTopItems() {
		if (items == null) {
			return null;
		}
		// Omezeni pole nanejvys na 20 polozek.
		int size = Math.min(this.count, 20);
		// At most 20 entries are copied. For example, count 35 gives the first 20, and count 5
		// gives 5.
		Short[] topItems = new Short[size];
		System.arraycopy(items, 0, topItems, 0, size);
		return topItems;
	}

	public final Short[] copyItems() {
		Short[] copy = new Short[this.count];
		// Copies exactly count entries, so count must not exceed the array size.
		System.arraycopy(items, 0, copy, 0, this.count);
		return copy;
	}
}
