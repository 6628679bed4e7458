/*
 * Covers the main screen's three pages, which horizontal swipes move between: the stations nearest
 * the current position, the full station search with sorting and filtering, and the saved
 * favourites. Every test starts the app through Launcher, mostly at the default position with the
 * bundled 30-station data. It then drives the app with swipes, clicks on button words, row clicks
 * and simulated location updates, and idles the main looper after each so that posted work runs
 * before the asserts. The helpers pull stations out of list adapters, skipping the text rows mixed
 * in among them, and read the search list from the holder frame's first child.
 */
package com.callaria.sberny.view.activities.main;

import static com.callaria.sberny.Launcher.click;
import static com.callaria.sberny.Launcher.clickRow;
import static com.callaria.sberny.Launcher.idle;
import static com.callaria.sberny.Launcher.swipe;
import static com.callaria.sberny.Launcher.words;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.callaria.sberny.Launcher;
import com.callaria.sberny.R;
import com.callaria.sberny.data.GeoUtils;
import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.data.model.StationTable;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.about.AboutActivity;
import com.callaria.sberny.view.activities.detail.DetailActivity;
import com.callaria.sberny.view.activities.map.MapBPActivity;
import com.callaria.sberny.view.helpers.listItems.BetPointItem;
import com.callaria.sberny.view.helpers.listItems.HtmlItem;
import com.callaria.sberny.view.helpers.location.LocationHelper;

import greendroid.widget.PageIndicator;
import greendroid.widget.PagedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static PagedView pages(MainActivity activity) {
        return activity.findViewById(R.id.paged_view);
    }

    /**
     * Adapters mix BetPointItem rows with text rows; only the station rows are kept, in list
     * order.
     */
    private static List<Station> stations(ListAdapter adapter) {
        List<Station> out = new ArrayList<Station>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof BetPointItem) {
                out.add(((BetPointItem) adapter.getItem(i)).getBetPoint());
            }
        }
        return out;
    }

    private static ListView searchList(MainActivity activity) {
        // The search list is not looked up by id but taken as the holder frame's first child, so a
        // change in that layout affects every search test.
        return (ListView) ((FrameLayout) activity.findViewById(R.id.points_list_holder)).getChildAt(0);
    }

    private static List<String> searchTitles(MainActivity activity) {
        ListView list = searchList(activity);
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built fresh through getView, so titles are read even for rows that
            // are not on screen.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    @Test
    public void swipesMoveBetweenThePagesWithTheIndicatorAndTheBarItems() {
        MainActivity activity = Launcher.start().get();
        PageIndicator indicator = activity.findViewById(R.id.page_indicator_other);
        assertEquals(List.of("Domů", "Refresh", "Locate"), words(activity.m()));

        // A swipe of −200 moves toward the next page, and on that page the Refresh item no longer
        // appears among the bar words.
        swipe(pages(activity), -200);
        assertEquals(1, pages(activity).a());
        assertEquals(1, indicator.a());
        assertEquals(List.of("Domů", "Locate"), words(activity.m()));
        swipe(pages(activity), -200);
        assertEquals(2, pages(activity).a());
        swipe(pages(activity), -200);
        // A third swipe from the last page still reads 2, because there is no page after
        // favourites.
        assertEquals(2, pages(activity).a());

        swipe(pages(activity), 200);
        swipe(pages(activity), 200);
        // Two swipes of +200 return to the first page, and Refresh comes back.
        assertEquals(0, indicator.a());
        assertEquals(List.of("Domů", "Refresh", "Locate"), words(activity.m()));
    }

    @Test
    public void theNearestPageListsTheTwentyNearestStationsToTheFixAndRefreshes() {
        MainActivity activity = Launcher.start().get();
        assertEquals("Nejbližší sběrny:", ((TextView) activity.findViewById(R.id.nearest_status)).getText().toString());
        ListView list = activity.findViewById(R.id.nearest_list);
        List<Station> nearest = stations(list.getAdapter());
        // Twenty of the 30 stations are listed. The strict increase in distance means no two of
        // them share a distance.
        assertEquals(20, nearest.size());
        assertEquals("P001", nearest.get(0).getCode());
        for (int i = 1; i < 20; i++) {
            assertTrue(nearest.get(i - 1).getDistanceKm() < nearest.get(i).getDistanceKm());
        }
        // All twelve in Prague come before any in Plzeň, 85 km away.
        assertEquals("Praha", nearest.get(11).getCity());
        assertEquals("Plzeň", nearest.get(12).getCity());

        View first = list.getAdapter().getView(0, null, list);
        assertEquals("1. Sběrna Můstek", ((TextView) first.findViewById(R.id.bp_title)).getText().toString());
        // The subtitle stacks the city, the street, the distance to two decimals and the bet
        // types, each type followed by a space.
        assertEquals("Praha\nNa Příkopě 12\n0.40 km\nPT TNT ", ((TextView) first.findViewById(R.id.bp_subtitle)).getText().toString());

        // A station's text row follows it; the fix is the last row.
        int anděl = -1;
        // The loop keeps the last match; P002 occurs once, so that is its row.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof BetPointItem && ((BetPointItem) item).getBetPoint().getCode().equals("P002")) {
                anděl = i;
            }
        }
        assertEquals("Zavřeno 24. 12.", ((HtmlItem) list.getAdapter().getItem(anděl + 1)).getText());
        // A station's text row is disabled, so only station rows can open a detail.
        assertFalse(list.getAdapter().isEnabled(anděl + 1));
        // The location summary is the list's last row, with the position rounded to three decimals
        // and the provider name.
        String fix = ((HtmlItem) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).getText();
        // A slow start may take a few seconds off the fix's age.
        assertTrue(fix, fix.matches(".*Šířka: 50.087<br/>Délka: 14.421<br/>zjištěno před: \\d sec<br/>metodou gps"));

        // A Brno position is delivered as a GPS update. The test then calls a(0) and checks that
        // the status shows the searching text before Refresh runs.
        shadowOf(Launcher.locationManager()).simulateLocation(Launcher.fix(LocationManager.GPS_PROVIDER, 49.195, 16.608, 0));
        idle();
        TextView status = activity.findViewById(R.id.nearest_status);
        activity.a(0);
        assertEquals("Vyhledávám nejbližší sběrny...", status.getText().toString());
        click(activity.m(), "Refresh");
        // Refresh lists by the newest position, so a Brno station comes first and the status
        // returns to the list heading.
        assertEquals("Nejbližší sběrny:", status.getText().toString());
        assertEquals("Brno", stations(list.getAdapter()).get(0).getCity());

        // A fix on a station's own spot, ten seconds on, lists that station first, at no distance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Location onMůstek = Launcher.fix(LocationManager.GPS_PROVIDER, 50.0841005, 14.4243005, 0);
        onMůstek.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(Launcher.locationManager()).simulateLocation(onMůstek);
        idle();
        click(activity.m(), "Refresh");
        assertEquals("P001", stations(list.getAdapter()).get(0).getCode());
        // A delta of 0 demands a distance of exactly zero, even though the position is 0.0000005
        // degrees off the station on each axis.
        assertEquals(0, stations(list.getAdapter()).get(0).getDistanceKm(), 0);
    }

    @Test
    public void withoutAFixTheNearestPageGivesTheGpsAndWifiHint() {
        // A null provider leaves no last-known location, so the nearest list holds a single hint
        // row.
        Launcher.prepareDevice(null, 0, 0);
        MainActivity activity = Launcher.launch().get();
        ListView list = activity.findViewById(R.id.nearest_list);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(((HtmlItem) list.getAdapter().getItem(0)).getText().startsWith("Lokaci se nepodařilo zjistit."));
    }

    @Test
    public void gpsSwitchedOffWarnsAtMostOnceInTwoMinutes() {
        Launcher.start();
        // Counting from here leaves out any toasts shown during start itself.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(Launcher.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        idle();
        assertEquals("GPS neaktivní, lokace bude hledána metodou network", ShadowToast.getTextOfLatestToast());
        shadowOf(Launcher.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(Launcher.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        idle();
        // GPS is turned back on and off again at once, well inside two minutes, and this must not
        // add a second toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void theBestFixIsAFreshGpsFixElseTheNewerOne() {
        MainActivity activity = Launcher.start().get();
        String gps = LocationManager.GPS_PROVIDER, network = LocationManager.NETWORK_PROVIDER;
        org.robolectric.shadows.ShadowLocationManager manager = shadowOf(Launcher.locationManager());

        // The network location is current and the GPS one is 19 minutes old, yet GPS still wins.
        manager.setLastKnownLocation(network, Launcher.fix(network, 49.0, 16.0, 0));
        manager.setLastKnownLocation(gps, Launcher.fix(gps, 50.0, 14.0, 19 * 60000));
        assertEquals(gps, new LocationHelper(activity).getBestLocation().getProvider());

        // A GPS location 30 minutes old loses to a network location 5 minutes old.
        manager.setLastKnownLocation(gps, Launcher.fix(gps, 50.0, 14.0, 30 * 60000));
        manager.setLastKnownLocation(network, Launcher.fix(network, 49.0, 16.0, 5 * 60000));
        assertEquals(network, new LocationHelper(activity).getBestLocation().getProvider());

        // With the network location 40 minutes old, the 30-minute GPS location is the newer one
        // and wins again.
        manager.setLastKnownLocation(network, Launcher.fix(network, 49.0, 16.0, 40 * 60000));
        assertEquals(gps, new LocationHelper(activity).getBestLocation().getProvider());

        // With GPS disabled its stored location is no longer chosen. Once the network location is
        // cleared too, there is no best location at all.
        manager.setProviderEnabled(gps, false);
        assertEquals(network, new LocationHelper(activity).getBestLocation().getProvider());
        manager.setLastKnownLocation(network, null);
        assertNull(new LocationHelper(activity).getBestLocation());
    }

    @Test
    public void theSearchPageListsAllStationsByStreetWithLettersAndTags() {
        MainActivity activity = Launcher.start().get();
        swipe(pages(activity), -200);
        ListView list = searchList(activity);
        assertEquals(30, list.getAdapter().getCount());
        assertTrue(list.isFastScrollEnabled());
        // All 30 stations are listed, with fast scroll on and a section indexer of 26 sections.
        assertEquals(26, ((SectionIndexer) list.getAdapter()).getSections().length);

        List<String> titles = searchTitles(activity);
        assertEquals("1. Sběrna Americká [PT, TNT]", titles.get(0));
        // Titles number the rows from 1 and end with the station's bet types in brackets.
        assertEquals("30. Sběrna Žabovřesky [PT]", titles.get(29));
        // Ruská comes before Řípská: Ř is a letter of its own after R.
        assertEquals(19, titles.indexOf("20. Čajovna Vršovice [TNT]"));
        assertEquals(20, titles.indexOf("21. Herna Slatina [TNT]"));

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Plzeň, Americká 36", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
        Spanned withPhotos = (Spanned) ((TextView) row.findViewById(R.id.title)).getText();
        // The first station's title carries a ForegroundColorSpan at its start, and the second
        // station's title carries none.
        assertEquals(1, withPhotos.getSpans(0, 3, ForegroundColorSpan.class).length);
        Spanned withoutPhotos = (Spanned) ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.title)).getText();
        assertEquals(0, withoutPhotos.getSpans(0, 3, ForegroundColorSpan.class).length);
    }

    private static void search(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.searchText)).setText(text);
        // The search button is found by its word anywhere under the window's root and clicked, and
        // click idles afterwards.
        click(activity.findViewById(R.id.sort_rg).getRootView(), "Hledat");
    }

    @Test
    public void typedTextFiltersByStreetOrNameAndTheSortChangeClearsIt() {
        MainActivity activity = Launcher.start().get();
        swipe(pages(activity), -200);
        EditText field = activity.findViewById(R.id.searchText);

        // By street, at the street's start: Seifertova and Sokolovská, not Štefánikova.
        search(activity, "s");
        // A lower-case s finds two streets that begin with S, so the street filter ignores case,
        // matches only at the start and renumbers the results from 1.
        assertEquals(List.of("1. Trafika Žižkov [PT]", "2. Bar Karlín [TNT]"), searchTitles(activity));
        field.setText("ov");
        // The editor's Done action runs the same filter, and no street begins with ov, so the list
        // empties.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(0, searchList(activity).getAdapter().getCount());

        int toasts = ShadowToast.shownToastCount();
        ((RadioGroup) activity.findViewById(R.id.sort_rg)).check(R.id.sort_by_name_radio);
        idle();
        assertEquals("", field.getText().toString());
        assertEquals("1. Bar Karlín [TNT]", searchTitles(activity).get(0));
        assertEquals(30, searchTitles(activity).size());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Má-li záznam začínat na vložený filtr"));

        // By name anywhere; with a leading '.' only at the start.
        search(activity, "OVICE");
        // Capital OVICE still matches inside names, so the name filter ignores case and matches
        // anywhere in the name.
        assertEquals(List.of("1. Čajovna Vršovice [TNT]", "2. Sběrna Holešovice [PT]", "3. Trafika Husovice [PT]"), searchTitles(activity));
        search(activity, ".ovice");
        // A leading dot restricts the match to the start of the name, and no name starts with
        // ovice.
        assertEquals(List.of(), searchTitles(activity));
        search(activity, ".bar");
        assertEquals(4, searchTitles(activity).size());

        // Smazat empties the search field.
        click(activity.findViewById(R.id.sort_rg).getRootView(), "Smazat");
        assertEquals("", field.getText().toString());

        ((RadioGroup) activity.findViewById(R.id.sort_rg)).check(R.id.sort_by_city_radio);
        ((RadioGroup) activity.findViewById(R.id.sort_rg)).check(R.id.sort_by_name_radio);
        // Leaving name order and coming back raises the toast count by only one in total, so the
        // hint is not repeated.
        idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void theFavouritesPageListsTheSavedStationsInOrderWithTheirTextRows() throws IOException {
        // The saved order is P002 then P001, and the page keeps that order rather than sorting by
        // distance or name.
        Launcher.writeFavourites(1, "P002", 0, "P001");
        MainActivity activity = Launcher.start().get();
        swipe(pages(activity), -200);
        swipe(pages(activity), -200);
        ListAdapter favourites = ((ListView) activity.findViewById(R.id.points_favourite_list)).getAdapter();
        // The three rows are P002, its text row, and P001, which has no text row.
        assertEquals(3, favourites.getCount());
        assertEquals("P002", ((BetPointItem) favourites.getItem(0)).getBetPoint().getCode());
        assertEquals("Zavřeno 24. 12.", ((HtmlItem) favourites.getItem(1)).getText());
        assertEquals("P001", ((BetPointItem) favourites.getItem(2)).getBetPoint().getCode());
    }

    private static int openedRecord(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // recordId carries the station index as an int, and -1 shows when the extra is absent.
        return intent.getIntExtra("recordId", -1);
    }

    @Test
    public void aStationRowOnAnyPageOpensItsDetail() throws IOException {
        Launcher.writeFavourites(1, "P002", 0, "P001");
        MainActivity activity = Launcher.start().get();
        ListView nearest = activity.findViewById(R.id.nearest_list);
        // Row 1 is compared with whatever station sits there, since the nearest order depends on
        // the position.
        clickRow(nearest, 1);
        assertEquals(((BetPointItem) nearest.getAdapter().getItem(1)).getBetPoint().getIndex(), openedRecord(activity));

        swipe(pages(activity), -200);
        clickRow(searchList(activity), 0);
        // Row 0 of the unfiltered street list is station L001.
        assertEquals(BPApp.database.getTable().findStation("L001").getIndex(), openedRecord(activity));

        swipe(pages(activity), -200);
        ListView favourites = activity.findViewById(R.id.points_favourite_list);
        // Row 1 on the favourites page is P002's text row, so clicking it starts nothing.
        clickRow(favourites, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        clickRow(favourites, 2);
        // Row 2 is P001, whose index is 0.
        assertEquals(0, openedRecord(activity));
    }

    private static Intent openedMap(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapBPActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void locateOpensTheMapOnEachPage() throws IOException {
        MainActivity activity = Launcher.start().get();
        StationTable table = BPApp.database.getTable();
        ListView nearest = activity.findViewById(R.id.nearest_list);
        click(activity.m(), "Locate");
        Intent map = openedMap(activity);
        // bpRefs carries the 20 nearest station indexes in list order.
        short[] ranked = map.getShortArrayExtra("bpRefs");
        assertEquals(20, ranked.length);
        assertEquals(((BetPointItem) nearest.getAdapter().getItem(0)).getBetPoint().getIndex(), ranked[0]);
        // Bounded by the rows on screen: Prague, not the Plzeň stations further down the list.
        int[] bounds = map.getIntArrayExtra("bounds");
        Station můstek = table.findStation("P001");
        assertTrue(bounds[0] <= můstek.getLatE6() && můstek.getLatE6() <= bounds[1]);
        assertTrue(bounds[2] > 14000000);

        swipe(pages(activity), -200);
        ((RadioGroup) activity.findViewById(R.id.sort_rg)).check(R.id.sort_by_name_radio);
        search(activity, ".bar");
        click(activity.m(), "Locate");
        map = openedMap(activity);
        // On the search page no ranked list is sent, and the bounds span the four stations left by
        // the .bar filter.
        assertNull(map.getShortArrayExtra("bpRefs"));
        assertArrayEquals(new int[] { 49204100, 50092600, 13393900, 17228600 }, map.getIntArrayExtra("bounds"));

        swipe(pages(activity), -200);
        click(activity.m(), "Locate");
        // On an empty favourites page, Locate starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Launcher.writeFavourites(1, "P002", 0, "P001");
        BPApp.database = null;
        // With the data cleared, the new launch loads it again along with the favourites written
        // just before. prepareDevice is not called, so the earlier position and permissions
        // remain.
        activity = Launcher.launch().get();
        swipe(pages(activity), -200);
        swipe(pages(activity), -200);
        click(activity.m(), "Locate");
        map = openedMap(activity);
        // bpRefs follows the saved order, P002 at index 1 and then P001 at index 0. The bounds
        // span exactly those two stations with no margin; for example, P001's 50084100 is the
        // maximum latitude.
        assertArrayEquals(new short[] { 1, 0 }, map.getShortArrayExtra("bpRefs"));
        assertArrayEquals(new int[] { 50071200, 50084100, 14403800, 14424300 }, map.getIntArrayExtra("bounds"));
    }

    @Test
    public void theHomeButtonOpensAboutOnceTheDataIsLoaded() {
        MainActivity activity = Launcher.start().get();
        click(activity.m(), "Domů");
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With the data unloaded, Domů starts nothing.
        BPApp.database = null;
        click(activity.m(), "Domů");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
