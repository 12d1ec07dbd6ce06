/*
 * Plays one teletext live in a GSY video player and shows its title, hits, start time and digest,
 * loading the detail through TeleTextDetailPresenter like the plain detail page. showDetail fills
 * the texts, sets a cover thumbnail, picks the stream address from the status and sets up the
 * player; the shop button opens the live's goods list. The activity lifecycle drives the player:
 * it pauses and resumes with the activity, is released before the activity is destroyed, and back
 * first leaves fullscreen.
 */
package com.elledor.webtv.module_live.teletext.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Video page of one teletext live. The live's id arrives in the "id" extra. A review (status 7)
 * plays the playback address, anything else the live stream; a live with goods (isItem 1) shows
 * the button to its shop list.
 */
@Route(path = "/live/teletextVideo")
public class TeleTextVideoActivity extends BaseActivity implements TeleTextDetailContract.TeleTextDetailView {
    private StandardGSYVideoPlayer videoPlayer;
    private LoadingLayout loadMask;
    private TextView title;
    private TextView hits;
    private TextView time;
    private TextView digest;
    private TextView shopBtn;

    private TeleTextDetailPresenter detailPresenter;
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_teletext_video;
    }

    @Override
    public void initView() {
        videoPlayer = findViewById(R.id.video_player);
        loadMask = findViewById(R.id.load_mask);
        title = findViewById(R.id.title);
        hits = findViewById(R.id.hits);
        time = findViewById(R.id.time);
        digest = findViewById(R.id.digest);
        shopBtn = findViewById(R.id.shop_btn);
    }

    @Override
    public void initData() {
        loadMask.setStatus(LoadingLayout.Loading);
        id = getIntent().getStringExtra("id");
        detailPresenter = new TeleTextDetailPresenter(this);
        detailPresenter.loadDetail(id);
    }

    @Override
    public void setListener() {
        // Goes through onBackPressed rather than finish, so a tap while the player is fullscreen
        // only leaves fullscreen.
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            detailPresenter.loadDetail(id);
        });
        shopBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The live's own id is passed as "id"; the goods list activity reads it as the scene
            // id of its request.
            bundle.putString("id", id);
            RouterManager.navigate("/live/shopList", bundle);
        });
    }

    @Override
    public void showDetail(TeleTextBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        title.setText(bean.getTitle());
        hits.setText((StringUtils.isEmpty(bean.getHits()) ? "0" : bean.getHits()) + "人参与");
        time.setText(StringUtils.isEmpty(bean.getStarttime()) ? "" : "开始时间：" + bean.getStarttime());
        digest.setText(bean.getDigest());
        // Only isItem 1 shows the button; 0 or any other value hides it.
        shopBtn.setVisibility(bean.getIsItem() == 1 ? View.VISIBLE : View.GONE);

        // A new ImageView is built on each showDetail call and handed to the player as its
        // thumbnail, filling the area with cropping.
        ImageView thumb = new ImageView(this);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(bean.getCoverPic())
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.icon_live_no_img))
                .into(thumb);
        videoPlayer.setThumbImageView(thumb);
        // Status "7" selects the playback address, and any other status, null included, the HLS
        // address; e.g. "7" plays getPlayBackUrl, "1" plays getHlsUrl. Calling equals on the
        // literal keeps a null status from throwing.
        String url = "7".equals(bean.getStatus()) ? bean.getPlayBackUrl() : bean.getHlsUrl();
        // In GSYVideoPlayer's setUp the true is the cache-while-playing flag, and the title shows
        // in the player.
        videoPlayer.setUp(url, true, bean.getTitle());
    }

    @Override
    public void showError(String message) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(message);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void onBackPressed() {
        // While fullscreen, back only quits fullscreen and keeps the activity open.
        if (videoPlayer.isIfCurrentIsFullscreen()) {
            videoPlayer.quitFullscreen();
            return;
        }
        super.onBackPressed();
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
        // Released before super.onDestroy, so the player stops and frees its resources while the
        // activity still exists.
        videoPlayer.release();
        super.onDestroy();
    }
}
