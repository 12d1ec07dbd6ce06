/*
 * Shows a paged, pull-to-refresh list of circle posts, either for the home page or, through
 * newInstanceForTopic, for one tag. Pages are keyed by lastId, the id of the last post loaded, and
 * "0" asks for a first page. showMoments appends rows and advances lastId, while refresh, retry
 * and login changes reset it. EventBus events keep like counts and deletions in step with the
 * list; registration happens in initView and ends in onDestroyView. The presenter does the loading
 * and answers through the CircleMomentView callbacks.
 */
package com.elledor.webtv.module_circle.circle.moment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.circle.home.CircleHomeFragment;
import com.elledor.webtv.module_circle.utils.itemview.ItemPictureView;
import com.elledor.webtv.module_circle.utils.itemview.ItemTextView;
import com.elledor.webtv.module_circle.utils.itemview.ItemVideoView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子最新动态列表（圈子首页第一页；circleId不为空时只列该圈子的动态）
 */
public class CircleMomentFragment extends BaseFragment implements CircleMomentContract.CircleMomentView {

    /** 下拉刷新时通知宿主（圈子首页借此刷新话题） */
    public interface RefreshCallback {
        void onRefresh();
    }

    /**
     * Stays empty unless a subclass sets it; it is passed to every loadMoments call.
     */
    protected String circleId = "";
    /**
     * Set only by newInstanceForTopic, where null becomes "". It is handed to the presenter once,
     * in initView.
     */
    protected String tagId = "";
    private CircleHomeFragment parentFragment;
    private HomeActivityInterface homeInterface;
    private RefreshCallback refreshCallback;

    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;
    private CircleMomentPresenter presenter;
    /**
     * The adapter renders this list directly. Every change is made on the main thread and followed
     * by a notify call.
     */
    private final List<CircleHomeBean> moments = new ArrayList<>();
    private MultiItemTypeAdapter<CircleHomeBean> adapter;
    /** 上一页最后一条动态的id，"0"为第一页 */
    private String lastId = "0";

    public static CircleMomentFragment newInstance(CircleHomeFragment parentFragment, HomeActivityInterface homeInterface) {
        CircleMomentFragment fragment = new CircleMomentFragment();
        fragment.parentFragment = parentFragment;
        fragment.homeInterface = homeInterface;
        return fragment;
    }

    /** 话题详情页用：只列该话题下的动态 */
    public static CircleMomentFragment newInstanceForTopic(String tagId) {
        CircleMomentFragment fragment = new CircleMomentFragment();
        fragment.tagId = tagId == null ? "" : tagId;
        return fragment;
    }

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.circle_fragment_circle_moment, container, false);
    }

    @Override
    public void initView() {
        // Relies on the view from createView being in place already; getView() returns null
        // otherwise.
        View root = getView();
        loadMask = root.findViewById(R.id.load_mask);
        refresh = root.findViewById(R.id.refresh);
        recyclerView = root.findViewById(R.id.recyclerView);
        presenter = new CircleMomentPresenter(this);
        // tagId must be set before this point, which is why newInstanceForTopic assigns it when
        // the fragment is created.
        presenter.setTagId(tagId);
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so initView must not run again without that call.
        BusFactory.getBus().register(this);

        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_recycleview_divider));
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps a reference to moments, so rows change by editing that list and
        // notifying. Picture, text and video delegates each render their own kind of post.
        adapter = new MultiItemTypeAdapter<>(getContext(), moments);
        adapter.addItemViewDelegate(new ItemPictureView(getActivity(), false));
        adapter.addItemViewDelegate(new ItemTextView(getActivity(), false));
        adapter.addItemViewDelegate(new ItemVideoView(getActivity(), false));
        recyclerView.setAdapter(adapter);
        // The loading mask stays up until the first result, empty answer or failure replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void initData() {
        // The first load always starts from page "0".
        lastId = "0";
        presenter.loadMoments(circleId, lastId);
    }

    @Override
    public void setListener() {
        // Refresh resets the cursor and lets the presenter reload. The host's callback runs
        // afterwards so it can refresh its own content.
        refresh.setOnRefreshListener(refreshLayout -> {
            lastId = "0";
            presenter.onRefresh();
            if (refreshCallback != null) {
                refreshCallback.onRefresh();
            }
        });
        // Load-more continues from the current lastId, the last post already shown.
        refresh.setOnLoadMoreListener(refreshLayout -> presenter.loadMoments(circleId, lastId));
        // Retry from the error screen restarts at the first page. The button reads "loading" until
        // showMoments or showLoadFailed resets its text.
        loadMask.setOnReloadListener(view -> {
            loadMask.setReloadButtonText("加载中...");
            lastId = "0";
            presenter.loadMoments(circleId, lastId);
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The numeric id is turned into a string because the detail screen reads its "id"
                // extra with getString.
                bundle.putString("id", "" + moments.get(position).getId());
                RouterManager.navigate("/circle/detail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void showMoments(List<CircleHomeBean> list, boolean isRefresh) {
        // Both spinners are stopped whichever gesture started the load.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        // A refresh clears the old rows first, so the new first page replaces them.
        if (isRefresh) {
            moments.clear();
        }
        // An empty or null page keeps lastId unchanged. After posts 30, 29 and 28 arrive, lastId
        // is "28", and the next load-more asks for posts after 28.
        if (list != null && list.size() > 0) {
            moments.addAll(list);
            lastId = list.get(list.size() - 1).getId() + "";
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailed(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // With nothing on screen, the error fills the page with a retry button. Otherwise the rows
        // stay and only a toast appears.
        if (moments.isEmpty()) {
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setErrorText(message);
            loadMask.setStatus(LoadingLayout.Error);
        } else {
            showToast(message);
        }
    }

    @Override
    public void showToast(String message) {
        dismissLoading();
        // Callbacks can arrive after the fragment is detached, when there is no context to show a
        // toast in.
        if (getContext() != null) {
            Toasty.normal(getContext(), message).show();
        }
    }

    @Override
    public void showEmptyMessage(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // An empty answer also removes rows shown earlier.
        moments.clear();
        adapter.notifyDataSetChanged();
        loadMask.setEmptyText(message);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showPraiseResult(String message) {
        showToast(message);
    }

    @Override
    public void showDeleteResult(String message) {
        showToast(message);
    }

    @Override
    public void showCoinReward(CoinBean coinBean) {
        showToast("获得" + coinBean.getCoin() + "融币！");
    }

    @Override
    public void showCommentResult(String message) {
        showToast(message);
    }

    @Override
    public void updatePraiseState(int position, String fabulous, int fabulousCount) {
        // Positions outside the list are ignored, for example when a refresh has shortened the
        // list before the reply arrives.
        if (position >= 0 && position < moments.size()) {
            // fabulous counts as liked only for "1" or "true"; any other value, including null,
            // means not liked.
            moments.get(position).setLove("1".equals(fabulous) || "true".equals(fabulous));
            moments.get(position).setLoveCount(fabulousCount);
            adapter.notifyItemChanged(position);
        }
    }

    /** 详情页点赞或取消后同步计数 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseMessage(Event.praiseRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Every entry with the matching id is updated. Type 1 means liked and adds one; any other
        // type subtracts one. For example, a count of 5 with type 1 becomes 6 and the post is
        // marked liked.
        for (int i = 0; i < moments.size(); i++) {
            CircleHomeBean bean = moments.get(i);
            if (bean.getId() == event.getId()) {
                boolean love = event.getType() == 1;
                bean.setLoveCount(bean.getLoveCount() + (love ? 1 : -1));
                bean.setLove(love);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** 详情页删除动态后移出列表 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeMoment(Event.circleRefresh event) {
        if (event == null) {
            return;
        }
        // Walks backwards so that removing an index does not skip the entry after it.
        for (int i = moments.size() - 1; i >= 0; i--) {
            if (moments.get(i).getId() == event.getId()) {
                moments.remove(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backToTop(Event.backToTopEvent event) {
        // Reacts only when the event's index is 1.
        if (event != null && event.getIndex() == 1) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChanged(Event.LoginMessage message) {
        if (message != null) {
            // Any non-null login message, whatever its content, reloads the list from the first
            // page.
            lastId = "0";
            presenter.onRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Releases every player through the shared GSYVideoManager, so playback stops wherever
            // it is running, not only in this list.
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down so that no event handler touches the adapter or
        // RecyclerView afterwards.
        BusFactory.getBus().unregister(this);
        super.onDestroyView();
    }
}
