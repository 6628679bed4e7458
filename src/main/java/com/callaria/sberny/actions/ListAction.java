/*
 * Builds the favourites list for the main activity: each favourite becomes a numbered station row,
 * followed by a timetable row when that label is non-empty, and the finished adapter is handed to
 * the favourites page.
 */
package com.callaria.sberny.actions;

import android.app.Activity;

import com.callaria.sberny.data.favourite.Favourite;
import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.data.model.StationTable;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.main.MainActivity;
import com.callaria.sberny.view.helpers.listItems.BetPointItem;
import com.callaria.sberny.view.helpers.listItems.HtmlItem;

import greendroid.widget.j;
import greendroid.widget.a.b;

import java.util.ArrayList;
import java.util.List;

public final class ListAction extends BaseAction {

	public ListAction(Activity activity) {
		super(activity);
	}

	public void start() {
		// Without loaded data the list is left as it is.
		if (BPApp.database != null) {
			List<b> items = new ArrayList<b>();

			StationTable db = BPApp.database.getTable();
	        List<Favourite> favourites = BPApp.favorites.getFavourites();
			for (int i = 0; i < favourites.size(); i++) {
                Favourite fav = favourites.get(i);
				Station station = db.getStation(fav.getIndex());

				// Numbers start at 1 and positions start at 0, so the third favourite shows 3 at
				// position 2.
				BetPointItem bp = new BetPointItem(i+1, station);

				bp.setPosition(i);
				items.add(bp);

				if (station.getTimetable().getLabel().length() > 0) {
					HtmlItem timetableItem = new HtmlItem(station.getTimetable().getLabel());
					timetableItem.b = false;
					items.add(timetableItem);
				}
			}

			j adapter = new j(getActivity(), items);
			((MainActivity) getActivity()).getFavouritesPage().setList(adapter);
		}
	}
}
