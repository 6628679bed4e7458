/*
 * A list item carrying one drawable resource id, shown by a newly built ImageItemView.
 */
package com.callaria.sberny.view.helpers.listItems;

import android.content.Context;

import greendroid.widget.a.b;
import greendroid.widget.itemview.a;

/**
 * A image item.
 */
public final class ImageItem extends b {

    private int imageResId;

    /**
     * The id is not checked here; an invalid id only fails when the view resolves it during
     * binding.
     */
    public ImageItem(int imageResId) {
        this.imageResId = imageResId;
    }

    @Override
    public a a(Context context) {
        return new ImageItemView(context);
    }

    public int getImageResId() {
        return imageResId;
    }
}
