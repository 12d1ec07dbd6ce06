/*
 * Shows one paged list of the current user's scoop items and loads it through ScoopMinePresenter,
 * which calls back into the view methods here with the server's reply. A type of 1 sends
 * updateScoop with brokeType "1"; any other type sends deleteScoop. lastId is the paging cursor
 * shared by the refresh, load-more and reload listeners. It is reset to 0 for a first page and set
 * to the last shown item's id after each successful load. setListener relies on the adapter and
 * presenter that initView has already created.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.elledor.webtv.module_broke.scoop.itemview.ScoopNoPhotoViewDelegete;
import com.elledor.webtv.module_broke.scoop.itemview.ScoopPhotoViewDelegete;
import com.elledor.webtv.module_broke.scoop.itemview.ScoopRadioViewDelegete;
import com.elledor.webtv.module_broke.scoop.itemview.ScoopVideoViewDelegete;
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 爆料首页--我发出的|我关注的
 */
public class ScoopMineFragment extends BaseFragment implements ScoopMineContract.ScoopMineView {
    @BindView(R2.id.recycle_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    private ScoopNoPhotoViewDelegete noPhotoDelegate;
    private ScoopPhotoViewDelegete photoDelegate;
    private ScoopRadioViewDelegete radioDelegate;
    private ScoopVideoViewDelegete videoDelegate;

    private MultiItemTypeAdapter<ScoopListBean> adapter;

    private ScoopMinePresenter presenter;

    /**
     * Cursor sent as brokeId. A value of 0 marks a first-page request, whose result the model
     * hands back as a replacement for the list; any other value makes the result be appended.
     */
    private int lastId = 0;
    private int type; //1：我发出的爆料，2：我关注的爆料

    /**
     * Backing list shared with the adapter by reference; showScoops changes it in place and then
     * notifies, so assigning a new list here would detach it from the adapter.
     */
    private List<ScoopListBean> items = new ArrayList<>();

    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * type is kept in a field and in the fragment arguments, so an instance created without
     * this factory keeps 0 and takes the type-2 request path.
     */
    public static ScoopMineFragment newInstance(int type) {
        ScoopMineFragment fragment = new ScoopMineFragment();
        fragment.setType(type);
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // A "type" argument overrides the field; without one the field keeps whatever setType
            // stored.
            type = getArguments().getInt("type", type);
        }
        // The mask stays in Loading until one of the view callbacks below switches it to Success,
        // Error, Empty or No_Network.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ScoopMinePresenter(this);
        // requireNonNull throws if the fragment has no context at this point.
        refresh.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getContext())));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);

        //初始化recycle
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.broke_recycler_divider)));
        recyclerView.addItemDecoration(itemDecoration);

        // The adapter asks each registered delegate which items it renders and uses that
        // delegate's layout for them.
        adapter = new MultiItemTypeAdapter<>(getContext(), items);
        noPhotoDelegate = new ScoopNoPhotoViewDelegete(true, getActivity());
        photoDelegate = new ScoopPhotoViewDelegete(true, getActivity());
        radioDelegate = new ScoopRadioViewDelegete(true, getActivity());
        videoDelegate = new ScoopVideoViewDelegete(true, getActivity());

        adapter.addItemViewDelegate(noPhotoDelegate);
        adapter.addItemViewDelegate(photoDelegate);
        adapter.addItemViewDelegate(radioDelegate);
        adapter.addItemViewDelegate(videoDelegate);

        recyclerView.setAdapter(adapter);

        // The first request goes out with lastId 0, so its result replaces the still empty list.
        if (type ==1){
            presenter.updateScoop(lastId+"","1");
        }else {
            presenter.deleteScoop(lastId+"");
        }

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.broke_fragment_scoop_mine_list, container, false);
    }


    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    @Override
    public void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor makes the model treat the reply as a first page, so
                // showScoops clears items before adding.
                lastId = 0;
                if (type ==1){
                    presenter.updateScoop(lastId+"","1");
                }else {
                    presenter.deleteScoop(lastId+"");
                }
                // Stops any playing audio, halts the current button's animation and resets its
                // text to the clip's duration.
                MediaManager mediaManager = MediaManager.getInstance();
                if (mediaManager.isPlaying()) {
                    mediaManager.stop();
                    mediaManager.getCurrentButton().stopAnimation();
                    mediaManager.getCurrentButton().setContent(mediaManager.getCurrentBean().getBrokeNews().getAudioDuration());
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // lastId is kept, so the request continues from the last item shown and the model
                // reports the result as a load-more.
                if (type ==1){
                    presenter.updateScoop(lastId+"","1");
                }else {
                    presenter.deleteScoop(lastId+"");
                }

            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows loading text while the first page is fetched again.
                loadMask.setReloadButtonText("加载中...");
                lastId = 0;
                if (type ==1){
                    presenter.updateScoop(lastId+"","1");
                }else {
                    presenter.deleteScoop(lastId+"");
                }
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // position indexes items directly, which works only while items and the adapter
                // stay in step.
                bundle.putString("id",items.get(position).getBrokeNews().getId()+"");
                RouterManager.navigate("/broke/detail",bundle);
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Reached through loadScoops(4) when a first-page request fails with a code other than 202. It
     * stops both indicators and shows the error mask.
     */
    @Override
    public void showMessage(String message) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(message);
    }

    @Override
    public void showScoops(List<ScoopListBean> scoopListBeans, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            items.clear();
        }
        items.addAll(scoopListBeans);
        lastId = scoopListBeans.get(scoopListBeans.size() - 1).getBrokeNews().getId();
        adapter.notifyDataSetChanged();
    }

    /**
     * Reached through loadScoops(1) and loadScoops(5). With no items shown, it uses this class's
     * showToast and the Empty mask; otherwise it calls BaseFragment's showToast and leaves the
     * list visible.
     */
    @Override
    public void showEmpty(String message) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        if (items.isEmpty()) {
            showToast(message);
        } else {
            super.showToast(message);

        }
    }

    /**
     * Reached through loadScoops(0); switches the mask to its No_Network state and shows the
     * message there.
     */
    @Override
    public void showError(String message) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(message);
    }

    /**
     * This override does not toast: it stops both indicators and shows the Empty mask. It is
     * reached through loadScoops(2) on an empty first page and from showEmpty.
     */
    @Override
    public void showToast(String message) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setEmptyText(message);
    }

    /**
     * Reached through loadScoops(3) with "no more"; it only stops the indicators and keeps the
     * list and mask as they are.
     */
    @Override
    public void showTitle(String message) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停时释放正在播放的音频和视频
        MediaManager mediaManager = MediaManager.getInstance();
        // MediaManager's current button and bean are read only while it reports playing.
        if (mediaManager.isPlaying()) {
            mediaManager.stop();
            mediaManager.getCurrentButton().stopAnimation();
            mediaManager.getCurrentButton().setContent(mediaManager.getCurrentBean().getBrokeNews().getAudioDuration());
        }
        // Runs whether or not audio was playing.
        GSYVideoManager.releaseAllVideos();
    }
}
