// Stand-in for GreenDroid, which no registry serves: the bar at the top of a screen, with a home
// button, a title and item buttons that show their type's word.
package greendroid.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout {
    private final TextView title;
    private final LinearLayout items;
    private c listener;

    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x9D, 0x0D, 0x15));
        Button home = new Button(context);
        home.setText("Domů");
        home.setOnClickListener(view -> click(-1));
        addView(home);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        items = new LinearLayout(context);
        addView(items);
    }

    private void click(int i) {
        if (listener != null) {
            listener.a(i);
        }
    }

    public void a(c listener) {
        this.listener = listener;
    }

    /** Only the Empty type is used, and it keeps the home button. */
    public void a(d type) {
    }

    public void a(String text) {
        title.setText(text);
    }

    public void a(g type) {
        final int i = items.getChildCount();
        Button item = new Button(getContext());
        item.setText(type.name());
        item.setOnClickListener(view -> click(i));
        items.addView(item);
    }

    /** Removes the last item; nothing happens when there is none. */
    public void a() {
        if (items.getChildCount() > 0) {
            items.removeViewAt(items.getChildCount() - 1);
        }
    }
}
