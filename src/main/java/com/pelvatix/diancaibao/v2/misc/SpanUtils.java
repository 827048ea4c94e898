package com.pelvatix.diancaibao.v2.misc;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

public class SpanUtils {

    private SpanUtils() {
    }

    /**
     * The text with [start, end) drawn at proportion times the normal size.
     */
    public static SpannableString spanSizeChange(String text, int start, int end, float proportion) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
