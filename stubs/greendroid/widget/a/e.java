// Stand-in for GreenDroid, which no registry serves: a section header item.
package greendroid.widget.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import greendroid.widget.itemview.a;

public class e extends b {
    private final String text;

    public e(String text) {
        this.text = text;
    }

    @Override
    public a a(Context context) {
        return new HeaderView(context);
    }

    static final class HeaderView extends TextView implements a {
        HeaderView(Context context) {
            super(context);
        }

        @Override
        public void a() {
            setPadding(5, 2, 5, 2);
            setTypeface(Typeface.DEFAULT_BOLD);
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.DKGRAY);
        }

        @Override
        public void a(b item) {
            setText(((e) item).text);
        }
    }
}
