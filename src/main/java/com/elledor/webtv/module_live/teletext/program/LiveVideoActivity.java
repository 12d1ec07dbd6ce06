/*
 * Shows one live TV programme. initView injects the id and finds the views, and initData raises
 * the loading mask and asks a ProgramPresenter for the detail. The answer comes back through
 * showProgram or showError, and the mask's reload button repeats the same request. The player
 * follows the activity's pause, resume and destroy, and subclasses change only the text after the
 * audience count.
 */
package com.elledor.webtv.module_live.teletext.program;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.module_live.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.weavey.loading.lib.LoadingLayout;

/**
 * A TV live programme: its stream in the player, with name, audience and description. The
 * programme's id arrives in the "id" extra.
 */
@Route(path = "/live/liveVideo")
public class LiveVideoActivity extends BaseActivity implements ProgramContract.ProgramView {
    @Autowired(name = "id")
    public String id;

    protected StandardGSYVideoPlayer videoPlayer;
    private LoadingLayout loadMask;
    private TextView title;
    private TextView hits;
    private TextView digest;

    private ProgramPresenter programPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_teletext_video;
    }

    @Override
    public void initView() {
        // Runs first so id holds the routed extra by the time initData sends it; without it id
        // stays null.
        ARouter.getInstance().inject(this);
        videoPlayer = findViewById(R.id.video_player);
        loadMask = findViewById(R.id.load_mask);
        title = findViewById(R.id.title);
        hits = findViewById(R.id.hits);
        digest = findViewById(R.id.digest);
    }

    @Override
    public void initData() {
        loadMask.setStatus(LoadingLayout.Loading);
        programPresenter = new ProgramPresenter(this);
        programPresenter.loadProgram(id);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        loadMask.setOnReloadListener(v -> {
            // The button reads "加载中..." while the retry runs; showProgram and showError both set
            // it back to the retry text.
            loadMask.setReloadButtonText("加载中...");
            programPresenter.loadProgram(id);
        });
    }

    /**
     * The audience text after the count.
     */
    protected String audienceText() {
        return "人观看";
    }

    @Override
    public void showProgram(ProgramBean bean) {
        // A page left before the detail came can't load the cover any more.
        if (isDestroyed()) {
            return;
        }
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        title.setText(bean.getName());
        // The count passes through StringUtils.formatCount and is followed by audienceText, so the
        // radio page gets its own suffix.
        hits.setText(StringUtils.formatCount(bean.getHits()) + audienceText());
        digest.setText(bean.getDescription());
        // Each call makes a fresh ImageView for the cover; Glide shows the default large cover
        // while loading and if the image fails.
        ImageView thumb = new ImageView(this);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(bean.getCoverImg())
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                .into(thumb);
        videoPlayer.setThumbImageView(thumb);
        // Only hands the stream address and title to the player; nothing here starts playback.
        videoPlayer.setUp(bean.getPlayUrl(), true, bean.getName());
    }

    @Override
    public void showError(String message) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(message);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back only shrinks the player; a second Back leaves the page.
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
        videoPlayer.release();
        super.onDestroy();
    }
}
