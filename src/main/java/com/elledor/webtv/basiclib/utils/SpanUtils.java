package com.elledor.webtv.basiclib.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/** Builds styled text piece by piece: append, then style the piece just appended. */
public class SpanUtils {
    private final Context context;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    public SpanUtils(Context context) {
        this.context = context;
    }

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    /** Colour of the last piece, as a colour resource. */
    public SpanUtils setForegroundColor(int colorRes) {
        return span(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)));
    }

    /** Size of the last piece in dp. */
    public SpanUtils setFontSize(int dp) {
        return span(new AbsoluteSizeSpan(dp, true));
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        return span(span);
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    private SpanUtils span(Object what) {
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
