/*
 * Shows a column's news list in a pull-to-refresh RecyclerView and opens the tapped item on a
 * route chosen by its type. initView reads the "title" and "id" extras, wires the adapter to
 * newsList, and asks SchoolReporterNewsPresenter for the first batch; the presenter answers
 * through showNews or showError. The numeric value of the id picks the paging scheme for every
 * request: ids of 1000000 or more send a page number, smaller ids send the ID of the last item
 * shown. page, lastId and newsList are shared by the listeners and the callbacks, so each request
 * uses whatever cursor the last successful showNews left.
 */
package com.elledor.school.school.column.detail.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.school.school.reporter.news.SchoolReporterNewsContract;
import com.elledor.school.school.reporter.news.SchoolReporterNewsPresenter;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by router path; initView reads the "title" and "id" string extras from the launching
 * intent.
 */
@Route(path = "/school/column_news")
public class SchoolColumnNewsActivity extends BaseActivity implements SchoolReporterNewsContract.SchoolReporterNewsView {
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R2.id.title)
    public TextView title;
    private CommonAdapter<NewsBean> adapter;
    private SchoolReporterNewsPresenter presenter;
    private String newsId;
    private String columnTitle;
    /**
     * Cursor for the ID-based scheme: "0" asks for the first batch, afterwards it holds the ID of
     * the last item received, or "-1" when that could not be read.
     */
    private String lastId = "0";
    /**
     * Next page number for the page-based scheme; starts at 1 and grows by one after each
     * successful batch.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter by reference, so changes here show on screen only after
     * notifyDataSetChanged.
     */
    private List<NewsBean> newsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_reporter_news;
    }

    @Override
    public void initView() {
        // Shows the loading state until the first showNews or showError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new SchoolReporterNewsPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        columnTitle = getIntent().getStringExtra("title");
        // The id must be a decimal integer string: each Integer.parseInt(newsId) in this class
        // throws NumberFormatException on null or non-numeric text.
        newsId = getIntent().getStringExtra("id");
        title.setText(columnTitle);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<NewsBean>(this, R.layout.item_school_column_detail_news, newsList) {
            @Override
            public void convert(ViewHolder holder, NewsBean bean, int i) {
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.date, DateUtils.formatDate(bean.getPublishDate()));
                RoundedImageView view = holder.getView(R.id.cover);
                // The logo loads through Glide with cover_large_default as both placeholder and
                // error image, so a missing or failed logo still fills the cover.
                RequestBuilder<Drawable> builder = Glide.with(SchoolColumnNewsActivity.this).load(bean.getLogo());
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                int cover_large_default = R.drawable.cover_large_default;
                builder.apply(options.error(cover_large_default)
                        .placeholder(cover_large_default))
                        .into(view);
            }
        };
        recycleView.setAdapter(adapter);
        // Ids of 1000000 or more page by number, smaller ones by last-item ID; for example id
        // "1000005" sends page "1" here, while id "42" sends lastId "0".
        if (Integer.parseInt(newsId) >= 1000000) {
            presenter.loadNews(newsId, page + "");
        } else {
            presenter.loadNews(newsId, lastId);
        }

    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Retries with the current cursor of the active scheme rather than resetting it,
                // showing a loading label on the button meanwhile.
                loadMask.setReloadButtonText("加载中...");
                if (Integer.parseInt(newsId) >= 1000000) {
                    presenter.loadNews(newsId, page + "");
                } else {
                    presenter.loadNews(newsId, lastId);
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the cursor of the active scheme so the first batch is
                // requested again; showNews then clears the old items before adding the new ones.
                if (Integer.parseInt(newsId) >= 1000000) {
                    page = 1;
                    presenter.loadNews(newsId, page + "");
                } else {
                    lastId = "0";
                    presenter.loadNews(newsId, lastId);
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the cursor left by the previous showNews without changing it
                // here.
                if (Integer.parseInt(newsId) >= 1000000) {
                    presenter.loadNews(newsId, page + "");
                } else {
                    presenter.loadNews(newsId, lastId);
                }
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Bundle bundle;
                // The adapter position indexes newsList directly, which matches because the
                // adapter displays this same list.
                NewsBean newsBean = newsList.get(position);
                String type = newsBean.getType();
                // Switching on a String throws NullPointerException if the type is null; types
                // outside the listed cases open nothing.
                switch (type) {
                    case "1": //普通新闻
                        bundle = new Bundle();
                        bundle.putString("id", newsBean.getID());
                        RouterManager.navigate("/news/normal", bundle);
                        break;
                    case "2": //图集
                        bundle = new Bundle();
                        bundle.putString("id", newsBean.getID());
                        bundle.putString("section", newsBean.getCatalogID());
                        RouterManager.navigate("/news/picture", bundle);
                        break;
                    case "3": //直播
                        bundle = new Bundle();
                        // The live route takes the item ID under "newsId" rather than "id",
                        // together with the live type.
                        bundle.putString("newsId", newsBean.getID());
                        bundle.putString("liveType", newsBean.getLivetype());
                        RouterManager.navigate("/news/live", bundle);
                        break;
                    case "4": //广告跳转
                        bundle = new Bundle();
                        bundle.putString("id", newsBean.getID());
                        bundle.putString("title", newsBean.getTitle());
                        bundle.putString("url", newsBean.getRedirectURL());
                        RouterManager.navigate("/adv/advDetail", bundle);
                        break;
                    case "5": //视频
                        bundle = new Bundle();
                        bundle.putString("id", newsBean.getID());
                        RouterManager.navigate("/news/video", bundle);
                        break;
                    // Type "101" opens the /news/catch route with only the item ID.
                    case "101":
                        bundle = new Bundle();
                        bundle.putString("id", newsBean.getID());
                        RouterManager.navigate("/news/catch", bundle);
                        break;
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }

    /**
     * Closes the screen when the bound view is tapped.
     */
    @OnClick(3157)
    public void onClick() {
        finish();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String message, boolean isRefresh) {
        loadMask.setReloadButtonText("点击重试~");
        if (isRefresh) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            }else {
                if (message.contains("暂无")){
                    showToast("暂无更多小记者团活动！");
                }else {
                    showToast(message);
                }
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");

            } else {
                if (message.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);

                }
                loadMask.setErrorText(message);
            }
        }
    }

    @Override
    public void showNews(List<NewsBean> list, boolean isRefresh) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isRefresh) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            newsList.clear();
        }
        // Advances the cursor of the active scheme for the next load-more: the page number grows
        // by one, or lastId takes the ID of the last item, so a batch ending with ID "87" makes
        // the next request send "87".
        if (Integer.parseInt(newsId) >= 1000000) {
            page++;
        } else {
            try {
                lastId = list.get(list.size() - 1).getID();
            } catch (Exception e) {
                lastId = "-1";
            }
        }
        newsList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
