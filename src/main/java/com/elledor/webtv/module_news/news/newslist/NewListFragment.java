/*
 * Shows one catalog's news in a pull-to-refresh list, with the catalog's advert as a header row.
 * initView restores the catalog id and builds the views, the adapter and the presenter. initData
 * uses that presenter to load page 1, the advert and the pinned count at once, so it must come
 * after initView. Results arrive through the NewsListView callbacks. newsList is the list the
 * adapter reads, so it is changed in place and followed by notifyDataSetChanged on the wrapper.
 */
package com.elledor.webtv.module_news.news.newslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvertiseBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * News list of one catalog: pull to refresh, load more by page, the catalog's advert above the
 * list. Pages are counted from 1, which the model treats as a refresh.
 */
public class NewListFragment extends BaseFragment implements NewsListContract.NewsListView {

    public LoadingLayout loadMask;
    public SmartRefreshLayout refresh;
    public RecyclerView recyclerView;

    private NewsListPresenter presenter;
    private List<NewsBean> newsList = new ArrayList<>();
    private HeaderAndFooterWrapper<NewsBean> wrapper;
    private ImageView advImage;
    private String categoryId;
    /**
     * This is the last page shown. It starts at 1 and rises only when a later page arrives in
     * showNewsList.
     */
    private int page = 1;
    // number of pinned articles at the head of the catalog
    private int topPosition;

    public static NewListFragment newInstance(String categoryId) {
        NewListFragment fragment = new NewListFragment();
        fragment.setCategoryId(categoryId);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_newslist, container, false);
    }

    @Override
    public void initView() {
        // After recreation the field is null, so the id is read back from the arguments that
        // setCategoryId wrote.
        if (categoryId == null && getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
        }
        View root = getView();
        loadMask = root.findViewById(R.id.load_mask);
        refresh = root.findViewById(R.id.refresh);
        recyclerView = root.findViewById(R.id.recyclerView);
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads newsList directly, so the list is only cleared and refilled, never
        // replaced with a new one.
        wrapper = new HeaderAndFooterWrapper<>(new NewsListAdapter(getContext(), newsList));
        recyclerView.setAdapter(wrapper);
        presenter = new NewsListPresenter(this);
    }

    @Override
    public void initData() {
        refreshList();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            refreshList();
        });
        refresh.setOnRefreshListener(refreshLayout -> refreshList());
        // Load-more asks for the page after the last one shown. For example, with page at 1 it
        // requests "2".
        refresh.setOnLoadMoreListener(refreshLayout -> presenter.loadNewsList(categoryId, String.valueOf(page + 1)));
    }

    /**
     * A refresh restarts at page "1" and also reloads the advert and the pinned-article count,
     * which load-more does not.
     */
    private void refreshList() {
        presenter.loadNewsList(categoryId, "1");
        presenter.loadAdvs(categoryId);
        presenter.loadTopArticle(categoryId, "queryTopArticle");
    }

    /**
     * The id is also written to new arguments, replacing any set before, so a recreated fragment
     * can restore it. Subclass factories call this, so it must run before the fragment is added.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getTopPosition() {
        return topPosition;
    }

    /**
     * Stops whichever indicator was running, refresh or load-more, and restores the retry label
     * that the reload listener changed.
     */
    private void finishLoading() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showMessage(String text) {
        finishLoading();
        // Any message from the presenter also ends the running refresh or load-more before the
        // toast shows.
        showToast(text);
    }

    @Override
    public void showNewsList(List<NewsBean> list, boolean isRefresh) {
        // isRefresh is true for a later page, which is appended; a first page replaces the list
        finishLoading();
        loadMask.setStatus(LoadingLayout.Success);
        // isRefresh true means a later page: it is appended and page rises, for example from 2 to
        // 3. False means page 1 came back: the list is cleared and page returns to 1.
        if (isRefresh) {
            page++;
        } else {
            page = 1;
            newsList.clear();
        }
        newsList.addAll(list);
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void showEmpty(String msg) {
        finishLoading();
        // Clearing drops the rows loaded before, so none remain in the adapter behind the empty
        // mask.
        newsList.clear();
        wrapper.notifyDataSetChanged();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showNoMore(String msg) {
        finishLoading();
        // A fixed no-more text is shown in place of msg, and the rows already loaded stay.
        showToast("暂无更多内容！");
    }

    @Override
    public void showParseError(String msg) {
        finishLoading();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showLoadError(String msg) {
        finishLoading();
        // When rows are already shown, an error only raises a toast and keeps them. The error mask
        // appears only when the list is empty.
        if (newsList.isEmpty()) {
            loadMask.setErrorText(msg);
            loadMask.setStatus(LoadingLayout.Error);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showAdvs(List<AdvHomeBean> homeBanner) {
        // Only the first advert of the first group is used. homeBanner must hold at least one
        // group, or get(0) throws.
        List<AdvertiseBean> advertise = homeBanner.get(0).getAdvertise();
        if (advertise == null || advertise.isEmpty() || getContext() == null) {
            return;
        }
        AdvertiseBean adv = advertise.get(0);
        // The header is inflated and added once. Later refreshes reuse it and only reload the
        // image and the click target.
        if (advImage == null) {
            advImage = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.news_item_newslist_adv, recyclerView, false);
            wrapper.addHeaderView(advImage);
        }
        Glide.with(this)
                .load(adv.getImageUrl())
                .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                .into(advImage);
        // The click opens the advert detail route with the advert's id as a string, its title and
        // its link under "url".
        advImage.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", adv.getId() + "");
            bundle.putString("title", adv.getTitle());
            bundle.putString("url", adv.getLink());
            RouterManager.navigate("/adv/advDetail", bundle);
        });
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void showAdvMessage(String msg) {
        // no advert for this catalog: the list shows without one
    }

    @Override
    public void showFailure() {
        // A failed pinned-article request resets the count to zero, as if nothing were pinned.
        topPosition = 0;
    }

    @Override
    public void showTopArticle(int topPosition) {
        this.topPosition = topPosition;
    }

    @Override
    public void showRecommendUsers(List<FollowHomeUserBean.RecommendListBean> list) {
        // this list does not show recommended users
    }
}
