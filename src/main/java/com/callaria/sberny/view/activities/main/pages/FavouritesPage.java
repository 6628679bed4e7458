/*
 * Favourites page: a list whose adapter is supplied from outside through setList. Static helpers
 * turn the favourites list into station ids and into a bounding box for the map. Tapping a station
 * row opens its detail through DetailAction.
 */
package com.callaria.sberny.view.activities.main.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.callaria.sberny.R;
import com.callaria.sberny.actions.DetailAction;
import com.callaria.sberny.data.GeoUtils;
import com.callaria.sberny.data.favourite.Favourite;
import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.data.model.StationTable;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.main.MainActivity;
import com.callaria.sberny.view.helpers.listItems.BetPointItem;

import greendroid.widget.j;

import java.util.List;

public final class FavouritesPage extends FrameLayout implements AdapterView.OnItemClickListener {
  private ListView list;

  public FavouritesPage(MainActivity activity) {
    super(activity);

    LayoutInflater.from(activity).inflate(R.layout.page_favourite, this);
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    list = (ListView) findViewById(R.id.points_favourite_list);
    list.setOnItemClickListener(this);
  }

  /**
   * Copies each favourite's station index into a Short array in list order; an empty list gives an
   * empty array.
   */
  public static Short[] toShortIds(List<Favourite> favorites) {
    int len = favorites.size();
    int i = 0;

    Short[] shorts = new Short[len];
    for (final Favourite f : favorites)
      shorts[i++] = f.getIndex();

    return shorts;
  }

  /**
   * Starts from GeoUtils.initBounds and widens it by the station of each favourite, looked up in
   * the shared table, so the database must be loaded; MainActivity calls this only with a
   * non-empty list.
   */
  public static int[] toBounds(List<Favourite> favorites) {
    int[] bounds = GeoUtils.initBounds();
    StationTable table = BPApp.database.getTable();

    for (Favourite favorite : favorites) {
      Station point = table.getStation(favorite.getIndex());
      GeoUtils.extendBounds(bounds, point);
    }

    return bounds;
  }

  public final void setList(j adapter) {
    this.list.setAdapter(adapter);
  }

  @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Object item = parent.getItemAtPosition(position);

    // Rows other than BetPointItem are ignored; the context is cast to MainActivity, the only type
    // the constructor accepts.
    if (item instanceof BetPointItem) {
      BetPointItem record = (BetPointItem) item;
      short index = record.getBetPoint().getIndex();

      new DetailAction((MainActivity) getContext(), index).start();
    }
  }
}
