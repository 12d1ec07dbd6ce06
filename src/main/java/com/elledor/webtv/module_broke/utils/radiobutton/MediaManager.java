/*
 * Keeps one MediaPlayer for the whole process behind a lazily created singleton, so starting a
 * clip always stops the previous one first. The playing flag is set when preparation begins and
 * cleared by completion, error, pause or stop. While it holds, a main-thread Handler runs
 * progressTask once a second and reports the remaining seconds through the listener. currentButton
 * and currentBean are only stored here: callers set them when playback starts and read them back,
 * as the list screens do in onPause.
 */
package com.elledor.webtv.module_broke.utils.radiobutton;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

/**
 * 爆料音频播放管理：同一时间只播放一条，记录正在播放的条目和按钮，并每秒报告剩余时间。
 */
public class MediaManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile MediaManager instance;

    private MediaPlayer mediaPlayer;
    private boolean playing;
    private ScoopButton currentButton;
    private ScoopListBean currentBean;
    private OnProgressListener onProgressListener;
    /**
     * Bound to the main looper, so progressTask and the progress listener run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** 播放进度回调，text 为剩余时间 */
    public interface OnProgressListener {
        void onProgress(ScoopButton button, String text);
    }

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Ends the loop once playback stops or the player is gone. Pause, stop, completion and
            // error all clear the flag.
            if (mediaPlayer == null || !playing) {
                return;
            }
            if (onProgressListener != null && currentButton != null) {
                // Remaining whole seconds, floored at 0. Example: a 65000 ms clip at position
                // 12400 ms gives 52600 / 1000 = 52, shown as 52''.
                int left = Math.max(0, (mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()) / 1000);
                onProgressListener.onProgress(currentButton, left + "''");
            }
            handler.postDelayed(this, 1000);
        }
    };

    private MediaManager() {
    }

    public static MediaManager getInstance() {
        if (instance == null) {
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaManager();
                }
            }
        }
        return instance;
    }

    /** 播放网络或本地音频，结束时回调 completionListener */
    public void playSound(String url, final MediaPlayer.OnCompletionListener completionListener) {
        // Releases any earlier player and cancels its progress loop before a new one is created.
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                handler.removeCallbacks(progressTask);
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback and the progress loop start only after asynchronous preparation
                // finishes.
                mp.start();
                handler.post(progressTask);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playing = false;
                handler.removeCallbacks(progressTask);
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call
                // onCompletion. The caller's listener runs here instead, once.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            // The flag is raised before preparation finishes, so isPlaying reports true while the
            // clip is still buffering.
            playing = true;
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // If the source cannot be set, the caller still gets its completion callback, so its
            // UI can leave the playing state.
            playing = false;
            if (completionListener != null) {
                completionListener.onCompletion(mediaPlayer);
            }
        }
    }

    /**
     * Reports the flag, not MediaPlayer.isPlaying, so it stays true from playSound until playback
     * ends in any of its ways.
     */
    public boolean isPlaying() {
        return playing;
    }

    /** 暂停播放 */
    public void pause() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        playing = false;
    }

    /** 停止并释放播放器 */
    public void stop() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in some states, such as before preparation
                // completes. The exception is ignored so that release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = false;
    }

    /** 播放结束后重置状态 */
    public void reset() {
        stop();
    }

    public ScoopButton getCurrentButton() {
        return currentButton;
    }

    public void setCurrentButton(ScoopButton currentButton) {
        this.currentButton = currentButton;
    }

    public ScoopListBean getCurrentBean() {
        return currentBean;
    }

    public void setCurrentBean(ScoopListBean currentBean) {
        this.currentBean = currentBean;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }
}
