// Stand-in for GreenDroid, which no registry serves: shows one page of its adapter at a time;
// a horizontal swipe moves to the next or the previous page.
package greendroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PagedView extends FrameLayout {
    private final int slop;
    private r listener;
    private int page = 0;
    private float downX, downY;

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void a(r listener) {
        this.listener = listener;
    }

    public void a(o adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
        show(0);
    }

    public int a() {
        return page;
    }

    /**
     * Switches pages at once by visibility in this stub, while GreenDroid's paged view scrolls to
     * the page.
     */
    private void show(int newPage) {
        page = newPage;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == page ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isSwipe(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        return dx > slop && dx > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        return isSwipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && isSwipe(event)) {
            int next = page + (event.getX() < downX ? 1 : -1);
            if (next >= 0 && next < getChildCount()) {
                show(next);
                if (listener != null) {
                    listener.b(next);
                }
            }
        }
        return true;
    }
}
