/*
 * A list item holding HTML text for an HtmlItemView, with centred alignment when built through the
 * two-argument constructor.
 */
package com.callaria.sberny.view.helpers.listItems;

import android.content.Context;
import android.view.Gravity;

import greendroid.widget.a.b;
import greendroid.widget.itemview.a;

/**
 * A simple TextView item.
 */
public final class HtmlItem extends b {

    private final String text;
    /**
     * Stays 0 with the one-argument constructor; HtmlItemView hands it to TextView.setGravity,
     * which treats 0 as top-start.
     */
    private int gravity;

    public HtmlItem(final String text) {
        super();
        this.text = text;
    }
    
    public HtmlItem(final String text, byte centred) {
        super();
        this.text = text;
        this.gravity = Gravity.CENTER;
    }

    @Override
    public a a(Context context) {
        // A new HtmlItemView is constructed directly on every call; no layout resource is
        // involved.
        return new HtmlItemView(context);
    }

    public String getText() {
        return text;
    }

	public int getGravity() {
		return gravity;
	}
}
