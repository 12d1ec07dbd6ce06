/*
 * Shows the current user's reward scoop posts in a pull-to-refresh list and lets them start a new
 * post. initData creates the presenter, the refresh header and footer, and a three-delegate
 * adapter over dataList, then asks for the first page. The presenter answers through the
 * ScoopMineView callbacks, which end any running refresh or load-more and switch loadMask between
 * loading, success, error and no-network states. Paging uses lastId as a cursor: refresh and retry
 * reset it to 0, and load-more sends it as it stands. setListener uses presenter and adapter, so
 * initData must run first.
 */
package com.elledor.webtv.module_broke.scoop.mine.reward;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.elledor.webtv.module_broke.scoop.home.reward.ScoopRewardNoPhotoViewDelegate;
import com.elledor.webtv.module_broke.scoop.home.reward.ScoopRewardPhotoViewDelegate;
import com.elledor.webtv.module_broke.scoop.home.reward.ScoopRewardTypePopupWindow;
import com.elledor.webtv.module_broke.scoop.home.reward.ScoopRewardVideoViewDelegate;
import com.elledor.webtv.module_broke.scoop.mine.ScoopMineContract;
import com.elledor.webtv.module_broke.scoop.mine.ScoopMinePresenter;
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

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ScoopRewardMineFragment extends BaseFragment implements ScoopMineContract.ScoopMineView {
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the id of the last item shown;
     * after a page ending with id 57, a load-more sends "57".
     */
    private int lastId = 0;
    private ScoopMinePresenter presenter;
    /**
     * Backing list shared with the adapter: showScoops clears it on refresh, appends to it on
     * load-more, then calls notifyDataSetChanged.
     */
    private List<ScoopListBean> dataList = new ArrayList<>();
    private MultiItemTypeAdapter<ScoopListBean> adapter;

    public ScoopRewardMineFragment() {
    }

    public static ScoopRewardMineFragment newInstance() {
        ScoopRewardMineFragment fragment = new ScoopRewardMineFragment();
        return fragment;
    }

    @Override
    public void initData() {
        // The mask stays in its loading state until a callback switches it to success, error or
        // no-network.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ScoopMinePresenter(this);
        //初始化刷新
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        //初始化rv
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps this same dataList reference, so edits to dataList appear after a
        // notify call.
        adapter = new MultiItemTypeAdapter<>(getContext(), dataList);
        adapter.addItemViewDelegate(new ScoopRewardNoPhotoViewDelegate(getContext()));//类型1(纯文本)
        adapter.addItemViewDelegate(new ScoopRewardPhotoViewDelegate(getContext()));//类型2(文本+多图)
        adapter.addItemViewDelegate(new ScoopRewardVideoViewDelegate(getContext()));//类型3(文本+视频)
        recycleView.setAdapter(adapter);
        //首次加载
        presenter.updateScoop(lastId + "", "2");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root layout params in the layout file are not
        // resolved against container.
        return inflater.inflate(R.layout.broke_fragment_scoop_reward_mine, null);
    }

    @Override
    public void showMessage(String message) {
        // Each failure callback finishes both refresh and load-more, so whichever gesture started
        // the request stops its indicator; finishing the idle one does nothing harmful.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(message);
    }

    @Override
    public void showLoading() {

    }

    public void hideLoading() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void showError(String errorMsg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // Unlike showMessage, this shows the no-network state, with errorMsg as its text.
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(errorMsg);
    }

    /**
     * Overrides the base toast: the mask goes into its error state with msg as its text, exactly
     * as in showMessage.
     */
    @Override
    public void showToast(String msg) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(msg);
    }

    @Override
    public void showEmpty(String tips) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // An empty result leaves the mask and the current items untouched and only shows tips
        // through the base class toast.
        super.showToast(tips);

    }

    @Override
    public void showScoops(List<ScoopListBean> lists, boolean loadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        // loadMore false means a fresh first page, so old items are dropped before the new ones
        // are added; true appends after them.
        if (loadMore) {//加载更多
            refresh.finishLoadMore();
        } else {//刷新
            refresh.finishRefresh();
            dataList.clear();
        }
        dataList.addAll(lists);
        // Requires a non-empty list, because the cursor becomes the last item's id; items with ids
        // 90, 85 and 80 set lastId to 80 for the next load-more.
        lastId = lists.get(lists.size() - 1).getBrokeNews().getId();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTitle(String title) {
        // Only ends the refresh and load-more indicators; the title itself is not shown anywhere.
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void setListener() {
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor makes the request ask for the first page again.
                lastId = 0;
                presenter.updateScoop(lastId + "", "2");

                //音视频还原
                MediaManager mediaManager = MediaManager.getInstance();
                // A refresh can replace the item that is playing, so any playing audio is stopped
                // and its button goes back to showing the item's duration.
                if (mediaManager.isPlaying()) {
                    //停止播放
                    mediaManager.stop();
                    mediaManager.getCurrentButton().stopAnimation();
                    mediaManager.getCurrentButton().setContent(mediaManager.getCurrentBean().getBrokeNews().getAudioDuration());
                }
            }
        });
        //上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Continues after the last shown item, using the cursor set by the latest
                // showScoops.
                presenter.updateScoop(lastId + "", "2");
            }
        });
        //重试
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows a loading label while the retry runs; showScoops sets the retry
                // label back.
                loadMask.setReloadButtonText("加载中...");
                lastId = 0;
                presenter.updateScoop(lastId + "", "2");
            }
        });
        //rv点击事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // position indexes dataList directly, which lines up with adapter positions
                // because the adapter is built on this list and adds no header rows. The detail
                // route receives the post id as a string under "id".
                bundle.putString("id", dataList.get(position).getBrokeNews().getId() + "");
                RouterManager.navigate("/broke/detail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick(R2.id.add_btn)
    public void onClick() {
        // A new popup is built on each tap, and both choices check login before opening the
        // editor.
        ScoopRewardTypePopupWindow popupWindow = new ScoopRewardTypePopupWindow(getActivity());
        popupWindow.setChooseListener(new ScoopRewardTypePopupWindow.ChooseInterface() {
            @Override
            public void onVideoAddClick() {
                // onError and a false result take the same path, a message and the login screen;
                // only a true result opens the editor.
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String error) {
                        showToast("尚未登录或登录已失效！");
                        RouterManager.navigateToLogin(getContext(), 0);
                    }

                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            // The video choice sends type 1 and the photo choice sends type 2 to
                            // the same add route.
                            ARouter.getInstance().build("/broke/rewardAdd")
                                    .withInt("type", 1)
                                    .navigation();
                        } else {
                            showToast("尚未登录或登录已失效！");
                            RouterManager.navigateToLogin(getContext(), 0);
                        }
                    }
                });
            }

            @Override
            public void onPhotoAddClick() {
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String error) {
                        showToast("尚未登录或登录已失效！");
                        RouterManager.navigateToLogin(getContext(), 0);
                    }

                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            ARouter.getInstance().build("/broke/rewardAdd")
                                    .withInt("type", 2)
                                    .navigation();
                        } else {
                            showToast("尚未登录或登录已失效！");
                            RouterManager.navigateToLogin(getContext(), 0);
                        }
                    }
                });
            }
        });
        popupWindow.showPopupWindow();
    }

    @Override
    public void onPause() {
        super.onPause();

        //音视频还原
        MediaManager mediaManager = MediaManager.getInstance();
        // Same audio reset as on refresh. All video players are then released, so nothing keeps
        // playing after the page leaves view.
        if (mediaManager.isPlaying()) {
            //停止播放
            mediaManager.stop();
            mediaManager.getCurrentButton().stopAnimation();
            mediaManager.getCurrentButton().setContent(mediaManager.getCurrentBean().getBrokeNews().getAudioDuration());
        }

        GSYVideoManager.releaseAllVideos();

        //友盟埋点
        MobclickAgent.onPageEnd("内容首页");
        MobclickAgent.onPause(getContext());
    }
}
