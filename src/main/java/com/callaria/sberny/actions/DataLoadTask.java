/*
 * Loads the station data and the favourites into the shared BPApp fields off the UI thread, then
 * asks the main activity to reload its data.
 */
package com.callaria.sberny.actions;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.callaria.sberny.data.DataManager;
import com.callaria.sberny.data.favourite.FavouriteStore;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.main.MainActivity;

final class DataLoadTask extends AsyncTask<Object, Object, Object> {
	final DataLoadAction action;
	final Context context;

	DataLoadTask(DataLoadAction dataLoad, Context context) {
		this.action = dataLoad;
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Loading happens only while BPApp.database is unset; a later run returns null and skips
		// the toast.
		if (BPApp.database == null) {
			DataManager dataManager = new DataManager();
			dataManager.init(context);
			FavouriteStore fs = new FavouriteStore(context);
			fs.refresh(dataManager.getTable());
			BPApp.favorites = fs;
			BPApp.database = dataManager;
			return dataManager;

		} else {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// Only a fresh load shows the toast; the main activity's reloadData is called in both
		// cases.
		if (result != null) {
			Toast.makeText(action.getActivity(), "data loaded", Toast.LENGTH_SHORT).show();
		}

		((MainActivity) action.getActivity()).reloadData();
	}
}
