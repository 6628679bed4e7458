/*
 * Exercises the station detail screen and the screens reached from it. The checks cover the
 * sections listed for a station, the opening-hours text, the photo thumbnails and gallery, the
 * star toggle with its effect on the saved favourites and the main favourites page, the map opened
 * by Locate, the home button and the about screen. Each test starts the app at the default
 * position through Launcher and opens a detail with DetailAction for a station looked up by code.
 * It then follows the started intent to build the next activity. The row helper reads list rows as
 * plain text and also asserts that none of them is enabled.
 */
package com.callaria.sberny.view.activities.detail;

import static com.callaria.sberny.Launcher.click;
import static com.callaria.sberny.Launcher.follow;
import static com.callaria.sberny.Launcher.texts;
import static com.callaria.sberny.Launcher.words;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.callaria.sberny.Launcher;
import com.callaria.sberny.R;
import com.callaria.sberny.actions.DetailAction;
import com.callaria.sberny.data.favourite.Favourite;
import com.callaria.sberny.data.favourite.FavouriteStore;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.about.AboutActivity;
import com.callaria.sberny.view.activities.gallery.GalleryActivity;
import com.callaria.sberny.view.activities.main.MainActivity;
import com.callaria.sberny.view.activities.map.MapBPActivity;
import com.callaria.sberny.view.helpers.listItems.BetPointItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {

    /**
     * The station is looked up by code in the loaded table, so the test does not depend on its
     * index. follow fails unless the last started activity is a DetailActivity.
     */
    private static DetailActivity open(MainActivity main, String code) {
        new DetailAction(main, BPApp.database.getTable().findStation(code).getIndex()).start();
        return follow(main, DetailActivity.class).get();
    }

    /**
     * Every row view is built fresh through getView with no recycled view. Each row is asserted
     * disabled, so the detail and about lists hold nothing that reacts to a tap.
     */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            assertFalse(adapter.isEnabled(i));
            out.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return out;
    }

    private static String title(View bar) {
        // Takes the second visible, non-empty text under the given view, in layout order.
        return texts(bar).get(1);
    }

    @Test
    public void theDetailShowsTheSectionsThatTheStationHas() {
        MainActivity main = Launcher.start().get();
        DetailActivity detail = open(main, "P001");
        assertEquals("Sběrna Můstek", title(detail.m()));
        List<String> rows = rows(detail.findViewById(R.id.bp_detail_list));
        assertEquals(List.of("O sběrně:", "Sběrna v pasáži u stanice metra.", "Adresa:", "Sběrna Můstek\nPraha\nNa Příkopě 12\nPraha",
                "Kontakty", "Tel: 603 111 201", "mustek@sberny.example", "Vedoucí: J. Novák",
                "GPS", "Lat: 50.0841\nLon: 14.4243\nVzdálenost: 0.40 km", "Příjem sázek", "PT - přepážka", "TNT - sázkový terminál",
                "Otevírací doba"), rows.subList(0, 14));
        // Only the first day of the hours row is checked here, with its trailing space and
        // newline. The whole text is covered by the next test.
        assertTrue(rows.get(14), rows.get(14).startsWith("Po: 7:00-22:00 \n"));

        detail = open(main, "P004");
        rows = rows(detail.findViewById(R.id.bp_detail_list));
        // P004 has no about text and no contacts, so its list opens with the address. The row
        // after GPS, with its coordinates and distance, is left unchecked, and the bet-taking
        // heading is followed straight by the hours heading.
        assertEquals(List.of("Adresa:", "Sběrna Florenc\nPraha\nKřižíkova 5\nPraha", "GPS"), rows.subList(0, 3));
        assertEquals(List.of("Příjem sázek", "Otevírací doba"), rows.subList(4, 6));
    }

    @Test
    public void openingHoursShowEachDaysPairsAndNoneForAOneMinuteSpan() {
        MainActivity main = Launcher.start().get();
        List<String> rows = rows(open(main, "P006").findViewById(R.id.bp_detail_list));
        // Each day lists its open–close pairs, every pair followed by a space. Sunday is listed
        // with no pairs, and trim removes the whitespace after it.
        assertEquals("Po: 8:00-12:00 13:00-18:00 \nÚt: 8:00-12:00 13:00-18:00 \nSt: 8:00-12:00 13:00-18:00 \n"
                + "Čt: 8:00-12:00 13:00-18:00 \nPá: 8:00-12:00 13:00-18:00 \nSo: 9:00-12:00 \nNe:", rows.get(rows.size() - 1).trim());
        rows = rows(open(main, "P004").findViewById(R.id.bp_detail_list));
        assertTrue(rows.get(rows.size() - 1).trim().endsWith("So: 8:00-12:00 \nNe:"));
    }

    @Test
    public void photosShowAsThumbnailsAndATapOpensTheGalleryThere() {
        MainActivity main = Launcher.start().get();
        // A station with no photos hides the thumbnail strip completely: GONE, not INVISIBLE.
        assertEquals(View.GONE, open(main, "P004").findViewById(R.id.gallery).getVisibility());

        DetailActivity detail = open(main, "P006");
        Gallery thumbnails = detail.findViewById(R.id.gallery);
        assertEquals(View.VISIBLE, thumbnails.getVisibility());
        assertEquals(3, thumbnails.getAdapter().getCount());
        // A tap on a thumbnail that is not the selected one clicks it before the gallery scrolls
        // to it.
        thumbnails.performItemClick(thumbnails.getChildAt(1), 1, 1);

        // The gallery must open with position 1 selected, so the tapped position reaches it
        // through the started intent.
        GalleryActivity gallery = follow(detail, GalleryActivity.class).get();
        Gallery photos = gallery.findViewById(R.id.bpGallery);
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(1, photos.getSelectedItemPosition());
        // No photo server answers here, so the placeholder stays.
        ImageView photo = (ImageView) photos.getSelectedView();
        // getCreatedFromResId shows the view still holds the R.drawable.activity resource it
        // started with.
        assertEquals(R.drawable.activity, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void starAndUnStarToggleTheFavouriteAndTheFavouritesPageFollows() {
        ActivityController<MainActivity> mainController = Launcher.start();
        MainActivity main = mainController.get();
        DetailActivity detail = open(main, "P004");
        // These are the bar's words for a station that is not yet saved.
        assertEquals(List.of("Domů", "Star", "Locate"), words(detail.m()));

        // Pausing and stopping main puts it behind the detail, as on a device, so its favourites
        // page can later be checked after a real restart and resume.
        mainController.pause().stop();
        click(detail.m(), "Star");
        assertEquals("Přidáno mezi oblíbené", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Domů", "UnStar", "Locate"), words(detail.m()));
        // A new FavouriteStore on the application context must already see P004 as its first
        // entry.
        List<Favourite> saved = new FavouriteStore(RuntimeEnvironment.getApplication()).getFavourites();
        assertEquals("P004", saved.get(0).getCode());
        // Restarting and resuming main must refresh its favourites page from the saved list, and
        // idle lets any posted update run first.
        mainController.restart().start().resume();
        Launcher.idle();
        ListView favourites = main.findViewById(R.id.points_favourite_list);
        assertEquals("P004", ((BetPointItem) favourites.getAdapter().getItem(0)).getBetPoint().getCode());

        click(detail.m(), "UnStar");
        assertEquals("Odebráno z oblíbených", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Domů", "Star", "Locate"), words(detail.m()));
        assertTrue(new FavouriteStore(RuntimeEnvironment.getApplication()).getFavourites().isEmpty());
        // A pause and resume alone are enough for main to drop the removed station from its page.
        mainController.pause().resume();
        assertEquals(0, ((ListView) main.findViewById(R.id.points_favourite_list)).getAdapter().getCount());
    }

    @Test
    public void savedFavouritesAreMatchedByCodeWhenTheDataChanged() throws IOException {
        // Saved against older data: P004 stood at 5, and X999 is gone.
        Launcher.writeFavourites(5, "P004", 6, "X999");
        // On load, each saved entry is matched by code. P004 is kept with its index updated from 5
        // to 3, while X999 matches no station and is dropped from the store.
        Launcher.start();
        List<Favourite> saved = new FavouriteStore(RuntimeEnvironment.getApplication()).getFavourites();
        assertEquals(1, saved.size());
        assertEquals("P004", saved.get(0).getCode());
        assertEquals(Short.valueOf((short) 3), saved.get(0).getIndex());
    }

    @Test
    public void locateOnTheDetailOpensTheMapOnTheStation() {
        MainActivity main = Launcher.start().get();
        DetailActivity detail = open(main, "P001");
        click(detail.m(), "Locate");
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapBPActivity.class.getName(), map.getComponent().getClassName());
        // P001 sits at index 0 and is sent as a short extra; the default of -1 would show up if
        // the extra were absent.
        assertEquals(0, map.getShortExtra("highlightRef", (short) -1));
        // bounds holds min latitude, max latitude, min longitude and max longitude in
        // microdegrees, widened by 10000 on each side of P001. For example, 50084100 − 10000 =
        // 50074100 and 14424300 + 10000 = 14434300.
        assertArrayEquals(new int[] { 50074100, 50094100, 14414300, 14434300 }, map.getIntArrayExtra("bounds"));
    }

    @Test
    public void theHomeButtonClosesTheDetailGalleryAndAboutScreens() {
        MainActivity main = Launcher.start().get();
        DetailActivity detail = open(main, "P006");
        Gallery thumbnails = detail.findViewById(R.id.gallery);
        thumbnails.performItemClick(thumbnails.getChildAt(0), 0, 0);
        GalleryActivity gallery = follow(detail, GalleryActivity.class).get();
        // The gallery's bar is found by id. Domů then finishes the gallery, and after it the
        // detail, each one separately.
        click(gallery.findViewById(R.id.gd_action_bar), "Domů");
        assertTrue(gallery.isFinishing());
        click(detail.m(), "Domů");
        assertTrue(detail.isFinishing());

        // On the main screen the same Domů word opens the about screen instead of closing
        // anything.
        click(main.m(), "Domů");
        AboutActivity about = follow(main, AboutActivity.class).get();
        click(about.m(), "Domů");
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutShowsTheAppAndDataVersions() {
        MainActivity main = Launcher.start().get();
        click(main.m(), "Domů");
        AboutActivity about = follow(main, AboutActivity.class).get();
        List<String> rows = rows(about.findViewById(R.id.about_list));
        // The first row is the title with surrounding whitespace trimmed. The data version row
        // carries the loaded data name.
        assertEquals("Tiperia sběrny 1.0", rows.get(0).trim());
        assertTrue(rows.contains("Verze dat: 20121127_1039"));
    }
}
