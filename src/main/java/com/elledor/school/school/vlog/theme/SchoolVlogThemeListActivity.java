/*
 * Shows a scrolling list of school vlog themes with pull-to-refresh and load-more, and opens a
 * theme's detail page when a row is tapped. Paging uses a cursor: lastId holds the id of the last
 * theme shown, and each request passes it to presenter.loadThemes. The results come back through
 * showThemes or showLoadError, which update the shared themes list or the loading mask. A value of
 * 0 means the first page, so refresh and retry reset lastId before they load, while load-more
 * reuses it.
 */
package com.elledor.school.school.vlog.theme;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;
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

@Route(path = "/school/vlog_theme_list")
public class SchoolVlogThemeListActivity extends BaseActivity implements SchoolVlogThemeListContract.SchoolVlogThemeListView {
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    private CommonAdapter<SchoolThemeBean> adapter;
    private SchoolVlogThemeListPresenter presenter;
    private List<SchoolThemeBean> themes = new ArrayList<>();
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    // id of the last loaded theme; 0 requests the first page
    private int lastId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_vlog_theme_list;
    }

    @Override
    public void initView() {
        // The mask stays in the Loading state until the first showThemes or showLoadError call
        // moves it to Success or Error.
        loadMask.setStatus(LoadingLayout.Loading);
        setSupportActionBar(toolbar);
        presenter = new SchoolVlogThemeListPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same themes list instance, and showThemes changes it in place
        // before calling notifyDataSetChanged. If the field were assigned a new list, the adapter
        // would keep showing the old one.
        recyclerView.setAdapter(adapter = new CommonAdapter<SchoolThemeBean>(this, R.layout.item_school_vlog_theme_list, themes) {
            @Override
            public void convert(ViewHolder holder, SchoolThemeBean bean, int position) {
                ImageView cover = holder.getView(R.id.cover);
                Glide.with(SchoolVlogThemeListActivity.this)
                        .load(bean.getImageUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default)).into(cover);
                holder.setText(R.id.tagName, "#"+bean.getName()+"#");
                holder.setText(R.id.summary, bean.getInfo());
                holder.setText(R.id.comment_num, bean.getVlogCount()+"参与");
            }
        });
        // The first load uses lastId 0, so this request is for the first page.
        presenter.loadThemes(lastId);
    }

    @Override
    public void showLoadError(String msg, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // When a load-more fails, the rows already shown are kept and only a toast appears. When a
        // first-page load fails, the whole mask switches to its Error view.
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkConnected(this)) {
                showToast("网络异常，请检查您的网络！");
            } else if (msg.contains("暂无")) {
                showToast("暂无更多主题！");
            } else {
                showToast(msg);
           }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkConnected(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }

    @Override
    public void showThemes(List<SchoolThemeBean> themes, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // A first-page result replaces the current rows by clearing the list, while a load-more
        // result is appended to it.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            this.themes.clear();
        }
        // The cursor comes from the last item of the incoming page: if that page ends with id 21,
        // the next load-more sends 21. An empty list would throw here, which is why the model
        // sends empty results down the error path instead.
        lastId = themes.get(themes.size() - 1).getId();
        this.themes.addAll(themes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Resetting to 0 makes the retry fetch the first page. The model then reports it
                // as not a load-more, so the list is cleared.
                lastId = 0;
                presenter.loadThemes(lastId);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastId = 0;
                presenter.loadThemes(lastId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not reset the cursor, so it continues from the last id that
                // showThemes stored.
                presenter.loadThemes(lastId);
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same themes list the adapter displays, and the theme's
                // id is passed as "tagId".
                ARouter.getInstance().build("/school/vlog_theme_detail").withInt("tagId", themes.get(position).getId()).navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The presenter is built directly in initView rather than returned from here.
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This handles the toolbar's home/up button, which acts the same as pressing back.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
