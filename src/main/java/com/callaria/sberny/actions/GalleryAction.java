/*
 * Opens the gallery for a station, passing the station's index as "recordRef" and a start position
 * as "from"; nothing happens before the data is loaded.
 */
package com.callaria.sberny.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.gallery.GalleryActivity;

public final class GalleryAction extends BaseAction {
	private final Station station;
	private final int position;

	public GalleryAction(Activity current, Station station, int position) {
		super(current);
		this.station = station;
		this.position = position;
	}

	public void start() {
		if (BPApp.database != null) {
			Intent intent = new Intent(getActivity(), GalleryActivity.class);
			final Bundle bundle = new Bundle();
			bundle.putShort("recordRef", station.getIndex());
			// The position is narrowed to a short, so it must stay within the short range to
			// arrive unchanged.
			bundle.putShort("from", (short) position);
			intent.putExtras(bundle);
			getActivity().startActivity(intent);
		}
	}
}
