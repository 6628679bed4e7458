// Stand-in for GreenDroid, which no registry serves: the action bar's click listener.
package greendroid.widget;

public interface c {
    /** Item i of the bar was clicked; -1 is the home button. */
    void a(int i);
}
