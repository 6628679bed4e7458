/*
 * Holds one DataRepository over the app's assets and passes on its table, index and search. Each
 * getter returns null until init has loaded the data.
 */
package com.callaria.sberny.data;

import android.content.Context;

import com.callaria.sberny.index.SortedIndex;
import com.callaria.sberny.data.model.StationTable;
import com.callaria.sberny.data.search.StationSearch;

import java.io.IOException;

public final class DataManager {
	/**
	 * Instance tridy ktora poskytuje vstup k datam.
	 */
	private DataRepository repository = null;

	public final StationTable getTable() {
		return this.repository == null ? null : this.repository.getTable();
	}

	/**
	 * Metoda ktora nacita data. Musi byt volana ako prve.
	 */
	public final void init(Context context) {
		DataRepository newRepository = new DataRepository(new AssetDataSource(context));
		try {
			newRepository.load();
			// The repository is stored only after load succeeds, so a failed load leaves any
			// earlier repository in place.
			this.repository = newRepository;
		} catch (IOException e) {
			e.printStackTrace();
			// An I/O failure becomes an unchecked exception, so callers of init do not handle
			// IOException.
			throw new RuntimeException("Chyba pri nacteni dat");
		}
	}

	public final SortedIndex getIndex() {
		return this.repository == null ? null : this.repository.getIndex();
	}

	public final StationSearch getSearch() {
		return this.repository == null ? null : this.repository.getSearch();
	}
}
