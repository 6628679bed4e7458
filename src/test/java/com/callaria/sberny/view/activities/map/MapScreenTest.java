/*
 * Robolectric tests of the map screen. They run with native graphics so the stubbed MapView can be
 * drawn into a real bitmap and its pixels read at station positions projected through the stub
 * Projection. Each test reaches the map in one of two ways: from a station's detail screen through
 * Locate, or by starting a MapAction with bounds from the main screen. The tests then check the
 * action bar's button words and title, the colours of markers, squares and the location dot, and
 * the activities that get started.
 */
package com.callaria.sberny.view.activities.map;

import static com.callaria.sberny.Launcher.click;
import static com.callaria.sberny.Launcher.follow;
import static com.callaria.sberny.Launcher.texts;
import static com.callaria.sberny.Launcher.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.location.LocationManager;

import com.callaria.sberny.Launcher;
import com.callaria.sberny.R;
import com.callaria.sberny.actions.DetailAction;
import com.callaria.sberny.actions.MapAction;
import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.detail.DetailActivity;
import com.callaria.sberny.view.activities.main.MainActivity;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapScreenTest {
    /**
     * Expected centre colours of a plain and a selected marker, compared with getPixel as exact
     * ARGB ints, which is why Color.rgb, with alpha 0xFF, builds them.
     */
    private static final int MARKER = Color.rgb(0xC6, 0x28, 0x28);
    private static final int SELECTED = Color.rgb(0x15, 0x65, 0xC0);

    private static Station station(String code) {
        return BPApp.database.getTable().findStation(code);
    }

    private static MapView mapView(Activity map) {
        return map.findViewById(R.id.mapview);
    }

    /**
     * The stub projection is linear around the map centre and scales by the view's size, so the
     * view must be laid out first: with width and height 0 every station lands on (0, 0).
     */
    private static Point at(MapView view, Station station) {
        return view.getProjection().toPixels(new GeoPoint(station.getLatE6(), station.getLonE6()), null);
    }

    /**
     * Bitmap.createBitmap throws for a zero width or height, so this too needs an activity that
     * has been set up and laid out.
     */
    private static Bitmap draw(MapView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour in the middle of a marker standing on the station. */
    private static int marker(Bitmap map, Point point) {
        return map.getPixel(point.x, point.y - 4);
    }

    /** Where the rank number sits on the station's marker. */
    private static int number(Bitmap map, Point point) {
        return map.getPixel(point.x, point.y - 17);
    }

    /**
     * start() comes first so that the map activity has been started from the given activity by the
     * time follow looks for it.
     */
    private static ActivityController<MapBPActivity> openMap(Activity from, MapAction action) {
        action.start();
        return follow(from, MapBPActivity.class);
    }

    /**
     * Opening the map from a detail screen goes through main, then detail by station index, then
     * the Locate button, so the map gets the single-station intent that screen builds.
     */
    private static ActivityController<MapBPActivity> mapFromDetail(String code) {
        MainActivity main = Launcher.start().get();
        new DetailAction(main, station(code).getIndex()).start();
        DetailActivity detail = follow(main, DetailActivity.class).get();
        click(detail.m(), "Locate");
        return follow(detail, MapBPActivity.class);
    }

    @Test
    public void theMapCentresOnTheBoundsAndSpansThemWithAMargin() {
        MapView view = mapView(mapFromDetail("P001").get());
        assertEquals(50084100, view.getMapCenter().getLatitudeE6());
        assertEquals(14424300, view.getMapCenter().getLongitudeE6());
        // The stub controller keeps a zoomToSpan request exactly, so 26000 microdegrees is the
        // span the activity asked for.
        assertEquals(26000, view.getLatitudeSpan());
        assertEquals(26000, view.getLongitudeSpan());

        // Every extra is optional: with none the map opens with nothing selected.
        Intent plain = new Intent(view.getContext(), MapBPActivity.class);
        // words gives the bar's button labels: Domů for home and then one per item type. Info is
        // absent here because with no extras nothing is selected.
        assertEquals(java.util.List.of("Domů", "Eye"), words(Robolectric.buildActivity(MapBPActivity.class, plain).setup().get().b()));
    }

    @Test
    public void openedFromTheDetailTheStationIsSelectedFromTheStart() {
        MapBPActivity map = mapFromDetail("P001").get();
        // In the stub bar the home button comes before the title, which is why the title is read
        // at index 1.
        assertEquals("Sběrna Můstek", texts(map.b()).get(1));
        assertEquals(java.util.List.of("Domů", "Eye", "Info"), words(map.b()));
        Bitmap drawn = draw(mapView(map));
        assertEquals(SELECTED, marker(drawn, at(mapView(map), station("P001"))));
    }

    @Test
    public void manyStationsInViewAreSquaresAndFewAreMarkersNumberedByRank() {
        MainActivity main = Launcher.start().get();
        // The whole country: every station in view, so squares, green for photos.
        MapBPActivity map = openMap(main, new MapAction(main, new int[] { 49170000, 50110000, 13340000, 17270000 })).get();
        Bitmap drawn = draw(mapView(map));
        Point bystrc = at(mapView(map), station("B006"));
        // A square without photos is expected in 0x9D0D15, the same red as the stub bar's
        // background; one with photos is expected in 0x00DF00.
        assertEquals(0xFF9D0D15, drawn.getPixel(bystrc.x, bystrc.y));
        Point brno = at(mapView(map), station("B001"));
        assertEquals(0xFF00DF00, drawn.getPixel(brno.x, brno.y));

        // Prague alone: markers, numbered for the ranked stations, plain for the rest.
        Short[] ranked = { station("P004").getIndex(), station("P001").getIndex() };
        // The ranked list holds station indices in rank order, Florenc then Můstek. Both get white
        // numbers, while Dejvice, which is not in the list, shows marker colour where a number
        // would sit.
        map = openMap(main, new MapAction(main, ranked, new int[] { 50060000, 50105000, 14390000, 14460000 })).get();
        drawn = draw(mapView(map));
        Point florenc = at(mapView(map), station("P004"));
        Point můstek = at(mapView(map), station("P001"));
        Point dejvice = at(mapView(map), station("P011"));
        assertEquals(MARKER, marker(drawn, florenc));
        assertEquals(Color.WHITE, number(drawn, florenc));
        assertEquals(Color.WHITE, number(drawn, můstek));
        assertEquals(MARKER, marker(drawn, dejvice));
        assertEquals(MARKER, number(drawn, dejvice));
        // The dot for photos at the marker's upper left: Vinohrady has photos, Florenc none.
        Point vinohrady = at(mapView(map), station("P006"));
        assertEquals(0xFF00AF00, drawn.getPixel(vinohrady.x - 9, vinohrady.y - 24));
        assertFalse(drawn.getPixel(florenc.x - 9, florenc.y - 24) == 0xFF00AF00);
    }

    @Test
    public void aTapNearAMarkerSelectsItsStationAndInfoOpensItsDetail() {
        MainActivity main = Launcher.start().get();
        MapBPActivity map = openMap(main, new MapAction(main, new int[] { 50060000, 50105000, 14390000, 14460000 })).get();
        MapView view = mapView(map);
        assertEquals(java.util.List.of("Domů", "Eye"), words(map.b()));
        draw(view);
        Point florenc = at(view, station("P004"));

        // The tap radius is twice the touch slop: 32 px here.
        Launcher.tap(view, florenc.x - 40, florenc.y);
        // 40 px to the left lies outside the 32 px radius, so nothing is selected and the bar
        // gains no Info item.
        assertEquals(java.util.List.of("Domů", "Eye"), words(map.b()));
        // An offset of (10, 5) is about 11.2 px from the marker, well inside the radius, so
        // Florenc is selected.
        Launcher.tap(view, florenc.x + 10, florenc.y + 5);
        assertEquals("Sběrna Florenc", texts(map.b()).get(1));
        // The toast gives the station's name and its town and street on a second line.
        assertEquals("Sběrna Florenc\nPraha, Křižíkova 5", ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.List.of("Domů", "Eye", "Info"), words(map.b()));
        assertEquals(SELECTED, marker(draw(view), florenc));

        click(map.b(), "Info");
        // Info starts the detail screen with the selected station's index in the recordId extra;
        // the -1 default would show up only if that extra were missing.
        assertEquals(station("P004").getIndex(), shadowOf(map).getNextStartedActivity().getIntExtra("recordId", -1));
    }

    @Test
    public void eyeTogglesTheSatelliteView() {
        MapBPActivity map = mapFromDetail("P001").get();
        assertFalse(mapView(map).isSatellite());
        click(map.b(), "Eye");
        assertTrue(mapView(map).isSatellite());
        click(map.b(), "Eye");
        assertFalse(mapView(map).isSatellite());
        // Toggling the view starts no activity.
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void theUsersFixShowsWhileTheMapIsOnScreen() {
        ActivityController<MapBPActivity> controller = mapFromDetail("P001");
        MapView view = mapView(controller.get());
        Point me = view.getProjection().toPixels(new GeoPoint(50087000, 14421000), null);
        // The dot is looked for at 50.087, 14.421, the fix the map is expected to show once it
        // opens, and a fill there is plain blue.
        assertEquals(Color.BLUE, draw(view).getPixel(me.x, me.y));
        LocationManager manager = Launcher.locationManager();
        int listening = shadowOf(manager).getLocationUpdateListeners().size();

        controller.pause();
        // Pausing the activity drops exactly one update listener.
        assertEquals(listening - 1, shadowOf(manager).getLocationUpdateListeners().size());
        shadowOf(manager).simulateLocation(Launcher.fix(LocationManager.GPS_PROVIDER, 50.090, 14.430, 0));
        Launcher.idle();
        Point moved = view.getProjection().toPixels(new GeoPoint(50090000, 14430000), null);
        // With no listener the simulated fix never reaches the overlay, so no blue dot appears at
        // the new spot.
        assertFalse(Color.BLUE == draw(view).getPixel(moved.x, moved.y));

        controller.resume();
        shadowOf(manager).simulateLocation(Launcher.fix(LocationManager.GPS_PROVIDER, 50.090, 14.430, 0));
        Launcher.idle();
        // Once resumed, the map listens again, and the same fix moves the dot to the new spot.
        assertEquals(Color.BLUE, draw(view).getPixel(moved.x, moved.y));
    }
}
