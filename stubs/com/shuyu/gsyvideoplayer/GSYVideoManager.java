/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served by Maven Central; decoding is native):
 * keeps the players that were set up and drives their state; nothing is decoded.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<StandardGSYVideoPlayer> players = new ArrayList<>();

    private GSYVideoManager() {
    }

    /** Called by players as they are set up. */
    public static void register(StandardGSYVideoPlayer player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    /** Leaves full screen if a player of this context is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        for (StandardGSYVideoPlayer player : new ArrayList<>(players)) {
            if (player.getContext() == context && player.isIfCurrentIsFullscreen()) {
                player.quitFullscreen();
                return true;
            }
        }
        return false;
    }

    public static void onPause() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(players)) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(players)) {
            player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(players)) {
            player.release();
        }
        players.clear();
    }
}
