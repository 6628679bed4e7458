/*
 * Feeds a list view with one row per station ref: a numbered, HTML-styled title with feature tags
 * and a city-and-street subtitle. A PointCursor over the same refs backs an AlphabetIndexer, so
 * sections A to Z come from station names or street names. getView reads stations straight from
 * the store by ref, and getItem and getItemId carry no data.
 */
package com.callaria.sberny.view.helpers;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.callaria.sberny.R;
import com.callaria.sberny.data.model.Station;
import com.callaria.sberny.data.model.StationTable;

public final class PointListAdapter extends BaseAdapter implements SectionIndexer {
    private final AlphabetIndexer indexer;
    private final Context context;
    private final int count;
    private final Short[] refs;
    private final StationTable store;

    /**
     * count may be smaller than refs.length; only the first count refs are shown and indexed. The
     * same streetNames choice decides which text the section index is built from.
     */
    public PointListAdapter(Context context, StationTable store, int count, Short[] refs, boolean streetNames) {
        this.context = context;
        this.store = store;
        this.count = count;
        this.refs = refs;
        // AlphabetIndexer searches column 0 of the cursor on the assumption that rows are sorted
        // by that text, so refs should already be in that order for sections to land correctly.
        this.indexer = new AlphabetIndexer(new PointCursor(store, count, refs, streetNames), 0, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object getItem(int location) {
        return null;
    }

    @Override
    public final long getItemId(int location) {
        return 0;
    }

    @Override
    public final int getPositionForSection(int section) {
        return this.indexer.getPositionForSection(section);
    }

    @Override
    public final int getSectionForPosition(int position) {
        return this.indexer.getSectionForPosition(position);
    }

    @Override
    public final Object[] getSections() {
        return this.indexer.getSections();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Station[] stations = this.store.getStations();
        Short ref = this.refs[position];
        // The ref is used directly as an index into the store's station array.
        Station station = stations[ref.shortValue()];

        View newView = convertView;
        // A recycled row is reused as it is; every field set below is overwritten, so no stale
        // text remains.
        if(convertView == null) {
            newView = LayoutInflater.from(this.context).inflate(
                R.layout.iv_listpoint,
                parent,
                false
            );
        }

        // Stores the station ref on the row view as an Integer, which getTag can read back.
        newView.setTag(Integer.valueOf(ref.shortValue()));

        TextView titleField = (TextView) newView.findViewById(R.id.title);
        TextView subtitleField = (TextView) newView.findViewById(R.id.subtitle);

        StringBuilder title = new StringBuilder();

        // Rows are numbered from 1, and a station with photos gets its counter wrapped in a green
        // font tag, so position 4 gives <font color='#00FF00'>5.</font>.
        String counter = position + 1 + ".";
        if(station.getTimetable().getPhotoCount() > 0) {
            counter = "<font color='#00FF00'>" + counter + "</font>";
        }

        title.append(counter).append(" ").append(station.getName()).append(" ");
        String features = "[";
        if(station.getTimetable().hasCounter()) { features += "PT"; }
        // A comma is added only if PT is already there, giving "[PT, TNT]", "[PT]", "[TNT]" or
        // "[]".
        if(station.getTimetable().hasTerminal()) { features += (features.length() > 1 ? ", " : "") + "TNT"; }
        features += "]";
        title.append(features);

        titleField.setText(
            Html.fromHtml(title.toString()),
            TextView.BufferType.SPANNABLE
        );
        subtitleField.setText(station.getCity() + ", " + station.getStreetName());

        return newView;
    }
    
}
