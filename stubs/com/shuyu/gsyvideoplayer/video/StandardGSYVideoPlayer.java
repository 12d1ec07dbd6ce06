/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by Maven Central; decoding is a
 * native player that can't run here): shows the cover view and title, and on start reports
 * onStartPrepared then onPlayError to the callback, since nothing can be decoded.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumbContainer;
    private final TextView titleView;
    private String url;
    private VideoAllCallBack videoAllCallBack;
    private boolean fullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        thumbContainer.setOnClickListener(v -> startPlayLogic());
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        GSYVideoManager.register(this);
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url, titleView.getText());
            videoAllCallBack.onPlayError(url, titleView.getText());
        }
    }

    /**
     * The fullscreen flag is never set to true in this stub, so this always returns false and
     * quitFullscreen does nothing, unlike the library, whose player reports true while shown full
     * screen.
     */
    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public void quitFullscreen() {
        if (fullscreen) {
            fullscreen = false;
            if (videoAllCallBack != null) {
                videoAllCallBack.onQuitFullscreen(url, titleView.getText());
            }
        }
    }

    /** Nothing plays, so pausing and resuming change nothing. */
    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    /**
     * This only clears the fullscreen flag, while the library's release also stops and frees the
     * native player.
     */
    public void release() {
        fullscreen = false;
    }
}
