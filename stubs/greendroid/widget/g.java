// Stand-in for GreenDroid, which no registry serves: the action bar's item types.
package greendroid.widget;

public enum g {
    Refresh, Locate, Star, UnStar, Eye, Info
}
