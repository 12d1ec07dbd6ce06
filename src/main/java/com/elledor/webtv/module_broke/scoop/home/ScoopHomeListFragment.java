/*
 * Shows a paged list of scoop items in a RecyclerView inside a pull-to-refresh layout with a
 * loading mask; when listType is -1 it also adds a header whose ViewFlipper rotates recent
 * broadcast entries. initView builds the adapter chain and asks the presenter for the first page,
 * and the presenter calls back showScoops, showResult or showBroadcasts. scoopList backs the
 * adapter, and lastId is the paging cursor sent with every page request: it is reset to 0 by
 * refresh and reload and kept for load-more. Voice playback is paused and videos are released
 * whenever the page is hidden or paused, and an event-bus subscription keeps attention state in
 * sync.
 */
package com.elledor.webtv.module_broke.scoop.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.broke.ScoopBroadcastBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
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
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 爆料列表
 */
@SuppressLint("NonConstantResourceId")
public class ScoopHomeListFragment extends BaseFragment implements ScoopHomeListContract.ScoopHomeListView {

    // 正在加载视图
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    // 内容列表
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    // 刷新控件
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    // 滚动播报视图
    private ViewFlipper viewFlipper;
    // 列表适配器
    private MultiItemTypeAdapter<ScoopListBean> adapter;
    // 头部包裹的适配器
    private HeaderAndFooterWrapper<ScoopListBean> adapterWrapper;
    // 空视图包裹的适配器
    private EmptyWrapper<ScoopListBean> emptyWrapper;
    // 无图片类型的itemView
    private ScoopNoPhotoViewDelegete noPhotoViewDelegate;
    // 带图片类型的itemView
    private ScoopPhotoViewDelegete photoViewDelegate;
    // 音频类型的itemView
    private ScoopRadioViewDelegete radioViewDelegate;
    // 视频类型的itemView
    private ScoopVideoViewDelegete videoViewDelegate;


    // 列表类型（-1：带播报头部的列表，其他值：板块id）
    private int listType;
    // 本地数据
    private List<ScoopListBean> scoopList = new ArrayList<>();
    // 上次请求中，返回数据中最后一条数据的id
    private int lastId = 0;
    // presenter
    private ScoopHomeListPresenter presenter;

    /**
     * Stores the type both in the field and in the arguments, so initView can read it back from
     * the arguments when the fragment is recreated from them.
     */
    public static ScoopHomeListFragment newInstance(int type) {
        ScoopHomeListFragment fragment = new ScoopHomeListFragment();
        fragment.setListType(type);
        Bundle args = new Bundle();
        args.putInt("listType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onUserVisible() {
        ActionLogUtils.getInstance().onPageStart(getActivity(), "brokeHome");
    }

    @Override
    public void initView() {
        // A stored argument overrides the field; the field's current value is only the fallback
        // when the key is absent.
        if (getArguments() != null) {
            listType = getArguments().getInt("listType", listType);
        }
        // 注册事件总线
        BusFactory.getBus().register(this);
        // 显示正在加载视图
        loadMask.setStatus(LoadingLayout.Loading);
        // 创建presenter
        presenter = new ScoopHomeListPresenter(this);
        // 设置刷新头部
        refresh.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getContext())));
        // 设置刷新尾部
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more is on for every list type; each load-more request sends the lastId of the last
        // page received.
        refresh.setEnableLoadMore(true);
        // 设置列表管理器
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置列表分割线
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here rather than later inside the
        // decoration.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.broke_recycler_divider)));
        recycleView.addItemDecoration(divider);
        // 设置适配器
        adapter = new MultiItemTypeAdapter<>(getContext(), scoopList);
        // 设置内容类型样式
        if (listType != -1) {
            // 无图
            noPhotoViewDelegate = new ScoopNoPhotoViewDelegete(false, getActivity());
            // 图片
            photoViewDelegate = new ScoopPhotoViewDelegete(false, getActivity());
            // 音频
            radioViewDelegate = new ScoopRadioViewDelegete(false, getActivity());
            // 视频
            videoViewDelegate = new ScoopVideoViewDelegete(false, getActivity());
        } else {
            // 无图
            noPhotoViewDelegate = new ScoopNoPhotoViewDelegete(true, getActivity());
            // 图片
            photoViewDelegate = new ScoopPhotoViewDelegete(true, getActivity());
            // 音频
            radioViewDelegate = new ScoopRadioViewDelegete(true, getActivity());
            // 视频
            videoViewDelegate = new ScoopVideoViewDelegete(true, getActivity());
        }
        // All four delegates go into one adapter; the adapter picks one per item, so each item
        // should match exactly one of them.
        adapter.addItemViewDelegate(noPhotoViewDelegate);
        adapter.addItemViewDelegate(photoViewDelegate);
        adapter.addItemViewDelegate(radioViewDelegate);
        adapter.addItemViewDelegate(videoViewDelegate);

        // The header is inflated for every list type, but it reaches the screen only through the
        // wrapper added when listType is -1.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.broke_header_home_list, null);
        viewFlipper=(ViewFlipper) header.findViewById(R.id.view_flipper);
        if (listType == -1) {
            // The header sits at adapter position 0 in this case, which is why onItemClick
            // subtracts one from the position.
            adapterWrapper = new HeaderAndFooterWrapper(adapter);
            adapterWrapper.addHeaderView(header);
            // EmptyWrapper is always the outermost adapter, so the notifyDataSetChanged calls on
            // emptyWrapper refresh the whole wrapper chain.
            emptyWrapper = new EmptyWrapper(adapterWrapper);
        } else {
            emptyWrapper = new EmptyWrapper<>(adapter);
        }
        // 空视图
        emptyWrapper.setEmptyView(R.layout.layout_common_emptyview);
        // Setting the adapter before the request is sent means the view is ready when the
        // presenter calls back.
        recycleView.setAdapter(emptyWrapper);
        // 加载数据
        String userName = CommonUtils.getInstance().getUserName();
        // lastId is 0 here, so the model treats the reply as a fresh load and showScoops clears
        // the list; a listType of -1 becomes "-1", which makes the model leave out plateId.
        presenter.loadScoopPage(userName, listType + "", lastId + "");

        // Broadcasts are fetched only for the list that shows the broadcast header.
        if (listType == -1)
            presenter.refresh();
    }


    @Override
    @SuppressLint("InflateParams")
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.broke_fragment_home_list, null);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showBroadcasts(List<ScoopBroadcastBean> broadcasts) {
        // A null list, which the model sends on error, or an empty list leaves the current flipper
        // children and flipping as they were.
        if (broadcasts != null && broadcasts.size() > 0) {
            viewFlipper.removeAllViews();
            for (int i = 0; i < broadcasts.size(); i++) {
                View view = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.broke_item_viewflipper, null);
                TextView title = view.findViewById(R.id.title);
                TextView author =view.findViewById(R.id.author);
                author.setText(broadcasts.get(i).getDepName());
                title.setText("回复了“" + broadcasts.get(i).getBrokeNewsTitle() + "”");
                // Each listener reads its broadcast through this per-iteration copy of the loop
                // index.
                int index = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",broadcasts.get(index).getBrokeNewsId()+"");
                        RouterManager.navigate("/broke/detail", bundle);
                    }
                });
                viewFlipper.addView(view);
            }
            // Each entry stays on screen for 2000 ms before the flipper moves to the next one.
            viewFlipper.setFlipInterval(2000);
            viewFlipper.startFlipping();
        }
    }

    @Override
    public void showResult(String result, boolean isLoadMore) {
        // A failed load-more only ends the footer and shows a toast, keeping the list; a failed
        // first load or refresh switches the mask to its error state with a retry button.
        if (isLoadMore) {
            // 结束加载更多
            refresh.finishLoadMore();
            showToast(result);
        } else {
            // 结束刷新
            refresh.finishRefresh();
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(result);
        }
    }

    @Override
    public void showScoops(List<ScoopListBean> scoops, boolean isLoadMore) {
        // Any successful reply, even an empty one, hides the mask; an empty list is then shown by
        // the EmptyWrapper.
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        if (isLoadMore) {
            // 结束加载更多
            refresh.finishLoadMore();
        } else {
            // 结束刷新
            refresh.finishRefresh();
            // A refresh replaces the list, while a load-more appends to it.
            scoopList.clear();
        }
        scoopList.addAll(scoops);
        // An empty page leaves lastId unchanged, so the next load-more sends the same cursor
        // again.
        if (!scoops.isEmpty()) {
            // The cursor comes from the last item of the newest page; for example, if a page ends
            // with id 57, the next load-more sends "57".
            lastId = scoops.get(scoops.size() - 1).getBrokeNews().getId();
        }
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void onUserInvisible() {
        ActionLogUtils.getInstance().onPageEnd(getActivity(), "brokeHome");
        // Any running video is released when the page is hidden.
        GSYVideoManager.releaseAllVideos();
        MediaManager mediaManager = MediaManager.getInstance();
        // Pausing resets the current play button, stopping its animation and showing the clip's
        // audio duration instead of the progress.
        if (mediaManager.isPlaying()) {
            mediaManager.pause();
            mediaManager.getCurrentButton().stopAnimation();
            mediaManager.getCurrentButton().setContent(mediaManager.getCurrentBean().getBrokeNews().getAudioDuration());
        }
    }

    @Override
    public void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor to 0 makes the model report a fresh load, so showScoops
                // clears the list instead of appending.
                lastId = 0;
                String userName = CommonUtils.getInstance().getUserName();
                presenter.loadScoopPage(userName, listType + "", lastId + "");

                if (listType == -1)
                    presenter.refresh();

                // 暂停语音播放
                MediaManager mediaManager = MediaManager.getInstance();
                if (mediaManager.isPlaying()) {
                    mediaManager.pause();
                    mediaManager.getCurrentButton().stopAnimation();
                    mediaManager.getCurrentButton().setContent(mediaManager.getCurrentBean().getBrokeNews().getAudioDuration());
                }
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载下一页数据
                String userName = CommonUtils.getInstance().getUserName();
                // The request uses the lastId set by the last page that was not empty.
                presenter.loadScoopPage(userName, listType + "", lastId + "");

            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Reload restarts from the first page, the same way a pull-to-refresh does.
                lastId=0;
                String userName = CommonUtils.getInstance().getUserName();
                presenter.loadScoopPage(userName, listType + "", lastId + "");

                if(listType==-1)
                    presenter.refresh();

            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Bundle bundle = new Bundle();
                // With the broadcast header at position 0, adapter position 1 maps to scoopList
                // index 0.
                if (listType == -1) {
                    // 列表带有头部，位置需减一
                    bundle.putString("id", scoopList.get(position - 1).getBrokeNews().getId() + "");
                } else {
                    bundle.putString("id", scoopList.get(position).getBrokeNews().getId() + "");
                }

                RouterManager.navigate("/broke/detail", bundle);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in initView, so refreshMessage stops
        // being delivered once the fragment is destroyed.
        super.onDestroy();
        // 注销事件总线
        BusFactory.getBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaManager mediaManager = MediaManager.getInstance();
        // Same pause-and-reset of the voice button as on refresh and when the page is hidden.
        if (mediaManager.isPlaying()) {
            mediaManager.pause();
            mediaManager.getCurrentButton().stopAnimation();
            mediaManager.getCurrentButton().setContent(mediaManager.getCurrentBean().getBrokeNews().getAudioDuration());
        }
        GSYVideoManager.releaseAllVideos();
        MobclickAgent.onPageEnd("内容首页");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("内容首页");
        MobclickAgent.onResume(getContext());
    }

    /**
     * 同步列表中对应爆料的关注状态
     *
     * @param event 携带已更新爆料的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(Event.refreshMessage event) {
        // Items are matched by their brokeNews id, and every match has both attention fields
        // copied, so duplicate entries stay in step.
        if (event != null) {
            ScoopListBean bean = event.getBean();
            for (int i = 0; i < scoopList.size(); i++) {
                if (scoopList.get(i).getBrokeNews().getId() == bean.getBrokeNews().getId()) {
                    scoopList.get(i).setIsAttention(bean.getIsAttention());
                    scoopList.get(i).setAttention(bean.getAttention());
                }
            }
            // The whole list is redrawn even when no item matched.
            emptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Must be called before initView to have any effect, and a listType stored in the arguments
     * still overrides it there.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public void showLoading() {

    }

    public void hideLoading() {

    }

}
