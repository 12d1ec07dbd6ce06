package com.elledor.webtv.module_microvideo.shortvideo.play.player;

/**
 * Keeps the one ListVideoView that plays at a time, so screens can pause, resume and release it
 * from their lifecycle without holding it.
 */
public class VideoManager {
    private static ListVideoView current;
    // Set when pause stopped a playing video, so resume restarts only that.
    private static boolean pausedByManager;

    /**
     * Called by a ListVideoView that starts: the one playing before is stopped.
     */
    static void setCurrent(ListVideoView videoView) {
        if (current != null && current != videoView) {
            ListVideoView previous = current;
            current = null;
            previous.stopPlayback();
        }
        current = videoView;
        pausedByManager = false;
    }

    /**
     * Called by a ListVideoView that stops on its own.
     */
    static void forget(ListVideoView videoView) {
        if (current == videoView) {
            current = null;
            pausedByManager = false;
        }
    }

    public static void release() {
        if (current != null) {
            ListVideoView videoView = current;
            current = null;
            videoView.stopPlayback();
        }
        pausedByManager = false;
    }

    public static void pause() {
        if (current != null && current.isPlaying()) {
            current.pause();
            pausedByManager = true;
        }
    }

    public static void resume() {
        if (current != null && pausedByManager) {
            pausedByManager = false;
            current.start();
        }
    }
}
