/*
 * Extends the GSY standard player with four white text labels added as overlay children, and with
 * its own window fullscreen. startWindowFullscreen detaches the player from its parent,
 * remembering the parent, index and layout params, and re-adds it filling the activity's content
 * frame. quitFullscreen puts it back at the same index with the same params, then lets the base
 * class run its own fullscreen exit. The play mode lives in a static field, so getPlayMode returns
 * whatever the last setMode call on any instance stored.
 */
package com.elledor.webtv.commonlib.utils.view.video.detailvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Detail-page player on the GSY player: adds back, start and fullscreen buttons, a live/normal
 * mode and a play-status label. Fullscreen moves the player into the activity's content view and
 * back.
 */
public class QYVideoPlayer extends StandardGSYVideoPlayer {

    public enum PlayMode {
        NORMAL, LIVE
    }

    // The mode of the player last set up; the course page reads it statically.
    private static PlayMode playMode = PlayMode.NORMAL;

    private final TextView backButton;
    private final TextView startButton;
    private final TextView fullscreenButton;
    private final TextView playStatusView;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean showFullAnimation = true;
    /**
     * True only between startWindowFullscreen and quitFullscreen. It blocks a second move in and
     * decides whether quitFullscreen has to move the player back.
     */
    private boolean windowFullscreen;
    /**
     * These three are saved when entering fullscreen so the player can return to the same slot in
     * its original parent.
     */
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public QYVideoPlayer(Context context) {
        this(context, null);
    }

    public QYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, used as the padding of every label.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        backButton = label("\u2190", pad);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        startButton = label("\u25B6", pad);
        startButton.setTextSize(32);
        // Tapping the label starts playback through the base class's start logic.
        startButton.setOnClickListener(v -> startPlayLogic());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = label("\u26F6", pad);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        playStatusView = label("", pad);
        playStatusView.setVisibility(GONE);
        addView(playStatusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private TextView label(String text, int pad) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public static PlayMode getPlayMode() {
        return playMode;
    }

    public void setMode(PlayMode mode) {
        // Null falls back to NORMAL. Only LIVE puts "直播" in the status label, which stays hidden
        // until setPlayStatusVisible(true) is called.
        playMode = mode == null ? PlayMode.NORMAL : mode;
        playStatusView.setText(playMode == PlayMode.LIVE ? "直播" : "");
    }

    /**
     * Shows or hides the play-status label (the live mark).
     */
    public void setPlayStatusVisible(boolean visible) {
        playStatusView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getStartButton() {
        return startButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Moves the player over the activity's content. A second call while fullscreen is ignored.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Needs an Activity for its content frame and a ViewGroup parent to return to. Otherwise
        // the call does nothing.
        if (windowFullscreen || !(context instanceof Activity) || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        // The index is read before removal, so re-adding at that index restores the original order
        // among siblings.
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        windowFullscreen = true;
    }

    @Override
    public boolean isIfCurrentIsFullscreen() {
        // Reports fullscreen for either the window mode here or the base class's own fullscreen.
        return windowFullscreen || super.isIfCurrentIsFullscreen();
    }

    @Override
    public void quitFullscreen() {
        if (windowFullscreen) {
            ((ViewGroup) getParent()).removeView(this);
            normalParent.addView(this, normalIndex, normalParams);
            windowFullscreen = false;
        }
        // The base exit runs in both cases, after the player is back in its original parent when
        // it had been moved.
        super.quitFullscreen();
    }
}
