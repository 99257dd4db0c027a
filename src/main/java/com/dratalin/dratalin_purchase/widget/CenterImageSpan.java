/*
 * An ImageSpan that centres its drawable vertically within the text's ascent-to-descent band
 * instead of resting it on the baseline.
 */
package com.dratalin.dratalin_purchase.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 垂直居中的span
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable d) {
        super(d);
    }

    public CenterImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The midpoint of baseline+ascent and baseline+descent, minus half the bounds bottom, both
        // by integer division. With y 100, ascent −40, descent 10 and bounds bottom 30, that is
        // (10+200−40)/2 − 15 = 70, so the image spans 70 to 100.
        float transY = ((fm.descent + y + y + fm.ascent) / 2) - b.getBounds().bottom / 2;
        // save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
