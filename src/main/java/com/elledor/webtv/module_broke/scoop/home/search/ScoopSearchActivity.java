/*
 * Drives the scoop search screen. The typed keyword is sent through the presenter and model to the
 * server, and the results come back through onLoadSuccess or onLoadError to fill a list that draws
 * each item with one of four item delegates. Paging uses lastId, the ID of the last item received,
 * as a cursor: 0 starts over and any other value fetches the next page. Search, pull-to-refresh,
 * load-more and the reload button all feed the same presenter call. The screen also listens for
 * attention-change events to keep items in sync, and stops audio and video playback when paused.
 */
package com.elledor.webtv.module_broke.scoop.home.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
@Route(path = "/broke/search")
public class ScoopSearchActivity extends BaseActivity implements ScoopSearchContract.ScoopSearchView {

    /**
     * These view fields are public because the binding class writes them directly by view ID; they
     * are null before binding and after unbind.
     */
    @BindView(R2.id.search_delete)
    public ImageView searchDelete;
    @BindView(R2.id.search_txt)
    public EditText searchTxt;
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    /**
     * Renders dataList directly, so every change to dataList has to be followed by a notify on
     * emptyWrapper.
     */
    private MultiItemTypeAdapter<ScoopListBean> adapter;
    private EmptyWrapper<ScoopListBean> emptyWrapper;
    private ScoopSearchPresenter presenter;
    private List<ScoopListBean> dataList = new ArrayList<>();
    private ScoopNoPhotoViewDelegete noPhotoDelegate;
    private ScoopPhotoViewDelegete photoDelegate;
    private ScoopRadioViewDelegete radioDelegate;
    private ScoopVideoViewDelegete videoDelegate;
    /**
     * Paging cursor sent as brokeId: the ID of the last item received. The model treats the string
     * "0" as a fresh search and any other value as a load-more.
     */
    private int lastId = 0;//最新加载到的文章id
    /**
     * Mirrors the edit text on every change and stays null until the user first types.
     */
    private String keyword;//关键字

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_search;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Starts in the success state so the empty list shows, not an error or loading mask,
        // before any search has run.
        loadMask.setStatus(LoadingLayout.Success);
        // Paired with the unregister in onDestroy; refreshMessage only receives events while this
        // registration holds.
        BusFactory.getBus().register(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        // The presenter builds its own model; it must exist before any listener set in setListener
        // can call search.
        presenter = new ScoopSearchPresenter(this);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull throws at once if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.broke_recycler_divider)));
        recycleView.addItemDecoration(itemDecoration);

        // The adapter holds this same dataList reference, so the clear and addAll calls in
        // onLoadSuccess change what it shows.
        adapter = new MultiItemTypeAdapter<>(this,dataList);
        noPhotoDelegate = new ScoopNoPhotoViewDelegete(true,this);
        photoDelegate = new ScoopPhotoViewDelegete(true,this);
        radioDelegate = new ScoopRadioViewDelegete(true,this);
        videoDelegate = new ScoopVideoViewDelegete(true,this);
        adapter.addItemViewDelegate(noPhotoDelegate);
        adapter.addItemViewDelegate(photoDelegate);
        adapter.addItemViewDelegate(radioDelegate);
        adapter.addItemViewDelegate(videoDelegate);
        // The RecyclerView holds the wrapper, not the inner adapter, so every refresh calls
        // notifyDataSetChanged on emptyWrapper.
        emptyWrapper = new EmptyWrapper<>(adapter);
        recycleView.setAdapter(emptyWrapper);
    }

    @Override
    public void onLoadError(String reason, boolean isLoadMore) {
        // 停止加载
        dismissLoading();
        // A load-more failure keeps the current list and only shows a toast. A first-page failure
        // replaces the screen with the error mask, which shows the reason and a retry button.
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(reason);
        } else {
            // 结束刷新动作
            refresh.finishRefresh();

            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(reason);
        }
    }

    @Override
    public void onLoadSuccess(List<ScoopListBean> newsList, boolean isLoadMore) {
        // 停止加载
        dismissLoading();
        // Restores the retry text that onReload changed to "加载中..." and clears any earlier error
        // state.
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        // A fresh search clears the list before appending, so it replaces the old results; a
        // load-more only appends.
        if (isLoadMore) {
            // 加载完结束动作
            refresh.finishLoadMore();
        } else {
            // 结束刷新动作
            refresh.finishRefresh();
            // 清除数据集
            dataList.clear();
        }
        //添加新闻
        dataList.addAll(newsList);
        // For example, a page ending with an item of ID 87 sets lastId to 87, so the next
        // load-more sends "87". An empty page leaves lastId unchanged, so the next load-more
        // resends the same cursor.
        if (!newsList.isEmpty()) {
            lastId = newsList.get(newsList.size() - 1).getBrokeNews().getId();
        }
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        // Builds its own bar with ImmersionBar.with(this) instead of using the passed instance:
        // dark status-bar icons on a white bar, with the content fitted below it.
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @Override
    public void setListener() {
        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
            }
        });

        // The keyboard search action repeats the search-button path: a non-empty keyword is
        // required, and the cursor is reset to the first page.
        searchTxt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringUtils.isNotEmpty(keyword)) {
                    showLoading();
                    lastId = 0;
                    presenter.search(lastId + "", keyword);
                } else {
                    showToast("请输入关键字");
                }
                hideSoftInput();
            }
            // Returning false does not consume the action, so the editor's default handling still
            // runs.
            return false;
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from the first page with the current keyword. It skips
                // the non-empty check and the loading dialog used by the search button.
                lastId = 0;
                presenter.search(lastId + "", keyword);

                // The list is about to be replaced, so any playing audio is stopped and its
                // button's animation and label are reset to the clip's duration.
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
                // Sends the current lastId, so the model flags this as a load-more unless lastId
                // is still 0.
                presenter.search(lastId + "", keyword);
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button text shows progress until onLoadSuccess restores it; the search then
                // restarts from the first page.
                loadMask.setReloadButtonText("加载中...");
                lastId = 0;
                presenter.search(lastId + "", keyword);
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // This listener is set on the inner adapter, so position indexes dataList
                // directly. The detail page receives the news ID as a string under the key "id".
                bundle.putString("id", dataList.get(position).getBrokeNews().getId() + "");
                RouterManager.navigate("/broke/detail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R2.id.back_btn, R2.id.search_btn, R2.id.search_delete})
    public void onClick(View view){
        // One handler serves the back, search and clear buttons; the binding class routes all
        // three clicks here.
        int viewId = view.getId();
        if (viewId == R.id.back_btn) {
            finish();
        } else if (viewId == R.id.search_btn) {
            if (StringUtils.isNotEmpty(keyword)) {
                showLoading();
                lastId = 0;
                presenter.search(lastId + "", keyword);
            } else {
                showToast("请输入关键字");
            }
            hideSoftInput();
        } else if (viewId == R.id.search_delete) {
            // Clearing the text fires afterTextChanged, so keyword becomes empty and the search
            // button refuses to search until new text is entered.
            searchTxt.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops audio the same way as pull-to-refresh and releases every video player, so no media
        // keeps playing off-screen.
        MediaManager mediaManager = MediaManager.getInstance();
        if (mediaManager.isPlaying()) {
            mediaManager.stop();
            mediaManager.getCurrentButton().stopAnimation();
            mediaManager.getCurrentButton().setContent(mediaManager.getCurrentBean().getBrokeNews().getAudioDuration());
        }

        GSYVideoManager.releaseAllVideos();

        // Ends the analytics page "内容搜索" that onResume starts, keeping each start and end paired.
        MobclickAgent.onPageEnd("内容搜索");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("内容搜索");
        MobclickAgent.onResume(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(Event.refreshMessage message) {
        // Delivered on the main thread, so dataList is only touched on the UI thread. Every item
        // whose news ID matches the event's bean gets its attention fields copied, with no early
        // exit, and then the list is redrawn.
        if (message != null) {
            ScoopListBean bean = message.getBean();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getBrokeNews().getId() == bean.getBrokeNews().getId()) {
                    dataList.get(i).setIsAttention(bean.getIsAttention());
                    dataList.get(i).setAttention(bean.getAttention());
                }
            }
            emptyWrapper.notifyDataSetChanged();
        }
    }
}
