/*
 * Shows the scoops the signed-in user follows as a paged list drawn by four item delegates. Paging
 * uses a cursor: lastId holds the news id of the last row shown, and load sends it as the brokeId.
 * Refresh or retry resets lastId to 0 to start over. The presenter answers through
 * showAttentionList, which replaces or appends rows, or through showError. In showError the code
 * chooses between an empty list, a "no more" toast, a retry page and a plain toast. onPause stops
 * any audio row through the shared MediaManager and releases video players.
 */
package com.elledor.webtv.module_broke.scoop.attention;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.scoop.itemview.ScoopNoPhotoViewDelegete;
import com.elledor.webtv.module_broke.scoop.itemview.ScoopPhotoViewDelegete;
import com.elledor.webtv.module_broke.scoop.itemview.ScoopRadioViewDelegete;
import com.elledor.webtv.module_broke.scoop.itemview.ScoopVideoViewDelegete;
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注：用户关注的爆料列表，下拉刷新、上拉加载更多（需登录）。
 */
@Route(path = "/broke/scoopAttention", extras = 1)
public class ScoopMyAttentionActivity extends BaseActivity implements ScoopMyAttentionContract.ScoopMyAttentionView {

    private SmartRefreshLayout refresh;
    private LoadingLayout loadMask;
    /**
     * Wraps the row adapter so the common empty layout shows whenever dataList is empty. Changes
     * are announced on this wrapper.
     */
    private EmptyWrapper<ScoopListBean> emptyWrapper;
    private ScoopMyAttentionPresenter presenter;
    /**
     * The one list shared with the adapter. It is cleared and refilled in place, never replaced,
     * so the adapter always sees the current rows.
     */
    private final List<ScoopListBean> dataList = new ArrayList<>();
    /** Id of the last loaded scoop; 0 asks for the first page. */
    private int lastId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop_attention;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText("我的关注");
        refresh = findViewById(R.id.refresh);
        loadMask = findViewById(R.id.load_mask);
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.broke_recycler_divider));
        recyclerView.addItemDecoration(itemDecoration);
        MultiItemTypeAdapter<ScoopListBean> adapter = new MultiItemTypeAdapter<>(this, dataList);
        adapter.addItemViewDelegate(new ScoopNoPhotoViewDelegete(true, this));
        adapter.addItemViewDelegate(new ScoopPhotoViewDelegete(true, this));
        adapter.addItemViewDelegate(new ScoopRadioViewDelegete(true, this));
        adapter.addItemViewDelegate(new ScoopVideoViewDelegete(true, this));
        emptyWrapper = new EmptyWrapper<>(adapter);
        emptyWrapper.setEmptyView(R.layout.layout_common_emptyview);
        recyclerView.setAdapter(emptyWrapper);
        presenter = new ScoopMyAttentionPresenter(this);
    }

    @Override
    public void initData() {
        // Following needs a signed-in user. With no user name, the login screen opens and this
        // screen finishes before any request is made.
        if (StringUtils.isEmpty(CommonUtils.getInstance().getUserName())) {
            RouterManager.navigateToLogin(this, 0);
            finish();
            return;
        }
        // A full-screen loading state covers the list until the first answer arrives.
        loadMask.setStatus(LoadingLayout.Loading);
        load();
    }

    private void load() {
        // Example: after a page whose last row has id 57, load-more sends "57". Refresh resets
        // lastId and sends "0".
        presenter.loadAttention(lastId + "");
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // Refresh restarts from the first page. When that answer arrives with isLoadMore false,
        // the old rows are cleared.
        refresh.setOnRefreshListener(refreshLayout -> {
            lastId = 0;
            load();
        });
        // Load-more keeps lastId, so the next page starts after the last row shown.
        refresh.setOnLoadMoreListener(refreshLayout -> load());
        // Retry from the error page also starts over at the first page and shows the loading state
        // again.
        loadMask.setOnReloadListener(v -> {
            loadMask.setStatus(LoadingLayout.Loading);
            lastId = 0;
            load();
        });
    }

    @Override
    public void showAttentionList(List<ScoopListBean> list, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        // Only the indicator of the current gesture is finished. A first page or refresh replaces
        // the rows, and a later page appends to them.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            dataList.clear();
        }
        dataList.addAll(list);
        // The last row's news id becomes the cursor, so the list must not be empty here. The
        // contract reports empty results as codes 2 and 3 instead.
        lastId = list.get(list.size() - 1).getBrokeNews().getId();
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void showError(int code, String msg) {
        // Both indicators are finished, because the error code alone does not say which gesture
        // started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        switch (code) {
            case 2:
                // 第一页无数据：显示空列表
                loadMask.setStatus(LoadingLayout.Success);
                dataList.clear();
                emptyWrapper.notifyDataSetChanged();
                break;
            case 3:
                showToast("没有更多了");
                break;
            case 4:
                // A first-page failure replaces the list with the error page, whose retry button
                // triggers the reload listener.
                loadMask.setReloadButtonText("点击重试~~");
                loadMask.setErrorText(msg);
                loadMask.setStatus(LoadingLayout.Error);
                break;
            // Any other code, such as 5 for a later page, only shows the message and keeps the
            // rows already loaded.
            default:
                showToast(msg);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MediaManager is one instance for the whole process, so an audio row started here would
        // keep playing after the screen is left. Stopping it and putting the clip's duration back
        // on its button resets that row. This relies on currentButton and currentBean having been
        // set when playback started.
        MediaManager manager = MediaManager.getInstance();
        if (manager.isPlaying()) {
            manager.stop();
            manager.getCurrentButton().stopAnimation();
            manager.getCurrentButton().setContent(manager.getCurrentBean().getBrokeNews().getAudioDuration());
        }
        // Video rows are released as well.
        GSYVideoManager.releaseAllVideos();
    }
}
