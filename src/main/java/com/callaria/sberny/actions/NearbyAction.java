/*
 * Shows a searching status on the nearest page and runs NearbyTask for the given location with an
 * empty ViewBuffer to fill.
 */
package com.callaria.sberny.actions;

import android.location.Location;

import com.callaria.sberny.data.search.ViewBuffer;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.main.MainActivity;

public final class NearbyAction extends BaseAction {
	final Location location;

	public NearbyAction(MainActivity mainActivity, Location location) {
		super(mainActivity);
		this.location = location;
	}

	public void start() {
		// Without loaded data nothing happens, not even the status text.
		if (BPApp.database != null) {
			((MainActivity) getActivity()).getNearestPage().setStatusText("Vyhledávám nejbližší sběrny...");
			ViewBuffer result = new ViewBuffer();

			new NearbyTask(this, result).execute();
		}
	}
}
