/*
 * Shows one section's news in a pull-to-refresh list, with a single advert image as a header row.
 * initView builds the views, the adapter and the presenter. Only then can onFirstUserVisible, a
 * reload or a pull call refreshList, which asks for page 1, the advert and the pinned-article
 * count. Results come back through the contract's show methods. newsList is the list the adapter
 * reads, so every change to it is followed by notifyDataSetChanged on the wrapper.
 */
package com.elledor.webtv.module_news.news.information.info.fragment;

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
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.AdvertiseBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_news.news.newslist.NewsListAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One section page of the information screen: the section's news, paged from 1, with its advert
 * above the list.
 */
public class InformationFragment extends BaseFragment implements InformationFragmentContract.InformationFragmentView {

    public LoadingLayout loadMask;
    public SmartRefreshLayout refresh;
    public RecyclerView recyclerView;

    private InformationFragmentPresenter presenter;
    private List<NewsBean> newsList = new ArrayList<>();
    private HeaderAndFooterWrapper<NewsBean> wrapper;
    private ImageView advImage;
    private String sectionId;
    /**
     * This is the last page shown. Load-more asks for page + 1, and only showNewsList changes this
     * value.
     */
    private int page = 1;
    // number of pinned articles at the head of the section
    private int topIndex;

    /**
     * The id goes both into the field and into the arguments, so a fragment the system recreates
     * without this factory can still read it back in initView.
     */
    public static InformationFragment newInstance(String sectionId) {
        InformationFragment fragment = new InformationFragment();
        fragment.setSectionId(sectionId);
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_newslist, container, false);
    }

    @Override
    public void initView() {
        // The field is null after recreation, so the id comes from the arguments. An id already
        // set by newInstance is kept.
        if (sectionId == null && getArguments() != null) {
            sectionId = getArguments().getString("sectionId");
        }
        View root = getView();
        loadMask = root.findViewById(R.id.load_mask);
        refresh = root.findViewById(R.id.refresh);
        recyclerView = root.findViewById(R.id.recyclerView);
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds newsList itself, so the list must be changed in place with clear and
        // addAll, never replaced with a new list.
        wrapper = new HeaderAndFooterWrapper<>(new NewsListAdapter(getContext(), newsList));
        // The wrapper wraps the news adapter so that the advert can be added as a header row above
        // the news.
        recyclerView.setAdapter(wrapper);
        presenter = new InformationFragmentPresenter(this);
    }

    @Override
    public void onFirstUserVisible() {
        // the section loads when its tab is first shown
        refreshList();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            refreshList();
        });
        refresh.setOnRefreshListener(refreshLayout -> refreshList());
        // For example, with page at 2 this requests page "3". page stays at 2 until that page
        // actually arrives.
        refresh.setOnLoadMoreListener(refreshLayout -> presenter.loadNewsList(sectionId, String.valueOf(page + 1)));
    }

    /**
     * A refresh always restarts at page "1" and also reloads the advert and the pinned count,
     * which load-more does not.
     */
    private void refreshList() {
        presenter.loadNewsList(sectionId, "1");
        presenter.loadAdvs(sectionId);
        presenter.loadTopArticle(sectionId);
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public int getTopIndex() {
        return topIndex;
    }

    /**
     * Stops both the refresh and the load-more indicator, whichever one was running, and restores
     * the retry label that the reload listener replaced.
     */
    private void finishLoading() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showToast(String msg) {
        finishLoading();
        super.showToast(msg);
    }

    @Override
    public void showEmptyMessage(String message) {
        finishLoading();
        newsList.clear();
        wrapper.notifyDataSetChanged();
        loadMask.setEmptyText(message);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showNoMoreMessage(String message) {
        finishLoading();
        // A fixed no-more text is shown in place of the passed message, and the rows already
        // loaded stay on screen.
        super.showToast("暂无更多内容！");
    }

    @Override
    public void showLoadError(String message) {
        finishLoading();
        // When rows are already shown, an error only raises a toast and keeps them. The full error
        // mask appears only when nothing has loaded yet.
        if (newsList.isEmpty()) {
            loadMask.setErrorText(message);
            loadMask.setStatus(LoadingLayout.Error);
        } else {
            super.showToast(message);
        }
    }

    @Override
    public void showParseError(String message) {
        finishLoading();
        loadMask.setErrorText(message);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showNewsList(List<NewsBean> list, boolean isChange) {
        finishLoading();
        loadMask.setStatus(LoadingLayout.Success);
        // isChange true means a later page: it is appended and page rises, for example from 2 to
        // 3. False means page 1 came back: the list is cleared and page is reset to 1.
        if (isChange) {
            page++;
        } else {
            page = 1;
            newsList.clear();
        }
        newsList.addAll(list);
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void showAdvs(List<AdvHomeBean> adList) {
        // Only the first advert of the first group is used. adList must hold at least one group,
        // or get(0) throws.
        List<AdvertiseBean> advertise = adList.get(0).getAdvertise();
        // A null context means the fragment is detached, so nothing is inflated or loaded.
        if (advertise == null || advertise.isEmpty() || getContext() == null) {
            return;
        }
        AdvertiseBean adv = advertise.get(0);
        // The header view is created and added only once. Later refreshes reuse it and just reload
        // the image and the click target.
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
    public void showTopIndex(int topIndex) {
        this.topIndex = topIndex;
    }

    @Override
    public void showAdMessage(String message) {
        // no advert for this section: the list shows without one
    }

    @Override
    public void showTopArticleError() {
        // A failed pinned-article request resets the count to zero, as if nothing were pinned.
        topIndex = 0;
    }
}
