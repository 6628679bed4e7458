/*
 * A FrameLayout that implements the item-view interface a while leaving both of its methods empty,
 * so binding an item changes nothing in the view.
 */
package com.callaria.sberny.view.helpers.listItems;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import greendroid.widget.a.b;
import greendroid.widget.itemview.a;

public class ActionItemView extends FrameLayout implements a {

    public ActionItemView(Context context) {
        super(context);
    }

    public ActionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void a() {
    }

    /**
     * The passed item is ignored, so whatever the view shows comes from its own children.
     */
    @Override
    public final void a(b item) {
    }
}
