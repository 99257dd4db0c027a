/*
 * An input filter that accepts an edit only if the field's text after the edit still matches a
 * number pattern. The pattern is built from the sign and decimal settings. Before that check, a
 * few leading-dot and leading-zero cases are refused.
 */
package com.dratalin.dratalin_purchase.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 有符号数字过滤器.<br>
 * 效验数据的小数点位数.
 */
public class SignedDecimalFilter implements InputFilter {
    private final Pattern pattern;  //效验

    /**
     * @param sign
     *         是否有正负号:&gt;0,正数;&lt;0,负数.
     * @param decimal
     *         小数点后位数:&le;0,不限制;&gt;0,小数点位数.
     */
    SignedDecimalFilter(final int sign, final int decimal) {
        // E.g. sign -1 and decimal 2 give ^-?[0-9]*\.?[0-9]{0,2}$, so '-12.34' passes and '12.345'
        // fails; decimal 0 makes the tail [0-9]*, any number of digits.
        this.pattern = Pattern.compile(
                "^" + (sign < 0 ? "-?" : "") + "[0-9]*\\.?[0-9]" + (decimal > 0 ? "{0," + decimal + "}$" : "*"));
    }

    /**
     * 过滤字符.
     *
     * @param source
     *         将要替换成的字符
     * @param start
     *         source中要替换字符的开始下标
     * @param end
     *         source中要替换字符的结束下标(不包含这个下标)
     * @param dest
     *         原始字符
     * @param dstart
     *         dest中需要替代字符开始下标
     * @param dend
     *         dest中需要替代字符结束下标(不包含这个下标)
     */
    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end,
                               final Spanned dest, final int dstart, final int dend) {

        // A dot is refused at the start, after a non-digit, or when the text starts with 0 and the
        // dot does not follow it directly; e.g. in '05' a dot at index 2 is refused.
        if (source.equals(".")) {
            if (dstart == 0) {  //如果在开头输入了.,那么不接受这个点
                return "";
            }

            char c = dest.charAt(dstart - 1);
            if (c < '0' || c > '9') {
                return "";
            }
            if (dest.charAt(0) == '0' && dstart > 1) return "";
        } else if (source.equals("0")) {
            // With a dot already present, a 0 cannot be typed at the very start.
            if (dest.toString().contains(".")) {  //如果当前存在小数点，不接受在开头输入0
                if (dstart == 0) return "";
            }
        }

        // Builds the text as it would read after the edit, with dest[dstart, dend) replaced by
        // source, so deletions and pastes are checked as well.
        StringBuilder builder = new StringBuilder(dest);
        builder.delete(dstart, dend);
        builder.insert(dstart, source);

        // Returning source keeps the input; an empty string drops it.
        return this.pattern.matcher(builder.toString()).matches() ? source : "";
    }
}
