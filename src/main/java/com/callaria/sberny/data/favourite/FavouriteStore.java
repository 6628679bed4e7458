package com.callaria.sberny.data.favourite;

import android.content.Context;

import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.data.model.StationTable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps favourites in the private file "favourites" and rewrites the whole file after every
 * change.
 */
public final class FavouriteStore {
	private List<Favourite> favourites = new ArrayList<Favourite>();

	private final Context context;

	public FavouriteStore(Context context) {
		super();
		this.context = context;
		this.load();
	}

	private void load() {
		// A missing file leaves the list as it was. The list is cleared only after the file opens,
		// so a read that fails partway keeps the entries read so far; the file is closed either way.
		try (FileInputStream inputStream = this.context.openFileInput("favourites");
				DataInputStream stream = new DataInputStream(inputStream)) {
			this.favourites.clear();
			// File format is a short count, then for each entry a short index and a UTF code.
			short count = stream.readShort();
			for (int i = 0; i < count; i++) {
				Short index = stream.readShort();
				String code = stream.readUTF();
				this.favourites.add(new Favourite(code, index));
			}
		} catch (IOException e) {
			// Soubor nelze cist, oblibene zustanou prazdne
		}
	}

	private void save() {
		try (FileOutputStream outputStream = this.context.openFileOutput("favourites", Context.MODE_PRIVATE);
				DataOutputStream stream = new DataOutputStream(outputStream)) {
			// The count is written as a short to match load.
			stream.writeShort(this.favourites.size());
			for (Favourite favourite : this.favourites) {
				stream.writeShort(favourite.getIndex());
				stream.writeUTF(favourite.getCode());
			}
		} catch (IOException e) {
			// Unlike load, a write failure is rethrown unchecked to the caller, the file closed.
			throw new RuntimeException(e);
		}
	}

	public final List<Favourite> getFavourites() {
		// This returns the live list, not a copy.
		return this.favourites;
	}

	public final void refresh(StationTable table) {
		List<Favourite> newList = new ArrayList<Favourite>();
		for (Favourite favourite : this.favourites) {
			Station station = favourite.getIndex() < table.getCount() ? table.getStation(favourite.getIndex()) : null;
			// The stored index is checked against the code. If the table has changed, the station
			// is looked up by code, and favourites no longer present are dropped.
			if (station != null && favourite.getCode().equals(station.getCode())) {
				newList.add(favourite);
			} else {
				Station station2 = table.findStation(favourite.getCode());
				if (station2 != null) {
					favourite = new Favourite(station2.getCode(), Short.valueOf(station2.getIndex()));
					newList.add(favourite);
				}
			}
		}
		this.favourites = newList;
		this.save();
	}

	public final boolean contains(Station station) {
		for (Favourite favourite : this.favourites) {
			// This comparison ignores case, while refresh matches codes exactly.
			if (favourite.getCode().equalsIgnoreCase(station.getCode())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds or removes the station and saves. Returns true if the station is now a favourite.
	 */
	public final boolean toggle(Station station) {
		if (this.contains(station)) {
			Iterator<Favourite> iter = this.favourites.iterator();
			while (iter.hasNext()) {
				Favourite f = iter.next();
				if (f.getCode().equalsIgnoreCase(station.getCode())) {
					this.favourites.remove(f);
					// The loop stops right after the removal, so the iterator is never advanced
					// past the change.
					break;
				}
			}
			this.save();
			return false;
		} else {
			Favourite record = new Favourite(station.getCode(), Short.valueOf(station.getIndex()));
			this.favourites.add(record);
			this.save();
			return true;
		}
	}
}
