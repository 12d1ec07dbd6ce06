/*
 * Lists interaction messages as PostList rows, paging by the id of the last row received.
 * load("0") fetches the first page and replaces messages, while load(lastId) fetches the next page
 * and appends to it. Pull-to-refresh, load-more and the mask's reload button all go through load.
 * Every reply, success or error, first stops both refresh animations and then updates the list and
 * the mask state.
 */
package com.elledor.webtv.module_circle.circle.msg.action;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.common.CircleRequest;
import com.elledor.webtv.module_circle.common.CircleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动消息：别人对我的动态的评论与回复，按lastPostId分页
 */
@Route(path = "/circle/messageInteraction")
public class InteractionActivity extends BaseActivity {
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private final List<CircleHomeBean.PostList> messages = new ArrayList<>();
    private CommonAdapter<CircleHomeBean.PostList> adapter;
    /**
     * Cursor for load-more, starting at "0". It changes only when a page returns rows, so after an
     * empty page the next load-more repeats the same cursor.
     */
    private String lastId = "0";

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText("互动消息");
        loadMask = findViewById(R.id.load_mask);
        refresh = findViewById(R.id.refresh);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<CircleHomeBean.PostList>(this, R.layout.circle_item_interaction, messages) {
            @Override
            public void convert(ViewHolder holder, CircleHomeBean.PostList post, int position) {
                ImageView head = holder.getView(R.id.head_icon);
                CircleHomeBean.User user = post.getUser();
                // With no user a null model is loaded, and the default head drawable is shown
                // instead.
                Glide.with(InteractionActivity.this).load(user == null ? null : user.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default).transform(new GlideCircleTransform(InteractionActivity.this)))
                        .into(head);
                holder.setText(R.id.nickName, user == null ? "" : user.getNickName());
                holder.setText(R.id.content, post.getContent());
                holder.setText(R.id.publish_date, DateUtils.formatDate(post.getGmtCreate()));
                // The avatar opens the user page through the dstusername extra that
                // CircleUserActivity reads. A tap on a row without a user does nothing.
                head.setOnClickListener(v -> {
                    if (user != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dstusername", user.getUsername());
                        RouterManager.navigate("/circle/user", bundle);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The mask stays in Loading until the first reply switches it.
        loadMask.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void initData() {
        load("0");
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        refresh.setOnRefreshListener(refreshLayout -> load("0"));
        refresh.setOnLoadMoreListener(refreshLayout -> load(lastId));
        loadMask.setOnReloadListener(v -> load("0"));
    }

    private void load(final String fromId) {
        CircleRequest.post("&method=interactionList&lastPostId=" + fromId, new SimpleCallBack<List<CircleHomeBean.PostList>>() {
            @Override
            public void onError(ApiException e) {
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // Only a first-page failure switches the mask to Error. A failed load-more just
                // stops the footer and keeps the rows already shown.
                if ("0".equals(fromId)) {
                    loadMask.setErrorText(CircleUtils.getInteractionMessage(e.getCode()));
                    loadMask.setStatus(LoadingLayout.Error);
                }
            }

            @Override
            public void onSuccess(List<CircleHomeBean.PostList> list) {
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // Rows are cleared only once the reply arrives, so the old list stays visible
                // while a refresh is running.
                if ("0".equals(fromId)) {
                    messages.clear();
                }
                if (list != null && list.size() > 0) {
                    messages.addAll(list);
                    // For example, a page whose rows have ids 30, 29 and 28 leaves lastId as "28".
                    // Concatenating "" turns the numeric id into the string the request needs.
                    lastId = list.get(list.size() - 1).getId() + "";
                }
                adapter.notifyDataSetChanged();
                // The whole list is checked, not this page, so an empty load-more after earlier
                // rows keeps the Success state.
                if (messages.isEmpty()) {
                    loadMask.setEmptyText("暂无互动消息");
                    loadMask.setStatus(LoadingLayout.Empty);
                } else {
                    loadMask.setStatus(LoadingLayout.Success);
                }
            }
        });
    }
}
