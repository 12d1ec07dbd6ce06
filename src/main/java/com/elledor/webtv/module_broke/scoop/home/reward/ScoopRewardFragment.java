/*
 * Shows a paged list of reward scoops under a rule header, with pull-to-refresh and load-more,
 * using ScoopHomeListPresenter with the current user name and a cursor id. lastId starts at 0 for
 * a fresh load and moves to the id of the last item of each non-empty page. Refresh and retry
 * reset it to 0, while load-more reuses it. showScoops and showResult end the matching refresh or
 * load-more gesture and set the loading mask. Hiding, pausing or refreshing the page stops any
 * shared audio that is playing; hiding and pausing also release videos. Page-time events go to the
 * analytics helpers.
 */
package com.elledor.webtv.module_broke.scoop.home.reward;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.broke.ScoopBroadcastBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.elledor.webtv.module_broke.scoop.home.ScoopHomeListContract;
import com.elledor.webtv.module_broke.scoop.home.ScoopHomeListPresenter;
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ScoopRewardFragment extends BaseFragment implements ScoopHomeListContract.ScoopHomeListView {
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.back_btn)
    public ImageButton backBtn;
    @BindView(R2.id.add_btn)
    public ImageButton addBtn;
    /**
     * Not bound by annotation. It is taken from the inflated list header in initView, and
     * setListener dereferences it, so initView must run first.
     */
    public TextView ruleText;

    /**
     * Set directly by newInstance and also stored in the arguments. initView prefers the argument
     * value, which survives re-creation of the fragment through its no-argument constructor, while
     * the field does not.
     */
    private boolean backVisible;
    /**
     * The adapter holds this same list, so the list is cleared and filled in place rather than
     * replaced.
     */
    private List<ScoopListBean> items = new ArrayList<>();
    private HeaderAndFooterWrapper<ScoopListBean> headerWrapper;
    private MultiItemTypeAdapter<ScoopListBean> adapter;
    /**
     * Cursor sent as a string with each load; 0 requests the first page.
     */
    private int lastId = 0;
    private ScoopHomeListPresenter presenter;

    public static ScoopRewardFragment newInstance(boolean backVisible) {
        ScoopRewardFragment fragment = new ScoopRewardFragment();
        fragment.setBackVisible(backVisible);
        Bundle args = new Bundle();
        args.putBoolean("backVisible", backVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.broke_fragment_home_reward, null);
    }

    @Override
    public void onUserVisible() {
        ActionLogUtils.getInstance().onPageStart(getActivity(), "brokeHome");
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // Falls back to the current field value when the key is absent.
            backVisible = getArguments().getBoolean("backVisible", backVisible);
        }
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ScoopHomeListPresenter(this);

        if (backVisible) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
        }

        // 设置SmartRefreshLayout
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);


        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiItemTypeAdapter<>(getContext(), items);
        adapter.addItemViewDelegate(new ScoopRewardNoPhotoViewDelegate(getContext()));
        adapter.addItemViewDelegate(new ScoopRewardPhotoViewDelegate(getContext()));
        adapter.addItemViewDelegate(new ScoopRewardVideoViewDelegate(getContext()));

        View header = LayoutInflater.from(getContext()).inflate(R.layout.broke_header_home_reward,null);
        ruleText = header.findViewById(R.id.reward_rule);

        // The header wrapper shifts every list position by one, which is why item clicks read
        // position - 1.
        headerWrapper = new HeaderAndFooterWrapper<>(adapter);
        headerWrapper.addHeaderView(header);
        recycleView.setAdapter(headerWrapper);

        String userName = CommonUtils.getInstance().getUserName();
        // The initial load uses cursor 0. Results come back through showScoops or showResult.
        presenter.loadScoops(userName, lastId + "");
    }

    @Override
    public void showBroadcasts(List<ScoopBroadcastBean> broadcasts) {

    }

    @Override
    public void showResult(String msg, boolean isReload) {
        // isReload marks the load-more path: only the footer finishes and the message is shown as
        // a toast, leaving the existing items and the mask unchanged.
        if (isReload) {
            refresh.finishLoadMore();
            showToast(msg);
        } else {
            // On a fresh load, a message containing the checked substring is not treated as a
            // failure: the mask shows success and the add button appears. Any other message shows
            // the error mask with its retry text.
            if (msg.contains("暂无")) {
                refresh.finishRefresh();
                addBtn.setVisibility(View.VISIBLE);
                loadMask.setStatus(LoadingLayout.Success);
            } else {
                refresh.finishRefresh();
                loadMask.setReloadButtonText("点击重试~~");
                loadMask.setStatus(LoadingLayout.Error);
                loadMask.setErrorText(msg);
            }
        }
    }

    @Override
    public void showScoops(List<ScoopListBean> scoops, boolean isReload) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        // Load-more appends, while a fresh load clears first. For example, two pages of 10 give 20
        // items, and a refresh then leaves only the new 10.
        if (isReload) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            items.clear();
        }
        items.addAll(scoops);
        // An empty page keeps the cursor; otherwise the last item's id is the next load-more cursor.
        if (!scoops.isEmpty()) {
            // For example, if the last item of the page has id 57, the next load-more sends "57".
            lastId = scoops.get(scoops.size() - 1).getBrokeNews().getId();
        }
        // The wrapper is the adapter attached to the RecyclerView, so it is the one notified, and
        // the header row is kept in the count.
        headerWrapper.notifyDataSetChanged();
        // The add button becomes visible after any successful load, even an empty one.
        addBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @Override
    public void onUserInvisible() {
        ActionLogUtils.getInstance().onPageEnd(getActivity(), "brokeHome");
        // When the page is hidden, all videos are released and any playing audio is paused. The
        // audio's button stops animating and shows the clip duration again.
        GSYVideoManager.releaseAllVideos();
        MediaManager manager = MediaManager.getInstance();
        if (manager.isPlaying()) {
            manager.pause();
            manager.getCurrentButton().stopAnimation();
            manager.getCurrentButton().setContent(manager.getCurrentBean().getBrokeNews().getAudioDuration());
        }
    }

    @Override
    public void setListener() {
        // 设置下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from cursor 0. The old items are cleared only when showScoops
                // arrives, so they stay on screen until then.
                lastId = 0;
                String userName = CommonUtils.getInstance().getUserName();
                presenter.loadScoops(userName, lastId + "");
                // Playing audio is paused and its button reset before the reloaded list replaces
                // the items.
                MediaManager manager = MediaManager.getInstance();
                if (manager.isPlaying()) {
                    manager.pause();
                    manager.getCurrentButton().stopAnimation();
                    manager.getCurrentButton().setContent(manager.getCurrentBean().getBrokeNews().getAudioDuration());
                }
            }
        });
        // 设置上拉加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                String userName = CommonUtils.getInstance().getUserName();
                // Load-more reuses the cursor from the last non-empty page, so after an empty page
                // the next pull sends the same id again.
                presenter.loadScoops(userName, lastId + "");
            }
        });
        // 加载失败时重试
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Retry resets the cursor to 0, so its result is handled as a fresh load that
                // clears the list.
                loadMask.setReloadButtonText("加载中...");
                lastId = 0;
                String userName = CommonUtils.getInstance().getUserName();
                presenter.loadScoops(userName, lastId + "");
            }
        });
        // 设置点击item事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The header occupies position 0, so item n sits at position n + 1; for example,
                // position 1 opens items[0]. The id is sent as a string.
                bundle.putString("id", items.get(position - 1).getBrokeNews().getId() + "");
                bundle.putBoolean("isReward",true);
                RouterManager.navigate("/broke/detail",bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //跳转奖励规则页面
        ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the rule page through the in-app detail route with sharing turned off.
                ARouter.getInstance().build("/adv/advDetail")
                        .withString("url", "http://wxshare.example/ruleH5/jiangRule.html")
                        .withBoolean("hasShare",false)
                        .withString("title","“报料有奖”规则说明")
                        .navigation();
            }
        });
    }

    @OnClick({R2.id.back_btn, R2.id.add_btn})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_btn) {
            // Back closes the screen only when hosted by ScoopRewardActivity; elsewhere the click
            // does nothing.
            if (getActivity() instanceof ScoopRewardActivity) {
                ((ScoopRewardActivity) getActivity()).closeActivity();
            }
        } else if (viewId == R.id.add_btn) {
            // Adding a scoop requires login. A logged-out user gets a toast and is sent to the
            // login route.
            CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                @Override
                public void onResult(boolean isLogin) {
                    if (isLogin) {
                        ARouter.getInstance().build("/broke/rewardAdd").navigation();
                    } else {
                        showToast("尚未登录或登录已失效！");
                        RouterManager.navigateToLogin(getContext(), 0);
                    }
                }

                @Override
                public void onError(String errorMsg) {

                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Repeats the audio stop and video release from onUserInvisible on every pause, so
        // playback also stops when the whole screen leaves the foreground.
        MediaManager manager = MediaManager.getInstance();
        if (manager.isPlaying()) {
            manager.pause();
            manager.getCurrentButton().stopAnimation();
            manager.getCurrentButton().setContent(manager.getCurrentBean().getBrokeNews().getAudioDuration());
        }
        GSYVideoManager.releaseAllVideos();
        // Ends the page timing that onResume starts, then reports the pause.
        MobclickAgent.onPageEnd("内容首页");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the onPageEnd and onPause calls in onPause.
        MobclickAgent.onPageStart("内容首页");
        MobclickAgent.onResume(getContext());
    }

    public void setBackVisible(boolean backVisible) {
        this.backVisible = backVisible;
    }
}
