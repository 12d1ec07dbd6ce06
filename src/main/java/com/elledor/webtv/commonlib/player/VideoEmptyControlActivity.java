/*
 * Full-page player opened by route. initView wires the back button, builds a cover image from the
 * intent's cover URL and hands it, with the video URL, to the GSY player. onPause, onResume and
 * onDestroy forward the page lifecycle to the player, so playback pauses and resumes with the page
 * and the player is released at the end.
 */
package com.elledor.webtv.commonlib.player;

import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Plays one video full page ("/player/videoEmptyControl"): the "IntentKey_VideoUrl" extra under
 * the cover of "IntentKey_VideoCover".
 */
@Route(path = "/player/videoEmptyControl")
public class VideoEmptyControlActivity extends BaseActivity {
    private StandardGSYVideoPlayer videoPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.commonlib_activity_video_empty_control;
    }

    @Override
    public void initView() {
        videoPlayer = findViewById(R.id.video_player);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // The cover view is built in code and handed to the player. The large placeholder shows
        // while the cover loads and when loading fails.
        ImageView thumb = new ImageView(this);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(getIntent().getStringExtra("IntentKey_VideoCover"))
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                .into(thumb);
        videoPlayer.setThumbImageView(thumb);
        videoPlayer.setUp(getIntent().getStringExtra("IntentKey_VideoUrl"), true, "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears the page down.
        videoPlayer.release();
        super.onDestroy();
    }
}
