/*
 * Shows a pull-to-refresh, load-more list of mixed lives and acts as the view for
 * MixLiveListPresenter. Requests carry lastId and liveType. Refresh, reload and first visibility
 * reset lastId to "0", and load-more continues from the id of the last item shown. The presenter
 * routes each reply to one of showList, showError, showFailure, showNoNetwork, onLoadMoreFailed or
 * showToast, and each of these closes the pending refresh or load-more so its spinner stops. items
 * is the adapter's own list, so it is edited in place and followed by notifyDataSetChanged.
 */
package com.elledor.webtv.module_live.teletext.mixlive;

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
import com.elledor.webtv.commonlib.entity.live.MixListBean;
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
 * Mixed live list of one type ("" all, "1" and "2" the menus' kinds). Paged by the last id shown;
 * a tap opens the video page for type 1 and the radio page otherwise.
 */
public class MixLiveListFragment extends BaseFragment implements MixLiveListContract.MixLiveView {
    private RelativeLayout titleLayout;
    private ImageButton backBtn;
    private TextView title;
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;
    private LoadingLayout loadMask;

    private MixLiveListPresenter presenter;
    private CommonAdapter<MixListBean> adapter;
    private List<MixListBean> items = new ArrayList<>();
    private String lastId = "0";
    private String titleText;
    /**
     * Kept both in this field and in the fragment arguments; initView reads it back from the
     * arguments when the field is null.
     */
    private String liveType;
    private boolean showBack;

    public static MixLiveListFragment newInstance(String title, String type) {
        MixLiveListFragment fragment = new MixLiveListFragment();
        fragment.titleText = title;
        // A null type is stored as "", so no request ever sends a null type.
        fragment.liveType = type == null ? "" : type;
        Bundle args = new Bundle();
        // Saved in the arguments because a fragment the system recreates comes back through the
        // no-argument constructor with its fields unset.
        args.putString("liveType", fragment.liveType);
        fragment.setArguments(args);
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
        // After such a recreation liveType is null while the arguments still hold it, so it is
        // restored here before any request uses it.
        if (liveType == null && getArguments() != null) {
            liveType = getArguments().getString("liveType");
        }
        View root = getView();
        titleLayout = root.findViewById(R.id.title_layout);
        backBtn = root.findViewById(R.id.back_btn);
        title = root.findViewById(R.id.title);
        refresh = root.findViewById(R.id.refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
        loadMask = root.findViewById(R.id.load_mask);

        presenter = new MixLiveListPresenter(this);
        loadMask.setStatus(LoadingLayout.Loading);
        // The title bar hides only when there is neither a title nor a back button. For example, a
        // null titleText with showBack false gives GONE.
        titleLayout.setVisibility(StringUtils.isEmpty(titleText) && !showBack ? View.GONE : View.VISIBLE);
        title.setText(titleText);
        backBtn.setVisibility(showBack ? View.VISIBLE : View.GONE);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this same items list, so rows change by editing items and then
        // notifying the adapter.
        adapter = new CommonAdapter<MixListBean>(getContext(), R.layout.live_item_fushun_list, items) {
            @Override
            public void convert(ViewHolder holder, MixListBean item, int position) {
                holder.setText(R.id.title, item.getName());
                ImageView cover = holder.getView(R.id.cover);
                Glide.with(MixLiveListFragment.this).load(item.getCoverImg())
                        .apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
                holder.setText(R.id.scan_num, StringUtils.formatCount(item.getHits()) + "人看过");
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstUserVisible() {
        lastId = "0";
        presenter.loadMixList(lastId, liveType);
    }

    @Override
    public void setListener() {
        // Finishes the hosting activity; the back button is only visible when showBack is set.
        backBtn.setOnClickListener(v -> getActivity().finish());
        loadMask.setOnReloadListener(v -> {
            // The reload button shows a loading label until a first-page result sets the retry
            // label back.
            loadMask.setReloadButtonText("加载中...");
            lastId = "0";
            presenter.loadMixList(lastId, liveType);
        });
        refresh.setOnRefreshListener(refreshLayout -> {
            lastId = "0";
            presenter.loadMixList(lastId, liveType);
        });
        // Load-more keeps lastId, so it continues after the last item shown.
        refresh.setOnLoadMoreListener(refreshLayout -> presenter.loadMixList(lastId, liveType));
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
    public void showList(List<MixListBean> beans, boolean isShowMore) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        // Sets the cursor for the next load-more; for example, items with ids 30, 27 and 25 leave
        // lastId as "25".
        lastId = "" + beans.get(beans.size() - 1).getId();
        // A first page clears the list before adding; a load-more page is appended.
        if (isShowMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            items.clear();
        }
        items.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // The presenter sends here a first-page failure with any code other than a network error.
        // So this closes the refresh and covers the whole list with the error mask.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(msg);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showFailure(String msg) {
        // The presenter uses this for an empty first page, so the mask switches to its empty state
        // with the given text.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setEmptyText(msg);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void onLoadMoreFailed(String msg) {
        // Rows already shown stay; only the load-more footer closes, and the message appears as a
        // toast.
        refresh.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void showNoNetwork(String msg) {
        // Reached for a first-page failure whose code is ApiException.NETWORK_ERROR.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setNoNetworkText(msg);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showToast(String msg) {
        // The presenter calls this for an empty load-more page, so the pending load-more is closed
        // here as well.
        super.showToast(msg);
        refresh.finishLoadMore();
    }
}
