/*
 * A TextView row that renders an HtmlItem's text as styled HTML using the item's gravity. Its
 * padding is set by a().
 */
package com.callaria.sberny.view.helpers.listItems;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import greendroid.widget.a.b;
import greendroid.widget.itemview.a;

public class HtmlItemView extends TextView implements a {

    public HtmlItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HtmlItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlItemView(Context context) {
        super(context);
    }

    @Override
    public final void a() {
        // These are raw pixels, not density-independent units, so the gap looks smaller on denser
        // screens.
        setPadding(5, 5, 5, 5);
    }

    @Override
    public final void a(b it) {
        final HtmlItem  item = (HtmlItem) it;
        // Html.fromHtml turns the markup into spans, and SPANNABLE stores the text as a Spannable
        // so those spans can be changed later.
        setText(Html.fromHtml(item.getText()), BufferType.SPANNABLE);
        setGravity(item.getGravity());
    }
}
