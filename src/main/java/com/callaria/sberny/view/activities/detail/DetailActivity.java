/*
 * Shows one station's details. onCreate finds the list and the photo gallery once, and each
 * onResume reloads the station from the intent's "recordId" extra and rebuilds the gallery and the
 * info list. The station field set there is used by a(int), the gallery click handler and
 * refreshActionBar. a(int) finishes on -1, toggles the station in BPApp.favorites on 0 and opens a
 * map around it on 1.
 */
package com.callaria.sberny.view.activities.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.Toast;

import com.callaria.sberny.BpUtils;
import com.callaria.sberny.R;
import com.callaria.sberny.actions.GalleryAction;
import com.callaria.sberny.actions.MapAction;
import com.callaria.sberny.data.favourite.FavouriteStore;
import com.callaria.sberny.data.model.Route;
import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.main.MainActivity;
import com.callaria.sberny.view.helpers.listItems.HtmlItem;

import greendroid.app.GDActivity;
import greendroid.widget.a.b;
import greendroid.widget.a.e;
import greendroid.widget.c;
import greendroid.widget.d;
import greendroid.widget.g;
import greendroid.widget.j;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends GDActivity implements
        AdapterView.OnItemClickListener, c {

    private ListView infoList;
    private Station station;
    private Gallery gallery;

    /**
     * Reads the list as open and close minute pairs and renders each as "H:MM-H:MM "; for example
     * [480, 720, 780, 1020] gives "8:00-12:00 13:00-17:00 ". An odd-sized list makes get(i + 1)
     * throw, and an empty list gives an empty string.
     */
    private static String formatEventTimes(List<Short> list) {
        String s = "";
        for (int i = 0; i < list.size(); i += 2) {
            short open = list.get(i);
            short close = list.get(i + 1);
            // A pair whose close is exactly one minute after its open is skipped, so [600, 601]
            // prints nothing.
            if (close - open != 1) {
                s += formatMinutes(open) + "-" + formatMinutes(close) + " ";
            }
        }
        return s;
    }

    /**
     * Runs from onResume and after each favourite toggle, so the choice between g.UnStar and
     * g.Star follows BPApp.favorites at that moment; unlike a(int), it does not check favorites
     * for null.
     */
    private void refreshActionBar() {

        m().a();
        m().a();

        if (BPApp.favorites.contains(station)) {
            m().a(g.UnStar);
        } else {
            m().a(g.Star);
        }

        m().a(g.Locate);
    }

    /**
     * Splits minutes into whole hours and a two-digit remainder; 545 gives 9:05 and 1440 gives
     * 24:00, with hours left unpadded.
     */
    private static String formatMinutes(int minutes) {
        int hours = minutes / 60;
        int rest = minutes - hours * 60;
        return hours + ":" + String.format("%02d", rest);
    }

    @Override
    public final void a(int i) {
        if (i == -1) {
            finish();
            return;
        }
        // A true result from toggle shows the "added" message and false the "removed" one; when
        // favorites is null the tap does nothing, not even a refresh.
        if (i == 0) {
            FavouriteStore favouriteStore = BPApp.favorites;
            if (favouriteStore != null) {
                if (favouriteStore.toggle(station)) {
                    Toast.makeText(this, "Přidáno mezi oblíbené",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Odebráno z oblíbených",
                            Toast.LENGTH_SHORT).show();
                }
                // Set on every toggle, whether the station was added or removed.
                MainActivity.pendingSync = true;
                refreshActionBar();
            }
        }
        // The station's index goes along with the window; for example latE6 50087000 gives
        // latitude bounds 50077000 to 50097000.
        if (i == 1) {
            // The window is ±10000 millionths of a degree (0.01°) around the station, with
            // latitude bounds first, then longitude.
            new MapAction(
                    this,
                    station.getIndex(),
                    new int[]{
                        station.getLatE6() - 10000, station.getLatE6() + 10000,
                        station.getLonE6() - 10000, station.getLonE6() + 10000
                    }).start();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        c(R.layout.activity_detail);
        m().a(this);

        m().a(d.Empty);
        infoList = (ListView) findViewById(R.id.bp_detail_list);
        gallery = (Gallery) findViewById(R.id.gallery);
        gallery.setSpacing(10);
        gallery.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the tapped gallery item, numbered from 0, and station is the one loaded by
        // the latest onResume.
        new GalleryAction(this, station, position).start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when "recordId" is missing, so record 0 is loaded; with no
        // extras at all, bundle is null and this throws.
        int recordId = bundle.getInt("recordId");
        station = BPApp.database.getTable().getStation(recordId);

        gallery.setAdapter(new StationGalleryAdapter(this, station));
        // The photo count is also the gallery's item count in StationGalleryAdapter.getCount, so 0
        // means no pictures.
        if (station.getTimetable().getPhotoCount() == 0) {
            gallery.setVisibility(View.GONE);
        } else {
            gallery.setVisibility(View.VISIBLE);
        }

        refreshActionBar();

        Route route = station.getTimetable();
        m().a(station.getName());

        List<b> infoListItems = new ArrayList<b>();

        String description = route.getDescription();
        // The description section is added only when the text has non-blank content; null or
        // whitespace skips it.
        if (description != null && description.trim().length() > 0) {
            infoListItems.add(new e("O sběrně:"));
            infoListItems.add(new HtmlItem(description));
        }

        infoListItems.add(new e("Adresa:"));
        String address = station.getName() + "<br/>" + station.getCity() + "<br/>"
                + station.getStreetName() + "<br/>" + route.getRegion();
        infoListItems.add(new HtmlItem(address));
        
        // getContact3, getContact1 and getContact2 must not return null, or length() throws.
        if (route.getContact3().length() > 0 || route.getContact1().length() > 0
                || route.getContact2().length() > 0) {
            infoListItems.add(new e("Kontakty"));
            // Contacts are listed in the order 3, 2, 1, each only when non-empty.
            if (route.getContact3().length() > 0) {
                infoListItems.add(new HtmlItem(route.getContact3()));
            }
            if (route.getContact2().length() > 0) {
                infoListItems.add(new HtmlItem(route.getContact2()));
            }
            if (route.getContact1().length() > 0) {
                infoListItems.add(new HtmlItem(route.getContact1()));
            }
        }

        infoListItems.add(new e("GPS"));
        // Microdegree values are divided by one million; for example latE6 50087000 shows as
        // 50.087.
        infoListItems.add(new HtmlItem("Lat: " + station.getLatE6()
                / 1000000D + "<br/>" + "Lon: "
                + station.getLonE6() / 1000000D + "<br/>"
                + "Vzdálenost: "
                + BpUtils.formatDistance(station.getDistanceKm())));

        infoListItems.add(new e("Příjem sázek"));

        // Either row, both or neither may follow the header; with neither, the header stands
        // alone.
        if (station.getTimetable().hasCounter()) {
            infoListItems
                    .add(new HtmlItem(
                            "PT - přepážka"));
        }

        if (station.getTimetable().hasTerminal()) {
            infoListItems
                    .add(new HtmlItem(
                            "TNT - sázkový terminál"));
        }
        infoListItems.add(new e("Otevírací doba"));

        // The opening hours must hold at least seven day lists, Monday first, or get() throws.
        List<List<Short>> openingHours = route.getOpeningHours();
        // Each day row is a bold Czech day abbreviation followed by that day's pairs from
        // formatEventTimes, all set in a monospace font.
        String hours = "<font face='monospace'>";
        hours += "<b>Po:</b> " + formatEventTimes(openingHours.get(0)) + "<br/>";
        hours += "<b>Út:</b> " + formatEventTimes(openingHours.get(1)) + "<br/>";
        hours += "<b>St:</b> " + formatEventTimes(openingHours.get(2)) + "<br/>";
        hours += "<b>Čt:</b> " + formatEventTimes(openingHours.get(3)) + "<br/>";
        hours += "<b>Pá:</b> " + formatEventTimes(openingHours.get(4)) + "<br/>";
        hours += "<b>So:</b> " + formatEventTimes(openingHours.get(5)) + "<br/>";
        hours += "<b>Ne:</b> " + formatEventTimes(openingHours.get(6)) + "<br/>";
        hours += "</font>";
        infoListItems.add(new HtmlItem(hours));

        // As in AboutActivity, no item can be clicked.
        for (b item : infoListItems) {
            item.b = false;
        }

        final j infoListAdapter = new j(this, infoListItems);
        infoList.setAdapter(infoListAdapter);
    }
}
