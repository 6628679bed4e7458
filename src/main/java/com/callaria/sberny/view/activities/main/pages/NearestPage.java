/*
 * Nearest-stations page: shows a ViewBuffer's adapter in a list with a status text line and keeps
 * the buffer for MainActivity's map button. It also computes a bounding box over the station rows
 * currently on screen. Tapping a station row starts DetailAction for that station's index.
 */
package com.callaria.sberny.view.activities.main.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.callaria.sberny.R;
import com.callaria.sberny.actions.DetailAction;
import com.callaria.sberny.data.GeoUtils;
import com.callaria.sberny.data.search.ViewBuffer;
import com.callaria.sberny.view.activities.main.MainActivity;
import com.callaria.sberny.view.helpers.listItems.BetPointItem;

import greendroid.widget.j;

public final class NearestPage extends FrameLayout implements AdapterView.OnItemClickListener {
  /**
   * Null until setRecords is first called; MainActivity checks for null before mapping.
   */
  private ViewBuffer records = null;
  private MainActivity activity;
  private ListView     nearestList;
  private TextView     statusText;

  public NearestPage(MainActivity activity) {
    super(activity);
    this.activity = activity;

    LayoutInflater.from(activity).inflate(R.layout.page_nearest, this);
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    nearestList = (ListView) findViewById(R.id.nearest_list);
    nearestList.setOnItemClickListener(this);

    statusText = (TextView) findViewById(R.id.nearest_status);
  }

  public final ViewBuffer getRecords() {
    return records;
  }
  public final void setStatusText(String text) {
    statusText.setText(text);
  }
  /**
   * Keeps the buffer for the map action and shows its adapter. records must not be null.
   */
  public final void setRecords(ViewBuffer records) {
    this.records = records;
    nearestList.setAdapter(records.getView());
  }

  /**
   * Returns bounds only when the list adapter is a j and at least one visible row is a station;
   * otherwise it returns null. For example, with rows 3 to 7 visible and only rows 3 and 5 holding
   * stations, the result spans just those two stations.
   */
  public final int[] getVisibleBounds() {
    ListAdapter listAdapter = nearestList.getAdapter();

    if (listAdapter instanceof j) {
      j adapter = (j) listAdapter;
      boolean hasPoints = false;
      int[] bounds = GeoUtils.initBounds();

      // Both ends are inclusive in the loop below.
      int first = nearestList.getFirstVisiblePosition();
      int last = nearestList.getLastVisiblePosition();

      for (int i = first; i <= last; i++) {
        Object item = adapter.getItem(i);
        if (item instanceof BetPointItem) {
          hasPoints = true;
          BetPointItem betPointItem = (BetPointItem) item;
          GeoUtils.extendBounds(bounds, betPointItem.getBetPoint());
        }
      }

      // Without this flag, the unchanged initBounds value would be returned when only non-station
      // rows are visible.
      if (hasPoints) {
        return bounds;
      }
    }

    return null;
  }

  @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Object item = parent.getItemAtPosition(position);

    if (item instanceof BetPointItem) {
      BetPointItem record = (BetPointItem) item;
      short index = record.getBetPoint().getIndex();

      // Uses the activity kept from the constructor instead of casting the context.
      new DetailAction(activity, index).start();
    }
  }
}
