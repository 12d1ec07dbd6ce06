/*
 * Draws a four-step progress bar of circles joined by lines, with a label under each circle and an
 * optional time under the reached ones. The setters store the state, the progress level and three
 * time strings, and each setter calls invalidate() so onDraw repaints from those fields. onDraw
 * turns the level into a count of reached nodes and the state into a highlight colour. It paints
 * the connecting lines first, then the circles and text on top of them.
 */
package com.elledor.webtv.module_broke.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 爆料进度条：提交 → 审核 → 处理 → 完成 四个节点，已到达的节点和连线高亮，节点下方显示时间。
 */
public class BrokeProcessView extends View {

    /** 当前状态，决定高亮颜色 */
    public enum BrokeState {
        review, handle, complete
    }

    /** 进度：lv1 已提交，lv2 审核中，lv3 处理中，lv4 已完成，lv5 已结束（全部节点高亮） */
    public enum Process {
        lv1, lv2, lv3, lv4, lv5
    }

    /**
     * The index of each label is also the node index used by onDraw, so the times array in onDraw
     * must keep the same order.
     */
    private static final String[] LABELS = {"提交", "审核", "处理", "完成"};

    /**
     * One Paint is shared by every line, circle and text draw, so onDraw sets its colour and text
     * size again before each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BrokeState brokeState = BrokeState.review;
    private Process process = Process.lv1;
    /**
     * An empty string means no time is drawn under that node; the setters turn null into empty so
     * onDraw can call length() without a null check.
     */
    private String commitToCheckTime = "";
    private String checkToHandleTime = "";
    private String handleToCompleteTime = "";

    public BrokeProcessView(Context context) {
        this(context, null);
    }

    public BrokeProcessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokeProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBrokeState(BrokeState brokeState) {
        this.brokeState = brokeState;
        invalidate();
    }

    public void setProcess(Process process) {
        this.process = process;
        invalidate();
    }

    /** 提交到审核的时间（显示在“审核”节点下） */
    public void setCommitToCheckTime(String time) {
        this.commitToCheckTime = time == null ? "" : time;
        invalidate();
    }

    /** 审核到处理的时间（显示在“处理”节点下） */
    public void setCheckToHandleTime(String time) {
        this.checkToHandleTime = time == null ? "" : time;
        invalidate();
    }

    /** 处理到完成的时间（显示在“完成”节点下） */
    public void setHandleToCompleteTime(String time) {
        this.handleToCompleteTime = time == null ? "" : time;
        invalidate();
    }

    /**
     * Maps the progress level to how many nodes count as reached, counting from the left: lv1
     * gives 1, lv2 gives 2, lv3 gives 3, and lv4 and lv5 both give 4. Any other value falls to the
     * default of 1.
     */
    private int reachedNodes() {
        switch (process) {
            case lv2:
                return 2;
            case lv3:
                return 3;
            case lv4:
            case lv5:
                return 4;
            default:
                return 1;
        }
    }

    /**
     * The review state, and any value not listed, uses red. The handle state uses orange and the
     * complete state uses green; the colour is applied to every reached line and circle.
     */
    private int activeColor() {
        switch (brokeState) {
            case handle:
                return Color.parseColor("#FF9800");
            case complete:
                return Color.parseColor("#4CAF50");
            default:
                return Color.parseColor("#FD3B31");
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 56dp of height, which holds the circle row, the label 20dp below it and the
        // time 34dp below it; resolveSize lets an exact or smaller parent spec override this.
        int h = (int) dp(56);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = LABELS.length;
        float radius = dp(5);
        // The 24dp inset on each side leaves room for the circle radius and for centred text under
        // the first and last nodes.
        float left = getPaddingLeft() + dp(24);
        float right = getWidth() - getPaddingRight() - dp(24);
        // Spreads the nodes evenly: with a 360dp width and no padding, left is 24, right is 336
        // and step is 112dp, so the nodes sit at 24, 136, 248 and 360.
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        float cy = getPaddingTop() + dp(14);
        int reached = reachedNodes();
        int on = activeColor();
        int off = Color.parseColor("#DDDDDD");
        paint.setStrokeWidth(dp(2));
        for (int i = 0; i < count - 1; i++) {
            // Segment i joins node i to node i+1 and is lit only when both are reached. With 3
            // reached nodes, segments 0 and 1 are lit and segment 2 is grey.
            paint.setColor(i + 1 < reached ? on : off);
            canvas.drawLine(left + step * i, cy, left + step * (i + 1), cy, paint);
        }
        // The submit node has no time, so index 0 is empty; indexes 1 to 3 line up with the
        // review, handle and complete nodes.
        String[] times = {"", commitToCheckTime, checkToHandleTime, handleToCompleteTime};
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float cx = left + step * i;
            paint.setColor(i < reached ? on : off);
            canvas.drawCircle(cx, cy, radius, paint);
            // The text size is reset on every pass because drawing a time shrinks it to 9dp for
            // the next label.
            paint.setTextSize(dp(12));
            paint.setColor(i < reached ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(LABELS[i], cx, cy + dp(20), paint);
            // A time is shown only under a reached node with non-empty text, so a time set ahead
            // of the progress stays hidden.
            if (i < reached && times[i].length() > 0) {
                paint.setTextSize(dp(9));
                canvas.drawText(times[i], cx, cy + dp(34), paint);
            }
        }
    }
}
