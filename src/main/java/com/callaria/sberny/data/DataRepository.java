/*
 * Loads the station table from a DataSource, then fills a sorted index. The index is read from a
 * cache keyed by the table's name, or built from the stations and cached when there is no cache.
 * The search and holder are built over the same table and index objects, so they see the loaded
 * data.
 */
package com.callaria.sberny.data;

import com.callaria.sberny.data.holder.StationsHolder;
import com.callaria.sberny.index.SortedIndex;
import com.callaria.sberny.data.model.StationTable;
import com.callaria.sberny.data.search.StationSearch;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class DataRepository {
	private StationTable table = null;
	private SortedIndex index = null;
	private StationSearch search = null;
	@SuppressWarnings("unused")
	private StationsHolder nearby = null;

	private final DataSource source;

	public DataRepository(DataSource source) {
		this.source = source;
	}

	public final void load() throws IOException {
		StationTable newTable = new StationTable();
		SortedIndex newIndex = new SortedIndex();
		// The search is created before the table and index are filled. It keeps these references
		// and works once load has finished.
		StationSearch newSearch = new StationSearch(newTable, newIndex);
		StationsHolder newNearby = new StationsHolder(newTable);
		// The fields are set before the streams are read, so if reading throws, the getters return
		// the new objects partly filled.
		this.table = newTable;
		this.index = newIndex;
		this.search = newSearch;
		this.nearby = newNearby;
		DataInputStream assetStream = this.source.openAsset();
		try {
			newTable.read(assetStream);
		} finally {
			// The asset stream is closed even when reading the table fails.
			assetStream.close();
		}

		// The cache key is the name read from the asset, so the table must be read before the
		// cache is looked up.
		DataInputStream cacheStream = this.source.openCache(newTable.getName());
		if (cacheStream != null) {
			newIndex.read(cacheStream);
			cacheStream.close();
		} else {
			// With no cache, the index is built from the stations and, when the cache file can be
			// created, stored for the next load.
			newIndex.build(newTable.getStations());
			DataOutputStream cacheStreamOut = this.source.createCache(newTable.getName());
			if (cacheStreamOut != null) {
				newIndex.write(cacheStreamOut);
				cacheStreamOut.close();
			}
		}
	}

	public final StationTable getTable() {
		return table;
	}

	public final SortedIndex getIndex() {
		return index;
	}

	public final StationSearch getSearch() {
		return search;
	}
}
