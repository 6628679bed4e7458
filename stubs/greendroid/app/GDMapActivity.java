// Stand-in for GreenDroid, which no registry serves: a map activity with an action bar above its
// content; a title set on the activity shows in the bar.
package greendroid.app;

import android.widget.FrameLayout;

import com.google.android.maps.MapActivity;

import greendroid.widget.ActionBar;

public abstract class GDMapActivity extends MapActivity {
    private BarFrame frame;

    private BarFrame frame() {
        if (frame == null) {
            frame = new BarFrame(this);
        }
        return frame;
    }

    public ActionBar b() {
        return frame().bar;
    }

    /** The frame below the bar. */
    public FrameLayout c() {
        return frame().content;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        b().a(title.toString());
    }
}
