/*
 * Shows posts from followed users in a pull-to-refresh list with a floating publish button.
 * initData builds the presenter, registers on the event bus and sets up the adapter. setListener
 * then binds the listeners and checks login before the first load, so it needs initData to have
 * run first. Every load goes through the presenter with the current username and the lastId
 * cursor. The presenter answers through the view methods, where showUsers replaces or appends
 * items and advances the cursor. Event-bus messages scroll the list to the top, drop a deleted
 * post, or restart the feed from the first page.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.VerifyUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.elledor.webtv.module_circle.utils.itemview.FSFollowImageItemView;
import com.elledor.webtv.module_circle.utils.itemview.FSFollowMenuClick;
import com.elledor.webtv.module_circle.utils.itemview.FSFollowNoImageItemView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：关注用户
 */
public class FollowUserCenterFragment extends BaseFragment implements FollowUserCenterContract.FollowUserCenterView, BaseActivity.InputListener, FSFollowMenuClick {

    /**
     * These fields are filled from the inflated layout by the matching binding class, which
     * assigns them directly and so needs them public.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.user_publish)
    public TextView mUserPub;

    /**
     * adapter draws the items through its delegates, and headerFooterAdapter wraps it as the
     * adapter the RecyclerView shows.
     */
    private MultiItemTypeAdapter adapter;
    private HeaderAndFooterWrapper headerFooterAdapter;
    private List<CircleHomeBean> items;
    public HomeActivityInterface homeInterface;
    /**
     * Paging cursor: "0" asks for the first page; any other value is the id of the last item
     * received.
     */
    private String lastId = "0";
    private FollowUserCenterPresenter presenter;

    /**
     * scrollOffset adds up scrolling only in the direction that would toggle the publish button,
     * and publishVisible records whether the button is currently shown.
     */
    private int scrollOffset = 0;
    private static final int SCROLL_THRESHOLD = 10;
    private boolean publishVisible = true;

    public static FollowUserCenterFragment newInstance() {
        return new FollowUserCenterFragment();
    }

    /**
     * With a home interface set, bindListeners registers this fragment as an input listener on the
     * host; without one, that registration is skipped.
     */
    public static FollowUserCenterFragment newInstanceWithHome(HomeActivityInterface homeInterface) {
        FollowUserCenterFragment fragment = new FollowUserCenterFragment();
        fragment.setHomeInterface(homeInterface);
        return fragment;
    }

    public void setHomeInterface(HomeActivityInterface homeInterface) {
        this.homeInterface = homeInterface;
    }

    @Override
    public void showUsers(List<CircleHomeBean> userBeans) {
        // Stops both the refresh and load-more spinners, whichever one started the request, and
        // switches the mask to the list.
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // If lastId is still "0", this answer is a first page and replaces the list; otherwise it
        // is appended. The check has to come before lastId is advanced below.
        if ("0".equals(lastId)) {
            items.clear();
            items.addAll(userBeans);
        } else {
            items.addAll(userBeans);
        }
        // The cursor moves to the last received item's id: items with ids 42, 37 and 31 set lastId
        // to "31". An empty page leaves lastId unchanged, so the next load-more asks from the same
        // point.
        if (userBeans != null && userBeans.size() > 0) {
            lastId = userBeans.get(userBeans.size() - 1).getId() + "";
        }
        // Both adapters are notified because the RecyclerView is attached to the wrapper, not to
        // the inner adapter.
        adapter.notifyDataSetChanged();
        headerFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // The presenter must exist before listeners can fire. Registering on the bus enables the
        // @Subscribe handlers below, and onDestroy undoes it.
        presenter = new FollowUserCenterPresenter(this);
        BusFactory.getBus().register(this);
        initViews();
    }

    private void bindListeners() {
        if (homeInterface != null) {
            homeInterface.addInputListener(this);
        }
        // Opens the detail route with the clicked item's id. position indexes items directly,
        // which holds because no header or footer is added to the wrapper in this class.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", items.get(position).getId() + "");
                RouterManager.navigate("/circle/follow_detail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Pulling down resets the cursor to the first page; pulling up continues from lastId.
        refresh.setOnRefreshListener(refreshLayout -> refreshFirstPage(refreshLayout));
        refresh.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        loadMask.setOnReloadListener(view -> onRetryClick(view));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button hides after more than 10 px of downward scroll while visible, and
                // shows after more than 20 px of upward scroll while hidden. Example: while
                // visible, scrolls with dy 6 and 6 bring the offset to 12. The next callback then
                // hides the button and resets the offset to 0.
                if (scrollOffset > SCROLL_THRESHOLD) {
                    if (publishVisible) {
                        publishVisible = false;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mUserPub.getLayoutParams();
                        int extraHeight = layoutParams.bottomMargin;
                        // Moving the button by its height plus its bottom margin takes it fully
                        // past the bottom edge.
                        mUserPub.animate().translationY(mUserPub.getHeight() + extraHeight).setInterpolator(new AccelerateInterpolator(3));
                        scrollOffset = 0;
                    }
                } else if (scrollOffset < -SCROLL_THRESHOLD * 2) {
                    if (!publishVisible) {
                        publishVisible = true;
                        mUserPub.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
                        scrollOffset = 0;
                    }
                }

                // Only movement toward a state change is counted: downward while visible, upward
                // while hidden. Scrolling the other way is ignored, not subtracted.
                if (publishVisible && dy > 0 || !publishVisible && dy < 0) {
                    scrollOffset += dy;
                }
            }
        });

        mUserPub.setOnClickListener(view -> onPublishClick(view));
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // The loading mask stays up until the first result or status arrives. items must exist
        // before the adapter is built, because the adapter keeps this same list, so later clear
        // and addAll calls are what it renders.
        loadMask.setStatus(LoadingLayout.Loading);
        items = new ArrayList<>();
        refresh.setEnableLoadMore(true);
        MaterialHeader header = new MaterialHeader(getContext());
        refresh.setRefreshHeader(header);// 设置Header为 谷歌旋转样式
        ClassicsFooter footer = new ClassicsFooter(getContext());
        refresh.setRefreshFooter(footer);
        DividerItemDecoration hdivider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        hdivider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_follow_recycleview_divider));
        recyclerView.addItemDecoration(hdivider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each delegate decides which items it draws. Both receive the same flag and this fragment
        // as the target for menu clicks.
        adapter = new MultiItemTypeAdapter<>(getContext(), items);
        adapter.addItemViewDelegate(new FSFollowImageItemView(getActivity(), true, this));
        adapter.addItemViewDelegate(new FSFollowNoImageItemView(getActivity(), true, this));
        headerFooterAdapter = new HeaderAndFooterWrapper<>(adapter);
        recyclerView.setAdapter(headerFooterAdapter);
    }

    private void refreshFirstPage(RefreshLayout refreshLayout) {
        lastId = "0";
        presenter.loadFollowing(CommonUtils.getInstance().getUserName(), lastId);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        presenter.loadFollowing(CommonUtils.getInstance().getUserName(), lastId);
    }

    /**
     * A retry restarts from the first page, but only after the login check. Both a check error and
     * a logged-out user end on the empty mask with a message.
     */
    private void onRetryClick(View view) {
        loadMask.setReloadButtonText("加载中...");
        lastId = "0";
        CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onError(String msg) {
                loadMask.setStatus(LoadingLayout.Empty);
                loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                loadMask.setEmptyText(msg);
                refresh.finishRefresh();
            }

            @Override
            public void onResult(boolean isLogin) {
                if (isLogin) {
                    presenter.loadFollowing(CommonUtils.getInstance().getUserName(), lastId);
                } else {
                    loadMask.setStatus(LoadingLayout.Empty);
                    loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                    loadMask.setEmptyText("尚未登录，快去登录吧！");
                    refresh.finishRefresh();
                }
            }
        });
    }


    /**
     * Shows a loading dialog while VerifyUtils runs its check. On success it opens the publish
     * screen; on failure it shows the returned message as a toast.
     */
    private void onPublishClick(View view) {
        showLoading();
        VerifyUtils.verify(new VerifyUtils.VerifyCallBack() {
            @Override
            public void onFail(String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                RouterManager.navigate("/circle/fsPublish");
            }
        });
    }

    /**
     * 检查登录状态并加载关注列表
     */
    private void checkLoginAndLoad() {
        // Loads with the current lastId rather than resetting it, so callers that need the first
        // page set lastId to "0" first, as refreshFollowNum does. On the first load the field
        // initializer already gives "0".
        CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onError(String msg) {
                loadMask.setStatus(LoadingLayout.Empty);
                loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                loadMask.setEmptyText(msg);
                refresh.finishRefresh();
            }

            @Override
            public void onResult(boolean isLogin) {
                if (isLogin) {
                    presenter.loadFollowing(CommonUtils.getInstance().getUserName(), lastId);
                } else {
                    loadMask.setStatus(LoadingLayout.Empty);
                    loadMask.setEmptyImage(R.drawable.circle_friend_empty);
                    loadMask.setEmptyText("尚未登录，快去登录吧！");
                    refresh.finishRefresh();
                    // When the user is logged out, the bare adapter is attached in place of the
                    // wrapper that initViews set.
                    recyclerView.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.circle_fs_fragment_follow_user, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backToTop(Event.backToTopEvent event){
        if (event!=null){
            // Reacts only to back-to-top events whose index is 2, and jumps to the first position
            // without animation.
            if (event.getIndex()==2){
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void showNetworkError(String message) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setNoNetworkText(message);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showEmpty(String message) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setEmptyImage(R.drawable.circle_friend_empty);
        loadMask.setEmptyText(message);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    /**
     * Handled the same way as showNetworkError, on the mask's no-network page.
     */
    @Override
    public void showLoadError(String message) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setNoNetworkText(message);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void setListener() {
        bindListeners();
        checkLoginAndLoad();
    }

    /**
     * Unlike the two methods above, this one uses the mask's error page instead of its no-network
     * page.
     */
    @Override
    public void showFailure(String message) {
        loadMask.setReloadButtonText("点击重试~~");
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setErrorText(message);
        loadMask.setStatus(LoadingLayout.Error);
    }

    /**
     * Also stops the spinners, so a load that ends in a toast does not leave them running.
     */
    @Override
    public void showToast(String message) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        Toasty.normal(getContext(), message).show();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Removes the bus registration from initData and the input listener from bindListeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
        if (homeInterface != null) {
            homeInterface.removeInputListener(this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.circleRefresh event) {
        // Removes items whose id matches the event's id, comparing ids with ==. It notifies
        // whichever adapter the RecyclerView currently holds, wrapped or bare.
        if (event == null || items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == event.getId()) {
                items.remove(i);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollowNum(Event.FollowHomeRefresh event) {
        // Restarts the feed from the first page after the login check.
        lastId = "0";
        checkLoginAndLoad();
    }


    /**
     * Only stops the spinners; the message is not shown.
     */
    @Override
    public void finishRefresh(String message) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void showTip(String message) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Whenever the fragment stops being visible to the user, all videos managed by
        // GSYVideoManager are released.
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    public void onEmptyList() {

    }

    @Override
    public void onUnfollow(CircleHomeBean item) {

    }

    public void onDataChanged() {

    }

    public void onLoginSuccess() {

    }

    public void onLogout() {

    }

    public void onFollowChanged() {

    }
}
