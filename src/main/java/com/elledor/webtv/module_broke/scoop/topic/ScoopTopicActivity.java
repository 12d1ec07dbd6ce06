/*
 * Shows the scoops of one plate as a paged list drawn by four item delegates. The plate id and
 * title come from the intent, and the title falls back to a fixed name when empty. Each request
 * carries the current user name, the cursor lastId and the plate id. Nothing checks that a user is
 * signed in, so the name may be empty. Results arrive through onLoadSuccess, which replaces or
 * appends rows, and through onLoadFailed, whose code chooses the error display. onPause stops
 * audio rows and releases video players.
 */
package com.elledor.webtv.module_broke.scoop.topic;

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
 * 爆料板块：一个板块下的爆料列表，下拉刷新、上拉加载更多。
 * Extras: "id" the plate id, "title" the plate name.
 */
@Route(path = "/broke/scoopTopic")
public class ScoopTopicActivity extends BaseActivity implements ScoopTopicContract.ScoopTopicView {

    private SmartRefreshLayout refresh;
    private LoadingLayout loadMask;
    private EmptyWrapper<ScoopListBean> emptyWrapper;
    private ScoopTopicPresenter presenter;
    private final List<ScoopListBean> dataList = new ArrayList<>();
    /**
     * Read once from the "id" extra and sent unchanged with every request. It is null when the
     * extra is missing.
     */
    private String plateId;
    /** Id of the last loaded scoop; 0 asks for the first page. */
    private int lastId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop_topic;
    }

    @Override
    public void initView() {
        plateId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(StringUtils.isEmpty(title) ? "爆料板块" : title);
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
        // Rows of this plate need no plate tag.
        MultiItemTypeAdapter<ScoopListBean> adapter = new MultiItemTypeAdapter<>(this, dataList);
        adapter.addItemViewDelegate(new ScoopNoPhotoViewDelegete(false, this));
        adapter.addItemViewDelegate(new ScoopPhotoViewDelegete(false, this));
        adapter.addItemViewDelegate(new ScoopRadioViewDelegete(false, this));
        adapter.addItemViewDelegate(new ScoopVideoViewDelegete(false, this, true));
        emptyWrapper = new EmptyWrapper<>(adapter);
        emptyWrapper.setEmptyView(R.layout.layout_common_emptyview);
        recyclerView.setAdapter(emptyWrapper);
        presenter = new ScoopTopicPresenter(this);
    }

    @Override
    public void initData() {
        loadMask.setStatus(LoadingLayout.Loading);
        // Unlike the followed-scoops list, no sign-in is required, so the first page is requested
        // at once.
        load();
    }

    private void load() {
        // Example: with lastId 0 the first page is requested as "0". After a page whose last row
        // has id 88, load-more sends "88" with the same plate id.
        presenter.loadTopicList(CommonUtils.getInstance().getUserName(), lastId + "", plateId);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // Pull-to-refresh starts over from the first page, and the rows are replaced once it
        // succeeds.
        refresh.setOnRefreshListener(refreshLayout -> {
            lastId = 0;
            load();
        });
        // Load-more continues from the current cursor.
        refresh.setOnLoadMoreListener(refreshLayout -> load());
        // The retry button on the error page also resets to the first page.
        loadMask.setOnReloadListener(v -> {
            loadMask.setStatus(LoadingLayout.Loading);
            lastId = 0;
            load();
        });
    }

    @Override
    public void onLoadSuccess(List<ScoopListBean> list, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        // A later page appends to the rows. A first page or refresh clears them first, so rows do
        // not repeat.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            dataList.clear();
        }
        dataList.addAll(list);
        // The cursor advances to the last row's news id, which assumes a non-empty list. The
        // contract uses codes 2 and 3 for empty results.
        lastId = list.get(list.size() - 1).getBrokeNews().getId();
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(int code, String msg) {
        // Both indicators are stopped, because onLoadFailed is not told whether a refresh or a
        // load-more failed.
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
                // Only a failed first page takes over the screen with the error and its retry
                // button.
                loadMask.setReloadButtonText("点击重试~~");
                loadMask.setErrorText(msg);
                loadMask.setStatus(LoadingLayout.Error);
                break;
            // Other codes, including 5 for a failed later page, just toast and keep the current
            // rows.
            default:
                showToast(msg);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A clip from this list keeps playing in the process-wide MediaManager unless it is
        // stopped here. Its button is then reset to the clip's duration.
        MediaManager manager = MediaManager.getInstance();
        if (manager.isPlaying()) {
            manager.stop();
            manager.getCurrentButton().stopAnimation();
            manager.getCurrentButton().setContent(manager.getCurrentBean().getBrokeNews().getAudioDuration());
        }
        // Any video row players are released too.
        GSYVideoManager.releaseAllVideos();
    }
}
