/*
 * Serves gallery items for one station's pictures, as thumbnails or in full size depending on the
 * constructor used. getView builds an image view for each position and passes it a URL from
 * BpUtils.buildImageUrl made from the station code, a size name and a 1-based picture number.
 */
package com.callaria.sberny.view.activities.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.callaria.sberny.BpUtils;
import com.callaria.sberny.data.model.Station;

import greendroid.widget.AsyncImageView;

/**
 * Supplies one AsyncImageView per station picture; the count is the station's photo count.
 */
public final class StationGalleryAdapter extends BaseAdapter {

    private Context context;
    private boolean fullSize;
    private Station station;

    public StationGalleryAdapter(Context context, Station station) {
        this.context = context;
        this.station = station;
        fullSize = false;
    }

    /**
     * Choosing this overload turns on full-size mode, so getView asks for the "xtra" size and lets
     * each image fill the gallery.
     */
    public StationGalleryAdapter(Context context, Station station, byte fullSizeFlag) {
        this.context = context;
        this.station = station;
        fullSize = true;
    }

    @Override
    public final int getCount() {
        // A null station gives an empty gallery instead of a NullPointerException.
        if (station == null) {
            return 0;
        } else {
            return station.getTimetable().getPhotoCount();
        }
    }

    @Override
    public final Object getItem(int i) {
        // Items and ids are both just the position.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        AsyncImageView asyncimageview = new AsyncImageView(context);
        if (fullSize) {
            // Full-size images fill the gallery; thumbnails are 160 by 120 pixels.
            asyncimageview.setLayoutParams(new android.widget.Gallery.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            asyncimageview.setLayoutParams(new android.widget.Gallery.LayoutParams(160, 120));
        }
        asyncimageview.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        // Position 0 asks for picture 1, so a photo count of n covers pictures 1 to n.
        String s = BpUtils.buildImageUrl(station.getCode(), fullSize ? "xtra" : "medium", i + 1);
        asyncimageview.a(com.callaria.sberny.R.drawable.activity);
        asyncimageview.a(s);
        return asyncimageview;
    }
}
