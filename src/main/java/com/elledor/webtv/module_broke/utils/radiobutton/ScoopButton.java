/*
 * A text view that shows an audio duration and blinks while it is marked as playing.
 * startAnimation begins a loop that flips alpha between 1 and 0.5 every BLINK_MS, and
 * stopAnimation ends the loop and restores full alpha.
 */
package com.elledor.webtv.module_broke.utils.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 爆料音频按钮：显示音频时长（播放时显示剩余时间），播放中闪动提示。
 */
public class ScoopButton extends AppCompatTextView {

    private static final long BLINK_MS = 500;
    private boolean playing;

    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            setAlpha(getAlpha() < 1f ? 1f : 0.5f);
            postDelayed(this, BLINK_MS);
        }
    };

    public ScoopButton(Context context) {
        this(context, null);
    }

    public ScoopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** 设置按钮上的文字（时长或播放进度） */
    public void setContent(String content) {
        setText(content == null ? "" : content);
    }

    /** 进入播放状态 */
    public void startAnimation() {
        playing = true;
        // Any pending blink is removed first, so repeated starts do not run two loops at once.
        removeCallbacks(blink);
        post(blink);
    }

    /** 退出播放状态 */
    public void stopAnimation() {
        playing = false;
        removeCallbacks(blink);
        setAlpha(1f);
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending blink so nothing keeps running for a view that is no longer attached.
        removeCallbacks(blink);
        super.onDetachedFromWindow();
    }
}
