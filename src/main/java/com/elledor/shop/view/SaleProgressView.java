/*
 * Draws a sale-progress bar: setProgress stores the values, clamps them and calls invalidate, and
 * onDraw then paints a faint full-width track, a filled part in proportion to progress over total
 * (the whole width when sold out) and the text from getText centred over both. total is never left
 * at zero or below, so neither division here can be by zero.
 */
package com.elledor.shop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elledor.shop.R;

/**
 * Rounded bar showing how much of a rush purchase is taken, with the text "已抢N%" on it, or
 * "已售罄" when the status is 4 (sold out).
 */
public class SaleProgressView extends View {
    /**
     * The one status value the view treats specially; any other value shows the percentage.
     */
    private static final int STATUS_SOLD_OUT = 4;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int total = 100;
    private int progress;
    private int status;

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int red = getResources().getColor(R.color.shop_common_red);
        // The track uses the same red at alpha 0x33 (about 20% opaque), so the filled part stands
        // out against it.
        trackPaint.setColor(Color.argb(0x33, Color.red(red), Color.green(red), Color.blue(red)));
        progressPaint.setColor(red);
        textPaint.setColor(Color.WHITE);
        // Text is 10 sp, turned into pixels with scaledDensity so it follows the user's font-size
        // setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param total    the whole (100 for a percentage)
     * @param progress the part taken, clamped to 0..total
     * @param status   the purchase status; 4 means sold out
     */
    public void setProgress(int total, int progress, int status) {
        // A total of zero or below falls back to 100, which keeps both divisions defined.
        this.total = total <= 0 ? 100 : total;
        // Out-of-range input is clamped: with total 50, progress 60 becomes 50 and -3 becomes 0.
        this.progress = Math.max(0, Math.min(progress, this.total));
        this.status = status;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public String getText() {
        if (status == STATUS_SOLD_OUT) {
            return "已售罄";
        }
        // Integer division truncates: 2 of 3 gives 200 / 3 = 66, shown as "已抢66%".
        return "已抢" + (progress * 100 / total) + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, trackPaint);
        // The width is a float, so the share is not truncated: 300 px wide at 30 of 100 fills 90
        // px.
        float filled = status == STATUS_SOLD_OUT ? w : w * progress / total;
        if (filled > 0) {
            // The filled part is at least as wide as the bar is tall, so its rounded ends still
            // make a full circle: with a height of 20 and 8 filled, 20 is drawn.
            rect.set(0, 0, Math.max(filled, h), h);
            canvas.drawRoundRect(rect, r, r, progressPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean from the centre sets
        // the baseline that centres the glyphs: ascent -10, descent 3 gives h/2 + 3.5.
        canvas.drawText(getText(), w / 2f, h / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
