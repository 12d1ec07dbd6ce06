package com.elledor.webtv.basiclib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;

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

    /** A drawable resource as one piece; align is an ImageSpan alignment (0 bottom, 1 baseline, 2 centre). */
    public SpanUtils appendImage(int drawableRes, int align) {
        append("\uFFFC");
        return span(new ImageSpan(context, drawableRes, align));
    }

    /** A blank piece size pixels wide. */
    public SpanUtils appendSpace(final int size) {
        append(" ");
        return span(new ReplacementSpan() {
            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                return size;
            }

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            }
        });
    }

    /** Applies the given spans (any kind, such as a TextAppearanceSpan) to the last piece. */
    public SpanUtils setSpans(Object... spans) {
        for (Object what : spans) {
            span(what);
        }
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
