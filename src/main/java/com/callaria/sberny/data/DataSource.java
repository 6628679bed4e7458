/*
 * Streams for the bundled data and for keyed caches. The shown implementation returns null when a
 * cache is unavailable.
 */
package com.callaria.sberny.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface DataSource {
	DataInputStream openAsset() throws IOException;

	DataInputStream openCache(String name);

	DataOutputStream createCache(String key);
}
