/*
 * Draws a horizontal line with evenly spaced ticks and a thumb circle on the selected tick, and
 * lets the user pick a tick by touch. position stays within 0 to smallNum - 1, kept there by
 * setPosition and by the touch search. stepX maps a tick index to its x coordinate and is shared
 * by drawing and hit testing, so the two always agree.
 */
package com.elledor.webtv.module_news.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Font size picker: a line with smallNum steps; touching or dragging picks the nearest step and
 * tells the listener its index.
 */
public class FontSizeSeekBarView extends View {

    public interface FontSizeSeekBarChangeListener {
        void onChanged(int num);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int smallNum = 5;
    private int position;
    private FontSizeSeekBarChangeListener listener;

    public FontSizeSeekBarView(Context context) {
        this(context, null);
    }

    public FontSizeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        thumbPaint.setColor(Color.RED);
    }

    /** Number of steps on the bar. */
    public void setSmallNum(int smallNum) {
        // At least two steps, since stepX divides by smallNum - 1. The current position is then
        // clamped to the new range: position 4 with smallNum set to 3 becomes 2.
        this.smallNum = Math.max(2, smallNum);
        setPosition(position);
    }

    /** Selects the step without telling the listener. */
    public void setPosition(int position) {
        this.position = Math.max(0, Math.min(smallNum - 1, position));
        invalidate();
    }

    public int getPosition() {
        return position;
    }

    public void setFontSizeSeekBarChangeListener(FontSizeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float stepX(int index) {
        // Half the height is kept free at each end so the thumb fits, because its radius is a
        // quarter of the height. For example, width 300 and height 40 give padding 20, and 5 steps
        // sit at x 20, 85, 150, 215 and 280.
        float padding = getHeight() / 2f;
        float width = getWidth() - padding * 2;
        return padding + width * index / (smallNum - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is 40dp unless the parent's height spec limits it; width follows the
        // parent's spec.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(stepX(0), y, stepX(smallNum - 1), y, linePaint);
        for (int i = 0; i < smallNum; i++) {
            // Each tick reaches a third of the half-height above and below the line.
            canvas.drawLine(stepX(i), y - y / 3, stepX(i), y + y / 3, linePaint);
        }
        canvas.drawCircle(stepX(position), y, y / 2, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // DOWN, MOVE and UP all select, so a tap and a drag behave alike. These events are
        // consumed; other actions go to the default handling.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < smallNum; i++) {
                // Strict less-than keeps the lower index on a tie: a touch exactly between steps 1
                // and 2 picks 1. A touch past either end selects that end step.
                if (Math.abs(event.getX() - stepX(i)) < Math.abs(event.getX() - stepX(nearest))) {
                    nearest = i;
                }
            }
            // The listener fires only when the step changes, not on every move event.
            if (nearest != position) {
                position = nearest;
                invalidate();
                if (listener != null) {
                    listener.onChanged(position);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
