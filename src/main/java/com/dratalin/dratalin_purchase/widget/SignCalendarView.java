package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dratalin.dratalin_purchase.entity.SignListEntity;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * 签到日历: one month as a grid of weeks starting on Sunday, with each signed-in day drawn on a
 * red circle. It starts on the current month; showPreviousMonth/showNextMonth move it and report
 * the new month to the DateListener.
 */
public class SignCalendarView extends View {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SIGNED_COLOR = Color.parseColor("#D8113A");

    /** First day of the shown month. */
    private final Calendar month = Calendar.getInstance();
    /** Signed days as yyyyMMdd numbers, e.g. 20240503. */
    private final Set<Integer> signedDays = new HashSet<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DateListener dateListener;

    public SignCalendarView(Context context) {
        this(context, null);
    }

    public SignCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        month.set(Calendar.DAY_OF_MONTH, 1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        circlePaint.setColor(SIGNED_COLOR);
    }

    /**
     * Reports the shown month right away, so the caller can fill its heading, and again after
     * each month change. month is 1-based.
     */
    public void setDateListener(DateListener dateListener) {
        this.dateListener = dateListener;
        notifyMonth();
    }

    /**
     * Replaces the marked days. A null set clears them.
     */
    public void setSignRecords(Set<SignListEntity> records) {
        signedDays.clear();
        if (records != null) {
            Calendar day = Calendar.getInstance();
            for (SignListEntity record : records) {
                // sign_time is in epoch seconds.
                day.setTimeInMillis(Long.parseLong(record.getSign_time()) * 1000L);
                signedDays.add(dayKey(day));
            }
        }
        invalidate();
    }

    public void showPreviousMonth() {
        month.add(Calendar.MONTH, -1);
        onMonthChanged();
    }

    public void showNextMonth() {
        month.add(Calendar.MONTH, 1);
        onMonthChanged();
    }

    private void onMonthChanged() {
        // The number of week rows can change, and with it the height.
        requestLayout();
        invalidate();
        notifyMonth();
    }

    private void notifyMonth() {
        if (dateListener != null) {
            dateListener.onDateChanged(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        }
    }

    /** Blank cells before day 1: 0 when the month starts on a Sunday. */
    private int leadingBlanks() {
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int weekRows() {
        int cells = leadingBlanks() + month.getActualMaximum(Calendar.DAY_OF_MONTH);
        return (cells + 6) / 7;
    }

    private static int dayKey(Calendar day) {
        return day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Square cells: one row for the week names and one per week.
        int cell = width / 7;
        setMeasuredDimension(width, resolveSize(cell * (weekRows() + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) (weekRows() + 1);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2;
        float radius = Math.min(cellW, cellH) * 0.4f;

        textPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cellW * (i + 0.5f), cellH / 2 + textOffset, textPaint);
        }

        int blanks = leadingBlanks();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int monthKey = dayKey(month) - 1;
        int todayKey = dayKey(Calendar.getInstance());
        for (int day = 1; day <= days; day++) {
            int cellIndex = blanks + day - 1;
            float cx = cellW * (cellIndex % 7 + 0.5f);
            float cy = cellH * (cellIndex / 7 + 1.5f);
            int key = monthKey + day;
            if (signedDays.contains(key)) {
                canvas.drawCircle(cx, cy, radius, circlePaint);
                textPaint.setColor(Color.WHITE);
            } else if (key == todayKey) {
                textPaint.setColor(SIGNED_COLOR);
            } else {
                textPaint.setColor(Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, textPaint);
        }
    }

    public interface DateListener {
        /**
         * @param month 1 to 12
         */
        void onDateChanged(int year, int month);
    }
}
