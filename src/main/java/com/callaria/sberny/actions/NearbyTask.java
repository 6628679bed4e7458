/*
 * Finds the stations nearest a location off the UI thread and builds list rows for them: a
 * numbered row per station, a timetable row when the label has visible text, and a final row with
 * the coordinates, the age of the fix and its provider. The station indices, their count and the
 * list adapter all go into the shared ViewBuffer, which onPostExecute hands to the nearest page. A
 * null location yields only a message row asking to enable location.
 */
package com.callaria.sberny.actions;

import android.app.Activity;
import android.os.AsyncTask;

import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.data.model.StationTable;
import com.callaria.sberny.data.search.StationSearch;
import com.callaria.sberny.data.search.ViewBuffer;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.main.MainActivity;
import com.callaria.sberny.view.helpers.listItems.BetPointItem;
import com.callaria.sberny.view.helpers.listItems.HtmlItem;

import greendroid.widget.j;
import greendroid.widget.a.b;

import java.util.ArrayList;
import java.util.List;

final class NearbyTask extends AsyncTask<Object, Object, Object> {
	final NearbyAction action;
	final ViewBuffer result;

	NearbyTask(NearbyAction nearby, ViewBuffer result) {
		this.action = nearby;
		this.result = result;
	}

	@Override
	protected Object doInBackground(Object... params) {
		List<b> items = new ArrayList<b>();
		if (action.location == null) {
			items.add(new HtmlItem("Lokaci se nepodařilo zjistit. Prosím aktivujte <b>GPS</b> nebo povolte hledání lokace pomocí <b>Wifi</b> a zkuste znovu."));
		} else {
			StationTable db = BPApp.database.getTable();
			StationSearch search = BPApp.database.getSearch();
			Short[] indices = result.getItems();
			// findNearest fills the buffer's index array and returns how many entries are valid;
			// only that many are read below.
			int count = search.findNearest(action.location.getLatitude(), action.location.getLongitude(), indices);

			result.setCount(count);
			
			// create BP list view
			for (int i = 0; i < count; i++) {
				Station station = db.getStation(indices[i]);

				BetPointItem bp = new BetPointItem(i + 1, station);

				bp.setPosition(i);
				items.add(bp);
							
				String timetable = station.getTimetable().getLabel();
				if (timetable != null && timetable.trim().length() > 0) {
					HtmlItem timetableItem = new HtmlItem(timetable);
					timetableItem.b = false;
					items.add(timetableItem);
				}
			}

			// location info
			long age = System.currentTimeMillis() - action.location.getTime();
			String timeString;

			// The fix age is split into hours, minutes and seconds without zero padding, e.g.
			// 3725000 ms gives 1 h, 2 min, 5 s and so "1:2:5", while 42000 ms gives "42 sec".
			int seconds = (int) (age / 1000);
			int hours = seconds / 3600;
			int minutes = (seconds - hours * 3600) / 60;
			seconds = (seconds - hours * 3600) - minutes * 60;
			if (hours > 0) {
				timeString = hours + ":" + minutes + ":" + seconds;
			} else if (minutes > 0) {
				timeString = minutes + ":" + seconds;
			} else {
				timeString = seconds + " sec";
			}

			HtmlItem locationItem = new HtmlItem("Vzhledem k lokaci:<br/><br/>Šířka: " + action.location.getLatitude() + "<br/>Délka: " + action.location.getLongitude() + "<br/>zjištěno před: " + timeString + "<br/>metodou " + action.location.getProvider());
			locationItem.b = false;
			items.add(locationItem);
		}

		// The adapter is built in the null-location case too, so the page always gets a view.
		Activity activity = action.getActivity();
		j adapter = new j(activity, items);
		result.setView(adapter);

		return result;
	}

	@Override
    @SuppressWarnings("unchecked")
	protected void onProgressUpdate(Object... items) {
	}

	@Override
	protected void onPostExecute(Object result) {
		ViewBuffer output = (ViewBuffer) result;
		MainActivity ma = (MainActivity) action.getActivity();
		ma.getNearestPage().setStatusText("Nejbližší sběrny:");
		ma.refreshCurrentPage();
		ma.getNearestPage().setRecords(output);
	}
}
