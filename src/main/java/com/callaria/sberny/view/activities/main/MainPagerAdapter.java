/*
 * Serves a fixed list of page views to the PagedView by position. getView returns the stored page
 * itself instead of inflating or recycling one, while getItem and getItemId carry no data.
 */
package com.callaria.sberny.view.activities.main;

import android.view.View;
import android.view.ViewGroup;

import greendroid.widget.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MainPagerAdapter extends o {

  private final MainActivity             activity;
  private final List<ViewGroup>  pages = new ArrayList<ViewGroup>();

  public MainPagerAdapter(MainActivity act, ViewGroup... pages) {
    activity = act;
    // The order passed in becomes the page positions; MainActivity passes nearest, search and
    // favourites as 0, 1 and 2.
    Collections.addAll(this.pages, pages);
  }

  @Override public final int getCount() {
    return pages.size();
  }

  @Override public final Object getItem(int position) {
    return null;
  }

  @Override public final long getItemId(int position) {
    return 0;
  }

  @Override public final View getView(int position, View convertView, ViewGroup parent) {
    // convertView is ignored; position must lie in 0..getCount()-1.
    return pages.get(position);
  }
}
