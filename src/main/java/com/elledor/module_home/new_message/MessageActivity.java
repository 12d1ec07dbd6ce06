/*
 * Shows the logged-in user's message kinds with their unread counts in a pull-to-refresh list, and
 * opens one kind's messages on tap. loadTypes fetches the kinds for the site id and user name and
 * replaces the whole types list each time. It runs from initData, from pull-to-refresh, from the
 * reload button and from onRestart, so the counts are fresh after the user returns from a detail
 * page. The list is never paged, so load-more stays off.
 */
package com.elledor.module_home.new_message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.module_home.R;
import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: the kinds of messages of the logged-in user with their unread counts. A kind opens
 * its messages. The route is marked for log-in.
 */
@Route(path = "/home/newMessage", extras = 1)
public class MessageActivity extends BaseActivity {

    private ImageView backBtn;
    private TextView title;
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;

    /**
     * The adapter's backing list; loadTypes clears and refills it, then notifies the adapter.
     */
    private final List<MessageTypeBean> types = new ArrayList<>();
    private CommonAdapter<MessageTypeBean> adapter;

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

        title.setText("消息中心");
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the kind's name, latest message and time, with placeholders when those
        // are null.
        recyclerView.setAdapter(adapter = new CommonAdapter<MessageTypeBean>(this, R.layout.home_item_message_type, types) {
            @Override
            public void convert(ViewHolder holder, MessageTypeBean bean, int position) {
                holder.setText(R.id.title, bean.getTypeName());
                holder.setText(R.id.content, bean.getLastContent() == null ? "暂无消息" : bean.getLastContent());
                holder.setText(R.id.time, bean.getLastTime() == null ? "" : bean.getLastTime());
                // The badge text caps at "99+": 150 unread shows "99+", 7 shows "7", and 0 hides
                // the badge.
                holder.setText(R.id.count, bean.getUnreadCount() > 99 ? "99+" : String.valueOf(bean.getUnreadCount()));
                holder.setVisible(R.id.count, bean.getUnreadCount() > 0);
            }
        });
        // The loading mask stays up until the first loadTypes answers.
        loadMask.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void initData() {
        loadTypes();
    }

    @Override
    public void setListener() {
        backBtn.setOnClickListener(v -> finish());
        // Pull-down reloads the full list; finishRefresh in either callback stops the header.
        refresh.setOnRefreshListener(refreshLayout -> loadTypes());
        loadMask.setOnReloadListener(v -> {
            loadMask.setStatus(LoadingLayout.Loading);
            loadTypes();
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // MessageDetailActivity reads "type" into its injected field and uses "title" as
                // its page heading.
                MessageTypeBean bean = types.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("type", bean.getType());
                bundle.putString("title", bean.getTypeName());
                RouterManager.navigate("/home/messageDetail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Counts change once a kind has been read.
        loadTypes();
    }

    /**
     * onError always shows the error mask, even when earlier kinds are on screen; onSuccess treats
     * a null list as empty.
     */
    private void loadTypes() {
        EasyHttp.get(HomeUrl.unreadMessageUrl)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("username", CommonUtils.getInstance().getUserName())
                .execute(new SimpleCallBack<List<MessageTypeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        refresh.finishRefresh();
                        loadMask.setErrorText(e.getMsg());
                        loadMask.setReloadButtonText("点击重试~~");
                        loadMask.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void onSuccess(List<MessageTypeBean> list) {
                        refresh.finishRefresh();
                        types.clear();
                        if (list != null) {
                            types.addAll(list);
                        }
                        // Whether the list is empty decides the mask status; notifyDataSetChanged
                        // follows so the rows match types.
                        if (types.isEmpty()) {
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
