/*
 * Draws digit strings from two 57 by 5 strip images, a white one and an optional black shadow, by
 * clipping out each digit's slice. measure and draw use the same widths and both skip any
 * non-digit character, so a label can be measured and then placed.
 */
package com.callaria.sberny.view.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.callaria.sberny.R;

public final class NumberRenderer {
    private Context context = null;

    private Drawable            whiteDigits;
    private Drawable            blackDigits;

    private boolean shadowEnabled = false;
    /**
     * Digit 1 is 3 pixels wide and the others are 6; each offset is the sum of the widths before
     * it, so digit 9 starts at 51 and the strip ends at 57.
     */
    private int[]         digitWidths = { 6, 3, 6, 6, 6, 6, 6, 6, 6, 6 };
    private int[]         digitOffsets = { 0, 6, 9, 15, 21, 27, 33, 39, 45, 51 };

    public NumberRenderer(Context context) {
        this.context = context;
        this.whiteDigits = context.getResources().getDrawable(
            R.drawable.numbers_white
        );
        this.blackDigits = context.getResources().getDrawable(
            R.drawable.numbers_black
        );
    }

    public final int measure(String text) {
        int result = 0;

        // For example, "10" measures 3 + 6 = 9.
        for(int i = 0, max = text.length(); i < max; i += 1) {
            char tmp = text.charAt(i);
            int digit = tmp - 48;
            if(digit < 0 || digit > 9) { continue; }
            
            result += this.digitWidths[digit];
        }

        return result;
    }

    public final void enableShadow() {
        this.shadowEnabled = true;
    }

    public final void draw(Canvas canvas, float dstX, String text) {
        int srcOffset = 0;

        canvas.save();
        canvas.translate(dstX, 6);

        this.whiteDigits.setBounds(0, 0, 57, 5);
        this.blackDigits.setBounds(0, 0, 57, 5);

        for(int i = 0, max = text.length(); i<max; i += 1) {
            char tmp = text.charAt(i);
            int digit = tmp - 48;
            canvas.save();
            // The save just made is restored before skipping, so saves and restores stay paired.
            if(digit < 0 || digit > 9) { canvas.restore(); continue; }
            canvas.clipRect(
                srcOffset, 0, srcOffset + this.digitWidths[digit], 5
            );

            // Shifting the strip left by the digit's offset lands that digit in the clip window;
            // for "7" at srcOffset 0 the strip moves by -39.
            canvas.translate(-this.digitOffsets[digit] + srcOffset, 0);

            // The shadow is drawn first, one pixel down and right, so the white digit covers it.
            if(this.shadowEnabled) {
                canvas.translate(1, 1);
                this.blackDigits.draw(canvas);
                canvas.translate(-1, -1);
            }

            this.whiteDigits.draw(canvas);

            srcOffset += this.digitWidths[digit];
            canvas.restore();
        }
        canvas.restore();
    }
}
