package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字输入框: an EditText whose input can be limited to a numeric range, to whole numbers and to a
 * length. Each limit replaces the earlier one of its kind, and init() removes them all.
 */
public class XEditText extends AppCompatEditText {

    private InputFilter rangeFilter;
    private InputFilter integerFilter;
    private InputFilter lengthFilter;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes every limit, so a reused field (e.g. in a dialog shown again) starts over.
     */
    public void init() {
        rangeFilter = null;
        integerFilter = null;
        lengthFilter = null;
        applyFilters();
    }

    /**
     * Rejects any edit whose result is not a number between min and max. Example: max 10 lets
     * "1" become "10" but not "11". An empty field is always allowed.
     */
    public void setMaxmumFilter(double max, int min) {
        rangeFilter = new ResultFilter() {
            @Override
            boolean accept(String result) {
                try {
                    double value = Double.parseDouble(result);
                    return value <= max && value >= min;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        };
        applyFilters();
    }

    /**
     * Allows only whole numbers of at least min, without leading zeros. Example: with min 1, "0"
     * and "05" are rejected, "5" is kept.
     */
    public void setIntergerFilter(int min) {
        integerFilter = new ResultFilter() {
            @Override
            boolean accept(String result) {
                if (!result.matches("0|[1-9][0-9]*")) {
                    return false;
                }
                try {
                    return Long.parseLong(result) >= min;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        };
        applyFilters();
    }

    public void setMaxLengthFilter(int maxLength) {
        lengthFilter = new InputFilter.LengthFilter(maxLength);
        applyFilters();
    }

    private void applyFilters() {
        List<InputFilter> filters = new ArrayList<>();
        if (rangeFilter != null) filters.add(rangeFilter);
        if (integerFilter != null) filters.add(integerFilter);
        if (lengthFilter != null) filters.add(lengthFilter);
        setFilters(filters.toArray(new InputFilter[0]));
    }

    /**
     * Checks the whole text an edit would produce, and keeps the old text when it is refused.
     */
    private abstract static class ResultFilter implements InputFilter {

        abstract boolean accept(String result);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty() || accept(result)) {
                return null;
            }
            // Returning the replaced part of dest undoes the edit, deletions included.
            return dest.subSequence(dstart, dend);
        }
    }
}
