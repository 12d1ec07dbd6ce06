/*
 * Shows a pull-to-refresh, paged list of mixed live streams, each row with a name, a cover and a
 * view count, and opens a video or radio page when a row is tapped. initView builds the adapter
 * and a MixLiveListPresenter and starts the first load; the presenter answers through showList,
 * the error methods or showToast. Paging uses the lastId field: refresh and reload set it back to
 * "0", each successful page sets it to the id of that page's last item, and load-more sends it
 * unchanged. The LoadingLayout mask covers the list until a load succeeds, and otherwise shows an
 * error, empty or no-network state.
 */
package com.elledor.webtv.module_live.teletext.list.fushun;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.live.MixListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.R2;
import com.elledor.webtv.module_live.teletext.mixlive.MixLiveListContract;
import com.elledor.webtv.module_live.teletext.mixlive.MixLiveListPresenter;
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

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 流媒体直播列表界面
 */
public class FushunLiveListFragment extends BaseFragment implements MixLiveListContract.MixLiveView {

    /**
     * These four public fields are filled by FushunLiveListFragment_ViewBinding and set back to
     * null when it unbinds.
     */
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Assigned only in initView; the reload, refresh and load-more listeners in setListener all
     * call it.
     */
    private MixLiveListPresenter presenter;
    private CommonAdapter<MixListBean> adapter;
    /**
     * Backing list shared with the adapter; showList changes it in place and then notifies the
     * adapter, so it must not be swapped for a new list object.
     */
    private List<MixListBean> items = new ArrayList<>();
    /**
     * Paging cursor sent with every load, where "0" marks the first page. Example: after a page
     * whose last item has id 57, lastId becomes "57" and the next load-more sends "57".
     */
    private String lastId = "0";
    /**
     * Passed unchanged on every request; nothing in this class sets it to anything other than the
     * empty string.
     */
    private String liveType = "";
    private String titleText;

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * The title is kept in a plain field, not in the arguments Bundle, and initView applies it to
     * the title view.
     */
    public static FushunLiveListFragment newInstance(String title) {

        FushunLiveListFragment fragment = new FushunLiveListFragment();
        fragment.setTitleText(title);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_fragment_list_fushun, null);
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void initView() {
        // The mask starts in the loading state and stays there until a callback sets success,
        // error, empty or no-network.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new MixLiveListPresenter(this);
        title.setText(titleText);
        refresh.setRefreshHeader(new MaterialHeader(getActivity()));
        refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        refresh.setEnableLoadMore(true);
        //首先设置layoutManager，
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));  //列表
        adapter = new CommonAdapter<MixListBean>(getContext(), R.layout.live_item_fushun_list, items) {
            @Override
            public void convert(ViewHolder viewHolder, MixListBean item, int position) {
                // Binds one row. The hit count is turned into a string, shortened by
                // StringUtils.formatCount and followed by "人看过" (people viewed). The cover shows
                // the default large cover while it loads and if loading fails.
                viewHolder.setText(R.id.title, item.getName());
                ImageView cover = (ImageView) viewHolder.getView(R.id.cover);
                Glide.with(FushunLiveListFragment.this).load(item.getCoverImg())
                        .apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
                viewHolder.setText(R.id.scan_num, StringUtils.formatCount(item.getHits() + "") + "人看过");
            }
        };
        recyclerView.setAdapter(adapter);
        // The first load uses the initial cursor "0".
        presenter.loadMixList(lastId, liveType);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showList(List<MixListBean> beans, boolean isShowMore) {
        // Restores the retry label, which onReload switches to a loading label while a reload is
        // running.
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        // The cursor comes from the last item of the received page, read at index size minus one,
        // so beans must hold at least one item here.
        lastId = "" + beans.get(beans.size() - 1).getId();
        // A load-more page is appended and closes the footer; any other page replaces the whole
        // list and closes the header.
        if (isShowMore) {
            refresh.finishLoadMore();
            items.addAll(beans);
        } else {
            refresh.finishRefresh();
            items.clear();
            items.addAll(beans);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // Only the refresh header is finished here, and the mask switches to its error state with
        // the message.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(msg);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showFailure(String msg) {
        refresh.finishRefresh();
        // Uses the mask's empty state rather than its error state, with the message as the empty
        // text.
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setEmptyText(msg);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void onLoadMoreFailed(String msg) {
        // Only closes the footer. items and lastId stay as they were, so the next load-more sends
        // the same cursor again.
        refresh.finishLoadMore();
    }

    @Override
    public void showNoNetwork(String msg) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setNoNetworkText(msg);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {

            @Override
            public void onReload(View v) {
                // Resets the cursor so the reload fetches the first page again; showList or an
                // error callback later restores the retry label.
                loadMask.setReloadButtonText("加载中...");
                lastId = "0";
                presenter.loadMixList(lastId, liveType);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastId = "0";
                presenter.loadMixList(lastId, liveType);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the cursor left by the last successful page.
                presenter.loadMixList(lastId, liveType);
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Type 1 opens the video page and any other type opens the radio page; both routes
                // get the item id as a string under the key "id".
                if (items.get(position).getType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + items.get(position).getId());
                    RouterManager.navigate("/live/liveVideo", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + items.get(position).getId());
                    RouterManager.navigate("/live/liveRadio", bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void showToast(String msg) {
        Toasty.normal(getContext(), msg).show();
        // Also closes the load-more footer, so a toast from the presenter can end a pending page
        // load.
        refresh.finishLoadMore();
    }

    @Override
    public void initImmersionBar() {
        // White status bar with dark icons, and the content is laid out to fit around the system
        // windows.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }
}
