/*
 * Searches stations by name or by street. It shows a blocking progress dialog, takes the table,
 * the search and the sorted index from the loaded data, and runs SearchTask into a ToggleBuffer
 * built with the station count, whose enabled flag records street mode. The task dismisses the
 * dialog once the results are shown.
 */
package com.callaria.sberny.actions;

import android.app.ProgressDialog;

import com.callaria.sberny.data.model.StationTable;
import com.callaria.sberny.data.search.StationSearch;
import com.callaria.sberny.data.search.ToggleBuffer;
import com.callaria.sberny.index.SortedIndex;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.main.MainActivity;

public final class SearchAction extends BaseAction {
	final String query;
	final boolean byStreet;

	public SearchAction(MainActivity mainActivity, String query, boolean byStreet) {
		super(mainActivity);
		this.query = query;
		this.byStreet = byStreet;
	}

	public void start() {
		final ProgressDialog progress = ProgressDialog.show(getActivity(), "", "Hledám, prosím čekejte...", true);
		progress.setOwnerActivity(getActivity());
		progress.show();

		StationTable db = BPApp.database.getTable();
		StationSearch search = BPApp.database.getSearch();
		SortedIndex index = BPApp.database.getIndex();

		ToggleBuffer result = new ToggleBuffer(db.getCount());
		result.setEnabled(byStreet);
		new SearchTask(this, index, result, db, search, progress).execute();
	}
}
