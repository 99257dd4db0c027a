package com.dratalin.dratalin_purchase.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤器
 * Accepts digits with at most one point and at most the given number of decimals. A point typed
 * first becomes "0.".
 */
public class DoubleDotFilter implements InputFilter {
    private final Pattern pattern;

    /**
     * @param decimal digits allowed after the point: 2 accepts "12.34" and rejects "12.345"
     */
    public DoubleDotFilter(int decimal) {
        pattern = Pattern.compile("^[0-9]*(\\.[0-9]{0," + decimal + "})?$");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Tests the text as it would read after the edit, so "12." passes while typing.
        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());
        String result = builder.toString();
        if (!pattern.matcher(result).matches()) {
            return "";
        }
        if (result.startsWith(".") && dstart == 0) {
            return "0" + source.subSequence(start, end);
        }
        return null;
    }
}
