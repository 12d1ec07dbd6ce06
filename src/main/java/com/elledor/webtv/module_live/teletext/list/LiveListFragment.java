/*
 * Shows a pull-to-refresh, load-more list of live rooms fed by LivesListPresenter, which reports
 * back through showLives, showError and showEmpty. Each request sends lastId and liveType. A
 * refresh, a reload from the mask and the first visible moment reset lastId to "0", while
 * load-more sends the id of the last room shown. The isMore flag in each callback decides whether
 * a reply ends a load-more (append, toast on trouble) or a refresh (replace, full-screen mask).
 * items is shared with the adapter, so every change to it is followed by notifyDataSetChanged.
 */
package com.elledor.webtv.module_live.teletext.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.live.LiveRoomBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * TV and radio live rooms. Paged by the last room's id ("0" for the first page); a tap opens the
 * video page for type 1 and the radio page otherwise.
 */
public class LiveListFragment extends BaseFragment implements LivesListContract.LiveListView {
    private RelativeLayout titleLayout;
    private ImageButton backBtn;
    private TextView title;
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;
    private LoadingLayout loadMask;

    private LivesListPresenter presenter;
    private CommonAdapter<LiveRoomBean> adapter;
    private List<LiveRoomBean> items = new ArrayList<>();
    /**
     * Id of the last room loaded; "0" asks for the first page.
     */
    private String lastId = "0";
    /**
     * Never changed in this class, so every request sends an empty type.
     */
    private String liveType = "";
    private String titleText;
    /**
     * Read in initView, so it must be set before the fragment's views are created, as
     * LiveListActivity does before committing.
     */
    private boolean showBack;

    public static LiveListFragment newInstance(String title) {
        LiveListFragment fragment = new LiveListFragment();
        fragment.titleText = title;
        return fragment;
    }

    /**
     * Shows the back button, for the page opened as an activity.
     */
    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_fragment_list, null);
    }

    @Override
    public void initView() {
        View root = getView();
        titleLayout = root.findViewById(R.id.title_layout);
        backBtn = root.findViewById(R.id.back_btn);
        title = root.findViewById(R.id.title);
        refresh = root.findViewById(R.id.refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
        loadMask = root.findViewById(R.id.load_mask);

        presenter = new LivesListPresenter(this);
        loadMask.setStatus(LoadingLayout.Loading);
        // The title bar hides only when there is neither a title nor a back button. For example, a
        // null titleText with showBack false gives GONE, while any back button keeps the bar
        // visible.
        titleLayout.setVisibility(StringUtils.isEmpty(titleText) && !showBack ? View.GONE : View.VISIBLE);
        title.setText(titleText);
        backBtn.setVisibility(showBack ? View.VISIBLE : View.GONE);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this same items list, so rows change by editing items and then
        // notifying the adapter.
        adapter = new CommonAdapter<LiveRoomBean>(getContext(), R.layout.live_item_fushun_list, items) {
            @Override
            public void convert(ViewHolder holder, LiveRoomBean item, int position) {
                holder.setText(R.id.title, item.getName());
                ImageView cover = holder.getView(R.id.cover);
                Glide.with(LiveListFragment.this).load(item.getCoverImg())
                        .apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
                // The hit count goes through StringUtils.formatCount before the viewed-count
                // suffix is appended.
                holder.setText(R.id.scan_num, StringUtils.formatCount(item.getHits()) + "人看过");
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstUserVisible() {
        // Resets paging so that the first visible load always asks for the first page.
        lastId = "0";
        presenter.loadLiveList(lastId, liveType);
    }

    @Override
    public void setListener() {
        backBtn.setOnClickListener(v -> getActivity().finish());
        loadMask.setOnReloadListener(v -> {
            // The reload button shows a loading label until a first-page result sets the retry
            // label back in showLives, showError or showEmpty.
            loadMask.setReloadButtonText("加载中...");
            lastId = "0";
            presenter.loadLiveList(lastId, liveType);
        });
        refresh.setOnRefreshListener(refreshLayout -> {
            lastId = "0";
            presenter.loadLiveList(lastId, liveType);
        });
        // Load-more keeps lastId, so it continues after the last room shown.
        refresh.setOnLoadMoreListener(refreshLayout -> presenter.loadLiveList(lastId, liveType));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The numeric id is turned into a string by concatenation before it goes into the
                // bundle.
                bundle.putString("id", "" + items.get(position).getId());
                RouterManager.navigate(items.get(position).getType() == 1 ? "/live/liveVideo" : "/live/liveRadio", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void showLives(List<LiveRoomBean> list, boolean isMore) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        // A load-more page is appended to the list. A first page clears the list first, so a
        // refresh never leaves stale rooms.
        if (isMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            items.clear();
        }
        // The last room's id becomes the cursor for the next load-more; for example, rooms with
        // ids 12, 11 and 9 leave lastId as "9".
        lastId = "" + list.get(list.size() - 1).getId();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg, boolean isMore) {
        // A failed load-more keeps the current rows and only shows a toast. A failed first page
        // covers the list with the error mask.
        if (isMore) {
            refresh.finishLoadMore();
            showToast(msg);
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(msg);
            loadMask.setReloadButtonText("点击重试~~");
        }
    }

    @Override
    public void showEmpty(boolean isMore) {
        // An empty load-more means the end was reached and only shows a toast. An empty first page
        // shows the empty mask instead.
        if (isMore) {
            refresh.finishLoadMore();
            showToast("没有更多了");
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setEmptyText("暂无直播");
            loadMask.setReloadButtonText("点击重试~~");
        }
    }
}
