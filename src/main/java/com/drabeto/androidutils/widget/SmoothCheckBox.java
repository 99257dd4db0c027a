/*
 * Draws one of two states from the checked field and recomputes all geometry from the current size
 * and padding on each onDraw. setChecked redraws only when the value actually changes, and
 * onMeasure supplies a 20 dp default size.
 */
package com.drabeto.androidutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box: a grey ring when unchecked, a filled circle with a white tick when checked.
 * Tapping it does not change the state; the owner sets it with setChecked (for example after the
 * server accepts the change).
 */
public class SmoothCheckBox extends View {
    private static final int COLOR_CHECKED = 0xFFD8113A;
    private static final int COLOR_UNCHECKED = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private boolean checked;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 20 dp is the wanted size; resolveSize lets an exact spec, or a smaller at-most spec,
        // from the parent override it.
        int defaultSize = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The circle fits the shorter padded side and the stroke scales with it, never below 1 px:
        // a 40 px radius gives a 5 px stroke.
        float radius = Math.min(width, height) / 2f;
        float stroke = Math.max(1f, radius / 8f);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_CHECKED);
            canvas.drawCircle(cx, cy, radius, paint);

            tickPath.reset();
            // The tick points are fractions of the radius, so the tick scales with the box: a
            // short stroke down and right from the left, then a longer one up to the right.
            tickPath.moveTo(cx - radius * 0.45f, cy);
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tickPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke * 1.5f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(0xFFFFFFFF);
            canvas.drawPath(tickPath, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(COLOR_UNCHECKED);
            // Pulling the radius in by half the stroke keeps the ring's outer edge inside the view
            // instead of clipped at its bounds.
            canvas.drawCircle(cx, cy, radius - stroke / 2f, paint);
        }
    }
}
