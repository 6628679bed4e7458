/*
 * Opens the bundled data file from the app's assets, and reads or creates cache files in the app's
 * private storage named by key. Each stream is wrapped in a Data stream.
 */
package com.callaria.sberny.data;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource implements DataSource {
	private final Context context;

	public AssetDataSource(Context context) {
		this.context = context;
	}

	@Override
	public final DataInputStream openAsset() throws IOException {
		AssetManager assets = this.context.getAssets();
		InputStream input = assets.open("20121127_1039.dat");
		return new DataInputStream(input);
	}

	@Override
	public final DataInputStream openCache(String key) {
		try {
			// A missing cache file gives null instead of an exception, so the caller can fall back
			// to building the data.
			FileInputStream input = this.context.openFileInput("asort" + key);
			return new DataInputStream(input);
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	@Override
	public final DataOutputStream createCache(String key) {
		try {
			// MODE_PRIVATE replaces any existing file of that name, so a new cache overwrites the
			// old one. If the file can't be opened, the result is null.
			return new DataOutputStream(this.context.openFileOutput("asort" + key, Context.MODE_PRIVATE));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
