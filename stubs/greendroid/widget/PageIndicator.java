// Stand-in for GreenDroid, which no registry serves: a row of dots, the active one filled.
package greendroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int active;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(int count) {
        this.count = count;
        invalidate();
    }

    public void b(int active) {
        this.active = active;
        invalidate();
    }

    public int a() {
        return active;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Height is a fixed 16 pixels in this stub, unlike GreenDroid's indicator, which sizes
        // itself from its dot drawable.
        setMeasuredDimension(getDefaultSize(0, widthSpec), 16);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getWidth() / 2f - count * 8;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(left + i * 16 + 8, 8, 5, paint);
        }
    }
}
