/*
 * Stand-in for jd-alexander's LikeButton (not served by Maven Central): a toggle showing a heart
 * that flips on tap and reports liked/unLiked; setLiked changes the state without reporting.
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A disabled button ignores taps, and setLiked takes null as not liked. render sets the heart
 * character, its color and the view's selected state from liked.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {
    private static final int COLOR_LIKED = 0xFFFD3B31;
    private static final int COLOR_UNLIKED = 0xFF999999;

    private final TextView icon;
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new TextView(context);
        icon.setGravity(Gravity.CENTER);
        icon.setTextSize(20);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
        render();
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        liked = !liked;
        render();
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    public void setLiked(Boolean status) {
        liked = status != null && status;
        render();
    }

    public boolean isLiked() {
        return liked;
    }

    private void render() {
        icon.setText(liked ? "\u2665" : "\u2661");
        icon.setTextColor(liked ? COLOR_LIKED : COLOR_UNLIKED);
        setSelected(liked);
    }
}
