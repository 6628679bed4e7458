// Stand-in for GreenDroid, which no registry serves: told when the paged view changes page.
package greendroid.widget;

public interface r {
    void b(int page);
}
