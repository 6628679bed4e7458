// Stand-in for GreenDroid, which no registry serves: the action bar's type.
package greendroid.widget;

public enum d {
    Empty
}
