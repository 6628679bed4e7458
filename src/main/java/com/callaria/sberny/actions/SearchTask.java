/*
 * Runs a station search in the background and fills the ToggleBuffer with matching indices and
 * their count. A non-empty query goes to the searcher by street or by name; an empty or null query
 * lists every station in the prebuilt sorted order. onPostExecute shows the buffer on the search
 * page and closes the progress dialog.
 */
package com.callaria.sberny.actions;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.callaria.sberny.data.model.StationTable;
import com.callaria.sberny.data.search.StationSearch;
import com.callaria.sberny.data.search.ToggleBuffer;
import com.callaria.sberny.index.SortedIndex;
import com.callaria.sberny.view.activities.main.MainActivity;

final class SearchTask extends AsyncTask<Object, Object, Object> {
	final SearchAction action;
	final SortedIndex index;
	final ToggleBuffer output;
	final StationTable db;
	final StationSearch searcher;
	final ProgressDialog dialog;

	SearchTask(SearchAction action, SortedIndex index, ToggleBuffer output, StationTable db, StationSearch searcher, ProgressDialog dialog) {
		this.action = action;
		this.index = index;
		this.output = output;
		this.db = db;
		this.searcher = searcher;
		this.dialog = dialog;
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (action.query != null && action.query.length() != 0) {
			String query = action.query;
			boolean weak = true;

			// a leading '.' turns weak matching off
			if (action.query.startsWith(".")) {
				// For example ".abc" searches for "abc" by name with weak set to false; weak has
				// no effect on a street search.
				query = action.query.substring(1);
				weak = false;
			}

			int count;

			if (action.byStreet) {
				count = searcher.searchByStreet(query, output.getItems());
			} else {
				count = searcher.searchByName(query, output.getItems(), weak);
			}

			output.setCount(count);
			return output;


		} else {
			if (action.byStreet) {
				// Copies the first getCount entries of the presorted index, so the buffer's array
				// must hold at least that many.
				System.arraycopy(index.getByStreet(), 0, output.getItems(), 0, db.getCount());
			} else {
				System.arraycopy(index.getByName(), 0, output.getItems(), 0, db.getCount());
			}

			output.setCount(db.getCount());
			return output;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		ToggleBuffer output = (ToggleBuffer) result;
		MainActivity ma = (MainActivity) action.getActivity();
		ma.getSearchPage().showResults(output);
		dialog.dismiss();
	}
}
