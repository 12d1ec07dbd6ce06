/*
 * Searches news by keyword and lists the hits page by page in a list with several row layouts.
 * startSearch checks the typed text, stores it in keyword and asks for page 1. search sends the
 * keyword, site id and page number, and on success turns each NewsBean into a GlobalNewsBean row
 * through toRow. The listeners and the network callbacks share results, keyword and page: page 1
 * replaces the results, later pages append, and page only moves forward when a page returned rows.
 * Tapping a row hands it to ItemSkipUtils to open.
 */
package com.elledor.module_home.home.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.module_home.R;
import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.home.NewsBean;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.item.ItemCatchNews;
import com.elledor.webtv.commonlib.item.ItemCommonLeft;
import com.elledor.webtv.commonlib.item.ItemNoPicture;
import com.elledor.webtv.commonlib.item.ItemPicture;
import com.elledor.webtv.commonlib.item.ItemTitleNews;
import com.elledor.webtv.commonlib.item.ItemVideoLeft;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索: searches the site's news by keyword, paged, and opens a result's detail page.
 */
@Route(path = "/home/search")
public class SearchActivity extends BaseActivity {

    private ImageView backBtn;
    private EditText searchEdit;
    private TextView searchBtn;
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;

    /**
     * The adapter holds this same list, so each change here must be followed by
     * notifyDataSetChanged before it shows on screen.
     */
    private final List<GlobalNewsBean> results = new ArrayList<>();
    private MultiItemTypeAdapter<GlobalNewsBean> adapter;
    /**
     * The last submitted query; null until the first valid search, which is why the reload handler
     * checks it.
     */
    private String keyword;
    /**
     * The last page that returned rows, so load-more asks for page + 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_search;
    }

    @Override
    public void initView() {
        backBtn = findViewById(R.id.back_btn);
        searchEdit = findViewById(R.id.search_edit);
        searchBtn = findViewById(R.id.search_btn);
        loadMask = findViewById(R.id.load_mask);
        refresh = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recyclerView);

        // Pull-down refresh stays off, and load-more stays off until a search returns rows,
        // because paging needs a keyword.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
        refresh.setRefreshFooter(new ClassicsFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each delegate added here offers one row layout; the adapter asks the delegates which
        // layout fits each GlobalNewsBean.
        adapter = new MultiItemTypeAdapter<>(this, results);
        adapter.addItemViewDelegate(new ItemCommonLeft(this));
        adapter.addItemViewDelegate(new ItemNoPicture(this));
        adapter.addItemViewDelegate(new ItemPicture(this));
        adapter.addItemViewDelegate(new ItemVideoLeft(this));
        adapter.addItemViewDelegate(new ItemTitleNews(this));
        adapter.addItemViewDelegate(new ItemCatchNews(this));
        recyclerView.setAdapter(adapter);
        // Before any search, the empty state doubles as the prompt to type a keyword.
        loadMask.setEmptyText("输入关键字搜索新闻");
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void setListener() {
        backBtn.setOnClickListener(v -> finish());
        searchBtn.setOnClickListener(v -> startSearch());
        searchEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch();
                return true;
            }
            return false;
        });
        // Example: with page 2 loaded this asks for page 3; if page 3 comes back empty, page stays
        // 2 and the next pull asks for page 3 again.
        refresh.setOnLoadMoreListener(refreshLayout -> search(page + 1));
        loadMask.setOnReloadListener(v -> {
            // The reload button restarts from page 1 with the kept keyword; without a keyword
            // there is nothing to retry.
            if (StringUtils.isNotEmpty(keyword)) {
                loadMask.setStatus(LoadingLayout.Loading);
                search(1);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes results directly because the list has no header rows.
                ItemSkipUtils.getInstance().skipWithView(results.get(position), SearchActivity.this, view);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Text that is empty or only whitespace shows a toast and changes nothing, so the previous
     * results and keyword stay. The keyword is stored before search runs, so the check in
     * onSuccess compares against it.
     */
    private void startSearch() {
        String text = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入搜索内容");
            return;
        }
        keyword = text;
        hideSoftInput();
        loadMask.setStatus(LoadingLayout.Loading);
        search(1);
        // The action is logged only for searches that were actually sent.
        ActionLogUtils.getInstance().logAction("flowScene", "home", "search");
    }

    private void search(final int toPage) {
        // Captures the keyword this request was made for, so the response can be matched against
        // the keyword that is current when it arrives.
        final String searched = keyword;
        EasyHttp.get(HomeUrl.newsSearchUrl)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("keyword", searched)
                .params("page", String.valueOf(toPage))
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The footer is stopped on every outcome, whether or not a load-more
                        // started this request.
                        refresh.finishLoadMore();
                        // A failed first page puts the error mask over the list; a failed later
                        // page only shows a toast and keeps the rows already shown.
                        if (toPage == 1) {
                            loadMask.setErrorText(e.getMsg());
                            loadMask.setReloadButtonText("点击重试~~");
                            loadMask.setStatus(LoadingLayout.Error);
                        } else {
                            showToast(e.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(List<NewsBean> list) {
                        refresh.finishLoadMore();
                        // Drops a response whose keyword has since changed, e.g. results for "a"
                        // arriving after the user searched "b", so older hits never mix into the
                        // new list.
                        if (!searched.equals(keyword)) {
                            return;
                        }
                        // Page 1 replaces the list; later pages append to it.
                        if (toPage == 1) {
                            results.clear();
                        }
                        if (list != null && !list.isEmpty()) {
                            for (NewsBean news : list) {
                                results.add(toRow(news));
                            }
                            // page advances only when rows arrived, so an empty later page can be
                            // asked for again.
                            page = toPage;
                        } else if (toPage > 1) {
                            showToast("没有更多了");
                        }
                        // Load-more is allowed only while there are rows to extend; a first page
                        // with no hits turns it off.
                        refresh.setEnableLoadMore(!results.isEmpty());
                        adapter.notifyDataSetChanged();
                        if (results.isEmpty()) {
                            loadMask.setEmptyText("没有找到相关内容");
                            loadMask.setStatus(LoadingLayout.Empty);
                        } else {
                            loadMask.setStatus(LoadingLayout.Success);
                        }
                    }
                });
    }

    /**
     * A result as a list row; the news type picks the detail page it opens.
     */
    private GlobalNewsBean toRow(NewsBean news) {
        // Example: type "3" gives style "9" and type "101" gives style "10"; a null type is
        // treated as "" and, like any type not listed, gives style "1".
        String style;
        switch (news.getType() == null ? "" : news.getType()) {
            case "2":
                style = "2";
                break;
            case "3":
                style = "9";
                break;
            case "4":
                style = "8";
                break;
            case "5":
                style = "3";
                break;
            case "101":
                style = "10";
                break;
            default:
                style = "1";
                break;
        }
        // A null or non-numeric hit count is caught and leaves hits at 0.
        int hits = 0;
        try {
            hits = Integer.parseInt(news.getHitCount());
        } catch (Exception ignored) {
        }
        // The boolean argument is true only when the logo has non-blank text.
        return new GlobalNewsBean(news.getTitle(), news.getID(), news.getRedirectURL(), news.getLogo(), 1,
                news.getPublishDate(), style, hits, news.getSource(), news.getCatalogID(),
                StringUtils.isNotBlank(news.getLogo()), news.getLivetype());
    }
}
