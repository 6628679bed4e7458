/*
 * Hosts three swipeable pages in a PagedView with a page indicator: nearest at position 0, search
 * at 1 and favourites at 2. Action-bar button ids are routed to different actions depending on the
 * current page. onCreate builds the pages, wires the adapter and listeners, creates the location
 * helper and starts the initial data load. The static pendingSync and pendingRestart flags are
 * read and cleared in onResume, which reloads the list or both lists. Location updates run only
 * between onResume and onPause.
 */
package com.callaria.sberny.view.activities.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.callaria.sberny.R;
import com.callaria.sberny.actions.DataLoadAction;
import com.callaria.sberny.actions.HomeAction;
import com.callaria.sberny.actions.ListAction;
import com.callaria.sberny.actions.MapAction;
import com.callaria.sberny.actions.NearbyAction;
import com.callaria.sberny.data.GeoUtils;
import com.callaria.sberny.data.favourite.Favourite;
import com.callaria.sberny.data.search.ToggleBuffer;
import com.callaria.sberny.data.search.ViewBuffer;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.about.AboutActivity;
import com.callaria.sberny.view.activities.main.pages.FavouritesPage;
import com.callaria.sberny.view.activities.main.pages.NearestPage;
import com.callaria.sberny.view.activities.main.pages.SearchPage;
import com.callaria.sberny.view.helpers.location.LocationHelper;

import greendroid.app.GDActivity;
import greendroid.widget.PageIndicator;
import greendroid.widget.PagedView;
import greendroid.widget.c;
import greendroid.widget.g;
import greendroid.widget.r;

import java.util.List;

public class MainActivity extends GDActivity implements DialogInterface.OnClickListener, c, r {

    /**
     * Static, so any code can set it; onResume then starts one ListAction and clears it, unless
     * pendingRestart is also set.
     */
    public static boolean    pendingSync    = false;
    /**
     * When set, onResume calls reloadData and clears both flags, so a restart takes precedence
     * over a plain sync.
     */
    public static boolean    pendingRestart = false;

    private LocationHelper  locationHelper;

    private PageIndicator   pageIndicator;
    private PagedView       pagedView;

    private NearestPage     nearestPage;
    private SearchPage      searchPage;
    private FavouritesPage  favouritesPage;

    /**
     * Page 0 gets Refresh then Locate, and pages 1 and 2 get only Locate; any other value adds
     * nothing. a(int) handles ids 0 and 1 on page 0 and only id 0 on pages 1 and 2, matching the
     * number of items added here.
     */
    private void showMenuItems(int currentPage) {
        m().a();
        m().a();
        m().a();
        switch (currentPage) {
            case 2:
            case 1:
                a(g.Locate);
                break;
            case 0:
                a(g.Refresh);
                a(g.Locate);
                break;
        }
    }
    /**
     * Keeps the indicator and the action-bar items in step; it runs at startup and on every page
     * change reported to b.
     */
    private void selectPage(int page) {
        pageIndicator.b(page);
        showMenuItems(page);
    }

    public final NearestPage getNearestPage() {
        return nearestPage;
    }
    public final SearchPage getSearchPage() {
        return searchPage;
    }
    public final FavouritesPage getFavouritesPage() {
        return favouritesPage;
    }

    /**
     * Rebuilds the items for the page the indicator currently shows.
     */
    public final void refreshCurrentPage() {
        int currentPage = pageIndicator.a();
        showMenuItems(currentPage);
    }

    /**
     * Restarts both the nearby lookup from the best known location and the list load; onResume
     * calls this when pendingRestart is set.
     */
    public final void reloadData() {
        new NearbyAction(this, locationHelper.getBestLocation()).start();
        new ListAction(this).start();
    }

    @Override
    public final void a(int buttonId) {
      // -1 opens AboutActivity only once the database is loaded; execution then continues into the
      // page checks below, which match no branch for -1.
      if (buttonId == -1) {
          HomeAction homeAction = new HomeAction(this);
          if (BPApp.database != null) {
              Intent aboutIntent = new Intent(homeAction.getActivity(), AboutActivity.class);
              homeAction.getActivity().startActivity(aboutIntent);
          }
      }

      // The branch is chosen by the page the PagedView reports, not by the indicator.
      int currentPage = pagedView.a();

      if (currentPage == 0) {
          // Page 0, id 0 reruns the nearby search from the best location.
          if (buttonId == 0) {
              new NearbyAction(this, locationHelper.getBestLocation()).start();
          }

          // Page 0, id 1 maps the nearest records framed by the rows on screen, and is skipped
          // until setRecords has run; visibleBounds is null when no visible row is a station.
          if (buttonId == 1) {
              NearestPage page = getNearestPage();
              ViewBuffer records = page.getRecords();
              if (records != null) {
                  int[] visibleBounds = page.getVisibleBounds();
                  new MapAction(this, records.getTopItems(), visibleBounds).start();
              }
          }
      }

      if (currentPage == 1) {
          if (buttonId == 0) {
              ToggleBuffer results = getSearchPage().getResults();
              if (results != null) {
                  	// Returns before computing bounds when there is no result id.
                  	Short[] ids = results.getTopItems();
                    if(ids == null)
                  		return;
                    if(ids.length == 0)
                  		return;
                    // The bounds cover every top result, not just the rows on screen.
                    int[] visibleBounds = GeoUtils.boundsOf(BPApp.database.getTable(), ids);
                    new MapAction(this, visibleBounds).start();
              }
          }
      }

      if (currentPage == 2) {
          if (buttonId == 0) {
              List<Favourite> favourites = BPApp.favorites.getFavourites();

              // With no favourites nothing opens; otherwise the map gets every favourite id and
              // bounds covering them all.
              if (favourites.size() > 0) {
                  int[] favoriteBounds = FavouritesPage.toBounds(favourites);
                  Short[] ids = FavouritesPage.toShortIds(favourites);
                  new MapAction(this, ids, favoriteBounds).start();
              }
          }
      }


    }
    /**
     * Receives the new page position; moving to search (1) calls search(), which does nothing
     * while a search is already flagged as running.
     */
    @Override public final void b(int newPosition) {
        selectPage(newPosition);

        if (newPosition == 1) {
            getSearchPage().search();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(R.layout.activity_main);
        setTitle("");

        // All three pages are created once and reused, because the adapter hands out these same
        // instances.
        nearestPage = new NearestPage(this);
        searchPage = new SearchPage(this);
        favouritesPage = new FavouritesPage(this);

        pagedView = (PagedView) findViewById(R.id.paged_view);
        pagedView.a(this);

        MainPagerAdapter pagesAdapter = new MainPagerAdapter(this, nearestPage,
                searchPage, favouritesPage);
        pagedView.a(pagesAdapter);
        pagedView.a(this);

        pageIndicator = (PageIndicator) findViewById(R.id.page_indicator_other);
        pageIndicator.a(pagesAdapter.getCount());
        // Aligns the indicator and menu with the page the view starts on.
        selectPage(pagedView.a());

        m().a(this);

        locationHelper = new LocationHelper(this);

        // The initial data load starts on every creation.
        DataLoadAction dla = new DataLoadAction(this);
        dla.start();
    }

    @Override protected void onPause() {
        // Stops location updates while the screen is hidden; onResume restarts them.
        locationHelper.stopUpdates();
        super.onPause();
    }
    @Override protected void onResume() {
        super.onResume();

        locationHelper.startUpdates();

        if (pendingSync && !pendingRestart) {
            new ListAction(this).start();
            pendingSync = false;
        }

        if (pendingRestart) {
            reloadData();
            pendingSync = false;
            pendingRestart = false;
        }

        // Returning to the search page with an empty results holder clears the running flag and
        // searches again, so a search that has not yet produced a list is retried.
        if (pageIndicator.a() == 1 && !getSearchPage().hasResults()) {
            getSearchPage().resetSearching();
            getSearchPage().search();
        }
    }

    /**
     * Dialog clicks are ignored.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
    }
}
