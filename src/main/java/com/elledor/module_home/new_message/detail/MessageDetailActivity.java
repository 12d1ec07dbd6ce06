/*
 * Lists the messages of one kind for the logged-in user, page by page, with pull-down refresh and
 * pull-up load-more. ARouter fills type before creation goes on. loadMessages sends the site id,
 * user name, type and page, replacing messages for page 1 and appending for later pages. page
 * records the last page that returned rows, and error handling depends on whether any message is
 * already shown. Tapping a message that carries a link opens it through the ad detail route.
 */
package com.elledor.module_home.new_message.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.module_home.R;
import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.config.MessageDetailBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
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
 * The messages of one kind ("type" extra), newest first, paged. A message with a link opens it.
 */
@Route(path = "/home/messageDetail")
public class MessageDetailActivity extends BaseActivity {

    /**
     * Filled by ARouter.inject from the "type" extra; null when the extra is absent, which
     * loadMessages sends as an empty string.
     */
    @Autowired(name = "type")
    public String type;

    private ImageView backBtn;
    private TextView title;
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;

    /**
     * The adapter's backing list, kept in place so that notifyDataSetChanged shows each change.
     */
    private final List<MessageDetailBean> messages = new ArrayList<>();
    private CommonAdapter<MessageDetailBean> adapter;
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so type is already set for whatever creation work
        // the base class starts.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_message;
    }

    @Override
    public void initView() {
        backBtn = findViewById(R.id.back_btn);
        title = findViewById(R.id.title);
        loadMask = findViewById(R.id.load_mask);
        refresh = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recyclerView);

        // The title comes from the "title" extra that MessageActivity puts; an empty or missing
        // extra falls back to a generic heading.
        String titleText = getIntent().getStringExtra("title");
        title.setText(TextUtils.isEmpty(titleText) ? "消息" : titleText);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Unlike search, load-more is on from the start because the type is known on entry.
        refresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new CommonAdapter<MessageDetailBean>(this, R.layout.home_item_message, messages) {
            @Override
            public void convert(ViewHolder holder, MessageDetailBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.content, bean.getContent());
                holder.setText(R.id.time, bean.getCreateTime());
            }
        });
        loadMask.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void initData() {
        loadMessages(1);
    }

    @Override
    public void setListener() {
        backBtn.setOnClickListener(v -> finish());
        refresh.setOnRefreshListener(refreshLayout -> loadMessages(1));
        // With page 3 loaded this asks for page 4; an empty answer shows a toast and leaves page
        // at 3.
        refresh.setOnLoadMoreListener(refreshLayout -> loadMessages(page + 1));
        loadMask.setOnReloadListener(v -> {
            loadMask.setStatus(LoadingLayout.Loading);
            loadMessages(1);
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MessageDetailBean bean = messages.get(position);
                // A message without a link does nothing on tap.
                if (!TextUtils.isEmpty(bean.getLink())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getTitle());
                    // The id is sent as a string built by concatenation.
                    bundle.putString("id", bean.getId() + "");
                    bundle.putString("url", bean.getLink());
                    RouterManager.navigate("/adv/advDetail", bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void loadMessages(final int toPage) {
        EasyHttp.get(HomeUrl.messageListUrl)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("username", CommonUtils.getInstance().getUserName())
                .params("type", type == null ? "" : type)
                .params("page", String.valueOf(toPage))
                .execute(new SimpleCallBack<List<MessageDetailBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both indicators are stopped because the request may come from either
                        // gesture.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // The error mask only replaces an empty list; with messages shown, even a
                        // failed page-1 refresh just shows a toast and keeps the old rows.
                        if (messages.isEmpty()) {
                            loadMask.setErrorText(e.getMsg());
                            loadMask.setReloadButtonText("点击重试~~");
                            loadMask.setStatus(LoadingLayout.Error);
                        } else {
                            showToast(e.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(List<MessageDetailBean> list) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // A successful page 1, whether from entry, refresh or reload, drops the
                        // old rows first.
                        if (toPage == 1) {
                            messages.clear();
                        }
                        if (list != null && !list.isEmpty()) {
                            messages.addAll(list);
                            // page moves forward only when rows arrived.
                            page = toPage;
                        } else if (toPage > 1) {
                            showToast("没有更多了");
                        }
                        // The status follows the list after the update, so an empty first page
                        // shows the empty mask.
                        if (messages.isEmpty()) {
                            loadMask.setEmptyText("暂无消息");
                            loadMask.setStatus(LoadingLayout.Empty);
                        } else {
                            loadMask.setStatus(LoadingLayout.Success);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
