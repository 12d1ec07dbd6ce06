/*
 * Plays the small videos that follow one news. The intent's id is sent to the presenter, the
 * returned list fills the RecyclerView, and its first video starts at once. Tapping a row plays
 * that video, and each play sets up the player, starts it and reports the video id through the
 * presenter. The player follows the activity's lifecycle: it pauses and resumes with the activity
 * and is released on destroy.
 */
package com.elledor.webtv.module_news.news.smallvideo.homelist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 小视频: the small videos that follow one news; the player shows the chosen one, and each video
 * played is reported.
 */
@Route(path = "/news/smallvideo")
public class SmallVideoListActivity extends BaseActivity implements SmallVideoListContract.SmallVideoListView {

    public StandardGSYVideoPlayer videoPlayer;
    public RecyclerView recyclerView;

    private SmallVideoListPresenter listPresenter;
    /**
     * Backs the adapter; only showNewsList changes it.
     */
    private List<CatchSmallBean.NewsDetail> videos = new ArrayList<>();
    private CommonAdapter<CatchSmallBean.NewsDetail> adapter;
    private String newsId;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_small_video_list;
    }

    @Override
    public void initView() {
        newsId = getIntent().getStringExtra("id");
        videoPlayer = findViewById(R.id.video_player);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new CommonAdapter<CatchSmallBean.NewsDetail>(this, R.layout.news_item_small_video, videos) {
            @Override
            public void convert(ViewHolder holder, CatchSmallBean.NewsDetail item, int position) {
                holder.setText(R.id.title, item.getTitle());
                ImageView cover = holder.getView(R.id.cover);
                Glide.with(SmallVideoListActivity.this)
                        .load(item.getLogo())
                        .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_normal_default, R.drawable.cover_normal_default))
                        .into(cover);
            }
        });
        listPresenter = new SmallVideoListPresenter(this);
    }

    @Override
    public void initData() {
        listPresenter.loadNews(newsId);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // This adapter is set on the RecyclerView directly, with no header wrapper, so the
                // position indexes videos as it is.
                play(videos.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void play(CatchSmallBean.NewsDetail video) {
        videoPlayer.setUp(video.getVideoUrl(), true, video.getTitle());
        videoPlayer.startPlayLogic();
        // A report is sent on every play, including the automatic first one and repeated taps on
        // the same row.
        listPresenter.reportNews(video.getId());
    }

    @Override
    public void showNewsList(List<CatchSmallBean.NewsDetail> smallVideoList) {
        // A null or empty result keeps the current list and playback and only shows a message.
        if (smallVideoList == null || smallVideoList.isEmpty()) {
            showMessage("暂无更多内容！");
            return;
        }
        videos.clear();
        videos.addAll(smallVideoList);
        adapter.notifyDataSetChanged();
        // The first video starts without a tap.
        play(videos.get(0));
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears the activity down.
        videoPlayer.release();
        super.onDestroy();
    }
}
