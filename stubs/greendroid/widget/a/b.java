// Stand-in for GreenDroid, which no registry serves: one item of a list.
package greendroid.widget.a;

import android.content.Context;
import android.view.LayoutInflater;

import greendroid.widget.itemview.a;

public abstract class b {
    /** Enabled items can be clicked. */
    public boolean b = true;

    public abstract a a(Context context);

    /** Inflates a row layout whose root is an item view. */
    public a a(Context context, int layout) {
        return (a) LayoutInflater.from(context).inflate(layout, null);
    }
}
