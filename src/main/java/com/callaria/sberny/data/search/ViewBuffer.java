/*
 * A twenty-entry station buffer that also holds an object of type j, null until setView.
 */
package com.callaria.sberny.data.search;

import greendroid.widget.j;

public final class ViewBuffer extends StationBuffer {
	private j view = null;

	public ViewBuffer() {
		super(20);
	}

	public final j getView() {
		return view;
	}

	public final void setView(j v) {
		this.view = v;
	}
}
