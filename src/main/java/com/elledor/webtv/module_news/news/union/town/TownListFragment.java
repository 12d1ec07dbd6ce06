/*
 * Lists the unions of one area in a grid with pull-to-refresh, and opens the news list of the
 * union that is tapped. initView reads the title and area id, wires the loading mask, the refresh
 * layout and the grid adapter, then asks UnionPresenter for the list. Results come back through
 * the UnionView callbacks showUnions and showError, and both of them end the refresh. The unions
 * list is shared by the adapter, showUnions and the click listener, so it is refilled in place and
 * never reassigned. Subclasses change only the column count, through getSpanCount.
 */
package com.elledor.webtv.module_news.news.union.town;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_news.news.union.union.UnionContract;
import com.elledor.webtv.module_news.news.union.union.UnionPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab listing the towns (columns) under one area; a tap opens the town's news list.
 */
public class TownListFragment extends BaseFragment implements UnionContract.UnionView {

    public LoadingLayout loadMask;
    public SmartRefreshLayout refresh;
    public RecyclerView recyclerView;

    private UnionPresenter presenter;
    private List<UnionBean> unions = new ArrayList<>();
    private CommonAdapter<UnionBean> adapter;
    private String title;
    private String areaId;

    public static TownListFragment newInstance(String title, String areaId) {
        TownListFragment fragment = new TownListFragment();
        fragment.setArgs(title, areaId);
        return fragment;
    }

    /**
     * Keeps the title and area id both in fields and in the arguments bundle. The fields serve the
     * instance built by newInstance. The bundle lets a fragment that the system recreates recover
     * them in initView.
     */
    protected void setArgs(String title, String areaId) {
        this.title = title;
        this.areaId = areaId;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("areaId", areaId);
        setArguments(args);
    }

    /** Columns of the grid. */
    protected int getSpanCount() {
        // Default of two columns; Town3ListFragment returns three.
        return 2;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_union_list, container, false);
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        // The fields are set only on the newInstance path, so after recreation both are null and
        // are read back from the arguments. If only one of them is null, the arguments are not
        // read.
        if (title == null && areaId == null && args != null) {
            title = args.getString("title");
            areaId = args.getString("areaId");
        }
        View root = getView();
        ((TextView) root.findViewById(R.id.toolbar_title)).setText(title);
        loadMask = root.findViewById(R.id.load_mask);
        refresh = root.findViewById(R.id.refresh);
        recyclerView = root.findViewById(R.id.recyclerView);
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        // Load-more is off, so every request in this class passes the same second argument, 0.
        refresh.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getSpanCount()));
        // The adapter holds the unions list object itself, so showUnions refills that same list
        // and calls notifyDataSetChanged. Each cell shows the name and the logo, with the default
        // cover as both placeholder and error image.
        adapter = new CommonAdapter<UnionBean>(getContext(), R.layout.news_item_union_list, unions) {
            @Override
            public void convert(ViewHolder holder, UnionBean bean, int position) {
                holder.setText(R.id.name, bean.getName());
                ImageView cover = holder.getView(R.id.cover);
                Glide.with(TownListFragment.this)
                        .load(bean.getLogo())
                        .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_normal_default, R.drawable.cover_normal_default))
                        .into(cover);
            }
        };
        recyclerView.setAdapter(adapter);
        presenter = new UnionPresenter(this);
        // First load. The mask stays in the Loading state until showUnions or showError changes
        // it.
        presenter.loadUnions(areaId, 0);
    }

    @Override
    public void setListener() {
        // Retry from the error view reloads the same area. The button text shows that a request is
        // running until a callback resets it.
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.loadUnions(areaId, 0);
        });
        // Pull-to-refresh repeats the same request. showUnions or showError then call
        // finishRefresh to close the header.
        refresh.setOnRefreshListener(refreshLayout -> presenter.loadUnions(areaId, 0));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the unions list directly. It matches the cell because this
                // adapter has no header rows and the list only changes together with
                // notifyDataSetChanged.
                Bundle bundle = new Bundle();
                bundle.putString("title", unions.get(position).getName());
                bundle.putString("id", unions.get(position).getId());
                RouterManager.navigate("/news/newsList", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Closes the refresh header whether the failure came from the first load, a retry or a
        // pull, then swaps the content for the error view. The list already loaded stays in
        // memory.
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showUnions(List<UnionBean> list) {
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        // Clearing and refilling the same list object keeps the adapter's reference valid. An
        // empty result leaves an empty grid under the Success state.
        unions.clear();
        unions.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
