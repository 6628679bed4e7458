// Stand-in for GreenDroid, which no registry serves: lays out an activity as its action bar with
// a content frame below it.
package greendroid.app;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import greendroid.widget.ActionBar;

final class BarFrame {
    final ActionBar bar;
    final FrameLayout content;

    BarFrame(Activity activity) {
        bar = new ActionBar(activity);
        content = new FrameLayout(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        activity.setContentView(root);
    }
}
