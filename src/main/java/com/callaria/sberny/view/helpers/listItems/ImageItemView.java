/*
 * An ImageView row that shows an ImageItem's drawable. a() does nothing, and a(b) loads the
 * drawable by its resource id on every bind.
 */
package com.callaria.sberny.view.helpers.listItems;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import greendroid.widget.a.b;
import greendroid.widget.itemview.a;

/**
 * A view that shows <code>ImageItem</code>s.
 */
public class ImageItemView extends ImageView implements a {

    public ImageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageItemView(Context context) {
        super(context);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(b item) {
        final ImageItem imgItem = (ImageItem) item;
        // Resources.getDrawable throws Resources.NotFoundException for an unknown id, and the
        // drawable is looked up again on each bind rather than kept.
        setImageDrawable(getContext().getResources().getDrawable(imgItem.getImageResId()));
    }
}
