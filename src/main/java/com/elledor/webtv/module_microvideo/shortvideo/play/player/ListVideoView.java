package com.elledor.webtv.module_microvideo.shortvideo.play.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The video surface of a short-video page. This build has no video decoder (ijkplayer is a
 * stand-in), so the view keeps the player state itself: the path, playing/paused, looping and the
 * time played, and reports progress and the player events its listeners wait for from that state.
 * It draws the black surface the video would cover.
 */
public class ListVideoView extends View {
    private static final long PROGRESS_INTERVAL = 500;
    /** Error code reported when start is called without a path. */
    private static final int MEDIA_ERROR_NO_SOURCE = 1;

    /**
     * Play progress: percent is 0..1 of duration (0 while the duration is unknown), duration in ms.
     */
    public interface OnVideoProgressListener {
        void onProgress(float percent, long duration);
    }

    private final StatePlayer mediaPlayer = new StatePlayer();
    private OnVideoProgressListener progressListener;
    private String videoPath;
    private boolean playing;
    private boolean looping;
    private boolean renderingStarted;
    private long position;
    // Unknown without a decoder.
    private long duration;
    private long lastTick;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            advance();
            reportProgress();
            if (playing) {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public ListVideoView(Context context) {
        super(context);
    }

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the video to play and rewinds; a playing video stops.
     */
    public void setVideoPath(String path) {
        stopPlayback();
        videoPath = path;
    }

    /**
     * The player whose info and error listeners this view reports to.
     */
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setOnVideoProgressUpdateListener(OnVideoProgressListener listener) {
        this.progressListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Starts or resumes playback and makes this the video VideoManager controls. Without a path
     * the error listener is told and nothing plays.
     */
    public void start() {
        if (TextUtils.isEmpty(videoPath)) {
            mediaPlayer.reportError(MEDIA_ERROR_NO_SOURCE, 0);
            return;
        }
        if (playing) {
            return;
        }
        VideoManager.setCurrent(this);
        playing = true;
        lastTick = SystemClock.uptimeMillis();
        if (!renderingStarted) {
            renderingStarted = true;
            mediaPlayer.reportInfo(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
        reportProgress();
        removeCallbacks(progressTask);
        postDelayed(progressTask, PROGRESS_INTERVAL);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        advance();
        playing = false;
        removeCallbacks(progressTask);
    }

    /**
     * Stops and rewinds; the path is kept.
     */
    public void stopPlayback() {
        playing = false;
        renderingStarted = false;
        position = 0;
        removeCallbacks(progressTask);
        VideoManager.forget(this);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        position += now - lastTick;
        lastTick = now;
        if (duration > 0 && position >= duration) {
            if (looping) {
                position %= duration;
            } else {
                position = duration;
                playing = false;
            }
        }
    }

    private void reportProgress() {
        if (progressListener != null) {
            float percent = duration > 0 ? (float) position / duration : 0f;
            progressListener.onProgress(percent, duration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            lastTick = SystemClock.uptimeMillis();
            removeCallbacks(progressTask);
            postDelayed(progressTask, PROGRESS_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
    }

    /**
     * Holds the listeners set through getMediaPlayer and reports this view's events to them.
     */
    private class StatePlayer implements IMediaPlayer {
        private OnInfoListener onInfoListener;
        private OnErrorListener onErrorListener;

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            this.onInfoListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            this.onErrorListener = listener;
        }

        void reportInfo(int what, int extra) {
            if (onInfoListener != null) {
                onInfoListener.onInfo(this, what, extra);
            }
        }

        void reportError(int what, int extra) {
            if (onErrorListener != null) {
                onErrorListener.onError(this, what, extra);
            }
        }
    }
}
