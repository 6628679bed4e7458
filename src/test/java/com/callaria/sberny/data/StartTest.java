/*
 * Checks the data layer on a fresh start. The asset data file is read into a station table, and a
 * sorted index is built and cached under a name formed from the data name. Saved favourites are
 * matched against the loaded stations, and altered or truncated data is refused. The tests either
 * go through Launcher for a whole app start or call DataManager and DataRepository directly on the
 * Robolectric application context. BytesSource feeds raw bytes with no cache, so the parser can be
 * tried on edited copies of the asset.
 */
package com.callaria.sberny.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.widget.ListView;

import com.callaria.sberny.Launcher;
import com.callaria.sberny.R;
import com.callaria.sberny.data.error.UnsupportedFormatException;
import com.callaria.sberny.data.favourite.Favourite;
import com.callaria.sberny.data.model.StationTable;
import com.callaria.sberny.index.SortedIndex;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.main.MainActivity;
import com.callaria.sberny.view.helpers.listItems.BetPointItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startLoadsTheDataFileAndFillsTheNearestAndFavouritesPages() throws IOException {
        // P005 was saved under a bigger data file, at an index past this one's end.
        Launcher.writeFavourites(3, "P004", 0, "P001", 40, "P005");
        // start prepares a fresh device at the default position and idles, so the favourites
        // written just above are read during this launch.
        MainActivity activity = Launcher.start().get();

        assertEquals("data loaded", ShadowToast.getTextOfLatestToast());
        assertEquals("20121127_1039", BPApp.database.getTable().getName());
        assertEquals(30, BPApp.database.getTable().getCount());
        // The cache file is named asort followed by the data name, so each data file gets its own
        // index cache.
        assertTrue(new File(context.getFilesDir(), "asort20121127_1039").exists());

        ListView nearest = activity.findViewById(R.id.nearest_list);
        // P001 is the station closest to the default position, so it heads the nearest list.
        assertEquals("P001", ((BetPointItem) nearest.getAdapter().getItem(0)).getBetPoint().getCode());

        ListView favourites = activity.findViewById(R.id.points_favourite_list);
        assertEquals("P004", ((BetPointItem) favourites.getAdapter().getItem(0)).getBetPoint().getCode());
        assertEquals("P001", ((BetPointItem) favourites.getAdapter().getItem(1)).getBetPoint().getCode());
        // The third saved entry is not checked in the list. Its stored index must now equal P005's
        // index in this table rather than the 40 it was written with.
        Favourite moved = (Favourite) BPApp.favorites.getFavourites().get(2);
        assertEquals(BPApp.database.getTable().findStation("P005").getIndex(), moved.getIndex().shortValue());
    }

    @Test
    public void theIndexIsBuiltAndCachedOnTheFirstLoadAndReadFromTheCacheAfter() throws IOException {
        DataManager first = new DataManager();
        first.init(context);
        SortedIndex built = first.getIndex();
        // getByName holds station indexes in name order, and nameAt turns one back into a station
        // name.
        Short[] byName = built.getByName();
        // Czech collation: Č comes after C, not after Z.
        assertEquals("Bar Karlín", nameAt(first, byName[0]));
        assertEquals("Čajovna Vršovice", nameAt(first, byName[4]));

        // A cache that orders the stations otherwise is what the next load must use.
        Short[] reversed = new Short[byName.length];
        // Reversing the built name order gives a cache that a fresh build would never produce, so
        // reading it back shows the second load took the file instead of rebuilding.
        for (int i = 0; i < byName.length; i++) {
            reversed[i] = byName[byName.length - 1 - i];
        }
        // The layout written here is a short count followed, for each position, by one
        // name-ordered index and one street-ordered index, interleaved. The street order is copied
        // unchanged from the built index.
        try (DataOutputStream out = new DataOutputStream(context.openFileOutput("asort20121127_1039", 0))) {
            out.writeShort(reversed.length);
            for (int i = 0; i < reversed.length; i++) {
                out.writeShort(reversed[i]);
                out.writeShort(built.getByStreet()[i]);
            }
        }
        DataManager second = new DataManager();
        second.init(context);
        assertArrayEquals(reversed, second.getIndex().getByName());
    }

    private static String nameAt(DataManager manager, Short index) {
        return manager.getTable().getStation(index).getName();
    }

    @Test
    public void unsupportedOrBrokenDataIsRefused() throws IOException {
        byte[] asset = readAsset();
        byte[] nextVersion = asset.clone();
        // The offset skips two leading bytes and the thirteen-character data name and lands on the
        // byte that is read as the format. The value 3 must be refused with the message checked
        // below.
        nextVersion[2 + "20121127_1039".length()] = 3;
        try {
            new DataRepository(new BytesSource(nextVersion)).load();
            fail("format 3 read");
        } catch (UnsupportedFormatException expected) {
            assertEquals("Nepodporovaný formát dat.", expected.getMessage());
        }

        // Half of the asset ends the stream in the middle of the data, so load has to throw an
        // IOException instead of returning a partial table.
        byte[] cut = new byte[asset.length / 2];
        System.arraycopy(asset, 0, cut, 0, cut.length);
        try {
            new DataRepository(new BytesSource(cut)).load();
            fail("a cut file read");
        } catch (IOException expected) {
            // the end of the file came too early
        }
    }

    @Test
    public void aFailedLoadKeepsTheDataLoadedBefore() throws IOException {
        DataManager manager = new DataManager();
        manager.init(context);
        StationTable loaded = manager.getTable();
        // The header claims 30 entries but only one short follows, so the second init runs out of
        // bytes while reading the index.
        try (DataOutputStream out = new DataOutputStream(context.openFileOutput("asort20121127_1039", 0))) {
            out.writeShort(30);
            out.writeShort(0);
        }
        try {
            manager.init(context);
            fail("a cut cache read");
        } catch (RuntimeException expected) {
            assertEquals("Chyba pri nacteni dat", expected.getMessage());
        }
        // assertSame shows that the table object from the first init is still in place after the
        // failed one, not replaced or cleared.
        assertSame(loaded, manager.getTable());
    }

    private byte[] readAsset() throws IOException {
        try (InputStream in = context.getAssets().open("20121127_1039.dat")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** The data as bytes, with no cache. */
    private static final class BytesSource implements DataSource {
        private final byte[] bytes;

        BytesSource(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public DataInputStream openAsset() {
            // Each call wraps the same array in a new stream, so the data can be opened more than
            // once.
            return new DataInputStream(new ByteArrayInputStream(bytes));
        }

        @Override
        public DataInputStream openCache(String name) {
            // No cache is offered under any name.
            return null;
        }

        @Override
        public DataOutputStream createCache(String key) {
            // Anything written to the cache goes into an in-memory buffer that is never read back.
            return new DataOutputStream(new ByteArrayOutputStream());
        }
    }
}
