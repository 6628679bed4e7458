// Stand-in for GreenDroid, which no registry serves: the view of one list item.
package greendroid.widget.itemview;

import greendroid.widget.a.b;

public interface a {
    /** Called once, when the view is made. */
    void a();

    /** Shows the item. */
    void a(b item);
}
