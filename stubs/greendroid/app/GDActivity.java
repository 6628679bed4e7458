// Stand-in for GreenDroid, which no registry serves: an activity with an action bar above its
// content; a title set on the activity shows in the bar.
package greendroid.app;

import android.app.Activity;
import android.view.LayoutInflater;

import greendroid.widget.ActionBar;
import greendroid.widget.g;

public class GDActivity extends Activity {
    private BarFrame frame;

    private BarFrame frame() {
        if (frame == null) {
            frame = new BarFrame(this);
        }
        return frame;
    }

    public ActionBar m() {
        return frame().bar;
    }

    /** Puts the layout below the bar. */
    public void c(int layout) {
        frame().content.removeAllViews();
        LayoutInflater.from(this).inflate(layout, frame().content);
    }

    public void a(g item) {
        m().a(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        m().a(title.toString());
    }
}
