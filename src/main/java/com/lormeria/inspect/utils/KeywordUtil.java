package com.lormeria.inspect.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

public class KeywordUtil {

    /**
     * text with the characters from start to end (exclusive) in the given colour and underlined.
     */
    public static SpannableString SpannableStringUnderlineSpan(int color, int start, int end, String text) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
