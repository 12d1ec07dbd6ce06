/*
 * Draws a line chart of integer values, labelling each point with its value and its time. Callers
 * set values and times, then call refreshForm to invalidate the view. onDraw lays out the plot
 * inside the padding with 16dp side margins and 20dp top and bottom margins, and always draws the
 * base axis. It then places each value between the lowest and the highest, where both extremes
 * start at 0, so zero is always in range.
 */
package com.elledor.cloud.webtv.module_integral.wallet.goldcoin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Line chart of recent coin amounts: one point per value, its time label below. values and times
 * are parallel; refreshForm redraws after they change.
 */
public class GlodForm extends View {
    private static final int LINE_COLOR = Color.parseColor("#E53935");
    private static final int AXIS_COLOR = Color.parseColor("#DDDDDD");
    private static final int TEXT_COLOR = Color.parseColor("#999999");

    /**
     * Never null, because the setters replace null with an empty array, so onDraw needs no null
     * check.
     */
    private int[] values = new int[0];
    /**
     * May be shorter than values; points past its end get no time label.
     */
    private String[] times = new String[0];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public GlodForm(Context context) {
        this(context, null);
    }

    public GlodForm(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlodForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(LINE_COLOR);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(LINE_COLOR);
        axisPaint.setColor(AXIS_COLOR);
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValues(int[] values) {
        this.values = values == null ? new int[0] : values;
    }

    public void setTimes(String[] times) {
        this.times = times == null ? new String[0] : times;
    }

    /**
     * The setters do not redraw; call this after both of them.
     */
    public void refreshForm() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + 16 * density;
        float right = getWidth() - getPaddingRight() - 16 * density;
        float top = getPaddingTop() + 20 * density;
        float bottom = getHeight() - getPaddingBottom() - 20 * density;
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        // With no values, or a view too small for the margins, only the axis is drawn.
        int count = values.length;
        if (count == 0 || right <= left || bottom <= top) {
            return;
        }
        int max = 0;
        int min = 0;
        for (int value : values) {
            max = Math.max(max, value);
            min = Math.min(min, value);
        }
        // Example: values {5, 10, 20} give min 0, max 20 and range 20, so 10 is drawn halfway up.
        // All zeros give range 0, which becomes 1 to avoid dividing by zero, and every point then
        // sits on the axis.
        float range = max - min == 0 ? 1 : max - min;
        // A single value gets step 0 and is centred. With 5 values on a 400px-wide plot the step
        // is 100px.
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        path.reset();
        for (int i = 0; i < count; i++) {
            float x = count > 1 ? left + step * i : (left + right) / 2;
            float y = bottom - (values[i] - min) / range * (bottom - top);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 3 * density, pointPaint);
            // The value is drawn 6dp above its dot, and the time label 14dp below the axis.
            canvas.drawText(String.valueOf(values[i]), x, y - 6 * density, textPaint);
            if (i < times.length && times[i] != null) {
                canvas.drawText(times[i], x, bottom + 14 * density, textPaint);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
