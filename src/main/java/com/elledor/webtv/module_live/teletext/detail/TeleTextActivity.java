/*
 * Shows the detail of one teletext live, fetched through TeleTextDetailPresenter. initView binds
 * the views, initData puts the loading mask up, reads the id and starts the load, and the
 * presenter later calls showDetail or showError. The mask's reload button repeats the same load
 * with the stored id.
 */
package com.elledor.webtv.module_live.teletext.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.module_live.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Detail page of one teletext live: cover, title, start time, hits and digest. The live's id
 * arrives in the "id" extra.
 */
@Route(path = "/live/teletextDetail")
public class TeleTextActivity extends BaseActivity implements TeleTextDetailContract.TeleTextDetailView {
    protected LoadingLayout loadMask;
    protected TextView barTitle;
    protected ImageView cover;
    protected TextView title;
    protected TextView time;
    protected TextView hits;
    protected TextView tags;
    protected TextView digest;

    private TeleTextDetailPresenter detailPresenter;
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_teletext_detail;
    }

    @Override
    public void initView() {
        loadMask = findViewById(R.id.load_mask);
        barTitle = findViewById(R.id.bar_title);
        cover = findViewById(R.id.cover);
        title = findViewById(R.id.title);
        time = findViewById(R.id.time);
        hits = findViewById(R.id.hits);
        tags = findViewById(R.id.item_live_tags);
        digest = findViewById(R.id.digest);
        barTitle.setText("直播详情");
    }

    @Override
    public void initData() {
        loadMask.setStatus(LoadingLayout.Loading);
        // Kept in a field because the reload listener repeats the request with it; getStringExtra
        // returns null when the extra is absent.
        id = getIntent().getStringExtra("id");
        detailPresenter = new TeleTextDetailPresenter(this);
        detailPresenter.loadDetail(id);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        loadMask.setOnReloadListener(v -> {
            // The button shows progress while the retry runs; showDetail and showError set the
            // retry text back.
            loadMask.setReloadButtonText("加载中...");
            detailPresenter.loadDetail(id);
        });
    }

    @Override
    public void showDetail(TeleTextBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        title.setText(bean.getTitle());
        // An empty start time leaves the row blank rather than showing the label alone.
        time.setText(StringUtils.isEmpty(bean.getStarttime()) ? "" : "开始时间：" + bean.getStarttime());
        // A missing hit count shows as zero, e.g. null hits gives "0人参与", while "15" gives
        // "15人参与".
        hits.setText((StringUtils.isEmpty(bean.getHits()) ? "0" : bean.getHits()) + "人参与");
        digest.setText(bean.getDigest());
        // Hidden when there is no cover address; otherwise the placeholder shows during loading
        // and the error drawable if the load fails.
        cover.setVisibility(StringUtils.isEmpty(bean.getCoverPic()) ? View.GONE : View.VISIBLE);
        Glide.with(this).load(bean.getCoverPic())
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.icon_live_no_img))
                .into(cover);
    }

    @Override
    public void showError(String message) {
        // The message comes from the request's exception or from the presenter's null check; the
        // mask's retry button runs the reload listener.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(message);
        loadMask.setReloadButtonText("点击重试~");
    }
}
