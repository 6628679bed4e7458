// Stand-in for GreenDroid, which no registry serves: the adapter that gives a paged view its pages.
package greendroid.widget;

import android.widget.BaseAdapter;

public abstract class o extends BaseAdapter {
}
