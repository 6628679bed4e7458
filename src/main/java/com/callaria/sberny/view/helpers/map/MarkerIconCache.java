/*
 * Builds marker drawables for the map, plain or highlighted, optionally with a rank number drawn
 * on top. The two plain bases are rendered on the first getIcon call. Numbered icons for ranks 0
 * to 24 are built lazily, once per rank and selection state, and reused; any other rank gets the
 * plain base.
 */
package com.callaria.sberny.view.helpers.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.callaria.sberny.R;
import com.callaria.sberny.view.helpers.NumberRenderer;

public final class MarkerIconCache {

    private final Context context;
    private Drawable normalMarker;
    private Drawable selectedMarker;
    /**
     * Indexed directly by rank, so only ranks 0 to 24 can have a numbered icon.
     */
    private Drawable[] normalIcons = new Drawable[25];
    private Drawable[] selectedIcons = new Drawable[25];
    private Drawable normalIcon;
    private Drawable selectedIcon;
    private NumberRenderer textHelper;

    public MarkerIconCache(Context context) {
        this.context = context;
        textHelper = new NumberRenderer(context);
        textHelper.enableShadow();
        normalMarker = context.getResources().getDrawable(R.drawable.marker);
        selectedMarker = context.getResources().getDrawable(R.drawable.marker_h);
    }

    // Renders the base drawable into a bitmap, with the rank number on top when rankId >= 0.
    private Drawable withBadge(int rankId, Drawable baseDrawable) {
        // The base drawable needs a positive intrinsic width and height, since Bitmap.createBitmap
        // rejects zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(baseDrawable.getIntrinsicWidth(), baseDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        baseDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        baseDrawable.draw(canvas);
        if (rankId >= 0) {
            String rankIdText = "" + rankId;
            int width = textHelper.measure(rankIdText);
            // The text is centred in an 18-pixel width: text 10 pixels wide starts at (18-10)/2+1
            // = 5.
            textHelper.draw(canvas, (18 - width) / 2 + 1, rankIdText);
        }
        return new BitmapDrawable(bitmap);
    }

    public Drawable getIcon(int rankId, boolean selected) {
        // Numbered icons are drawn over these cached bitmaps rather than the raw markers, so the
        // bitmaps must exist first.
        if (normalIcon == null || selectedIcon == null) {
            normalIcon = withBadge(-1, normalMarker);
            selectedIcon = withBadge(-1, selectedMarker);
        }
        Drawable result;
        if (rankId >= 0 && rankId < normalIcons.length) {
            Drawable[] cache = selected ? selectedIcons : normalIcons;
            if (cache[rankId] == null) {
                // The selected flag picks both the cache array and the base, so highlighted and
                // plain numbered icons never mix.
                cache[rankId] = withBadge(rankId, selected ? selectedIcon : normalIcon);
            }
            result = cache[rankId];
        } else {
            result = selected ? selectedIcon : normalIcon;
        }
        return result;
    }
}
