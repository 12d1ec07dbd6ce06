/*
 * Shows one news's picture set in a ViewPager with a numbered caption, and can step through
 * further picture sets of the same section. The presenter drives the page: initData asks for the
 * news detail, and showPicture fills the shared pictures list, resets to the first page and then
 * asks whether the section has other sets. The onResultType callbacks show or hide the next button
 * in reply. Tapping next asks for the section's next set, and showList either ends with a toast or
 * replaces newsId and loads that detail, which runs showPicture again. The loading mask covers the
 * page until a set, an error or an empty result arrives.
 */
package com.elledor.webtv.module_news.news.picturenews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.entity.news.PictureBean;
import com.gyf.immersionbar.ImmersionBar;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集新闻: the pictures of one news with their captions; the next set of the section opens from
 * the button shown when the section has one.
 */
@Route(path = "/news/picture")
public class PictureNewsActivity extends BaseActivity implements PictureNewsContract.PictureNewsView {

    public LoadingLayout loadMask;
    public ViewPager viewPager;
    public TextView titleTxt;
    public TextView summaryTxt;
    public TextView nextBtn;

    private PictureNewsPresenter picturePresenter;
    /**
     * Shared by the pager adapter and the caption. It is only changed in showPicture, which
     * notifies the adapter right after.
     */
    private List<PictureBean.Picture> pictures = new ArrayList<>();
    private PicturePagerAdapter pagerAdapter;
    /**
     * Starts as the intent's id and is replaced by each next set's id, so a reload after stepping
     * forward retries the set now shown.
     */
    private String newsId;
    /**
     * The section from the intent. When it is null, the section is never checked and the next
     * button stays hidden.
     */
    private String sectionId;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_picture;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        newsId = getIntent().getStringExtra("id");
        sectionId = getIntent().getStringExtra("section");
        loadMask = findViewById(R.id.load_mask);
        viewPager = findViewById(R.id.viewPager);
        titleTxt = findViewById(R.id.title);
        summaryTxt = findViewById(R.id.summary);
        nextBtn = findViewById(R.id.next_btn);
        // Hidden until the section check reports other sets.
        nextBtn.setVisibility(View.GONE);
        viewPager.setAdapter(pagerAdapter = new PicturePagerAdapter());
        loadMask.setStatus(LoadingLayout.Loading);
        // Must exist before initData and setListener run, since both call it.
        picturePresenter = new PictureNewsPresenter(this);
    }

    @Override
    public void initData() {
        picturePresenter.loadDetail(newsId);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        loadMask.setOnReloadListener(v -> {
            // The reload path calls loadPictures, not loadDetail, for the current newsId.
            loadMask.setReloadButtonText("加载中...");
            picturePresenter.loadPictures(newsId);
        });
        // The presenter's loadPage answers through showList.
        nextBtn.setOnClickListener(v -> picturePresenter.loadPage(sectionId));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCaption(position);
            }
        });
    }

    private void showCaption(int position) {
        // Positions past the end of the list are ignored. Example: with 5 pictures, position 2
        // shows "3/5  " followed by the third picture's summary, or nothing after the spaces when
        // that summary is null.
        if (position < pictures.size()) {
            summaryTxt.setText((position + 1) + "/" + pictures.size() + "  "
                    + (pictures.get(position).getSummary() == null ? "" : pictures.get(position).getSummary()));
        }
    }

    @Override
    public void hideLoading() {
        // Only resets the reload button text that the reload listener changed; the mask status is
        // set by the other callbacks.
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showError(String errorMessage) {
        loadMask.setErrorText(errorMessage);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showEmpty() {
        loadMask.setEmptyText("暂无任何内容！");
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showPicture(PictureBean data) {
        loadMask.setStatus(LoadingLayout.Success);
        titleTxt.setText(data.getTitle());
        // The list is replaced, not appended to, so each set starts its own count in the caption.
        pictures.clear();
        pictures.addAll(data.getPictures());
        pagerAdapter.notifyDataSetChanged();
        // The pager jumps back to the first picture of the new set without animation. The caption
        // is then set by hand, because no page-change event may fire when the pager already sits
        // at 0.
        viewPager.setCurrentItem(0, false);
        showCaption(0);
        if (sectionId != null) {
            // The section is checked again after each shown set, so the next button reflects
            // whether unseen sets remain.
            picturePresenter.requestData(sectionId);
        }
    }

    @Override
    public void showList(String hasNext) {
        // A null or empty id means there is no further set, so the button goes away.
        if (hasNext == null || hasNext.isEmpty()) {
            nextBtn.setVisibility(View.GONE);
            showToast("暂无更多图集！");
        } else {
            newsId = hasNext;
            // The mask shows loading again until the new detail arrives.
            loadMask.setStatus(LoadingLayout.Loading);
            picturePresenter.loadDetail(newsId);
        }
    }

    @Override
    public void onResultTypeOne(String sectionId) {
        nextBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResultTypeZero(String sectionId) {
        nextBtn.setVisibility(View.GONE);
    }

    @Override
    public void onResultTypeOther(String sectionId) {
        nextBtn.setVisibility(View.GONE);
    }

    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object that instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(PictureNewsActivity.this)
                    .load(pictures.get(position).getUrl())
                    .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                    .into(image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a new set
            // never keeps the old set's images.
            return POSITION_NONE;
        }
    }
}
