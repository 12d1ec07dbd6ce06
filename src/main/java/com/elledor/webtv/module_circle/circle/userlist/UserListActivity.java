/*
 * Shows the current user's follow list or fan list, chosen by the int extra "type" (2 for fans,
 * anything else for follows), and lets each row follow or unfollow its user. initView builds an
 * adapter over the shared users list and puts the mask into Loading. initData, pull-to-refresh and
 * the mask's reload button all call load. Its callback refills users in place and switches the
 * mask to Success, Empty or Error. The follow button on a row calls toggleFollow, which changes
 * the row's follow flag only after the server answers with code 200.
 */
package com.elledor.webtv.module_circle.circle.userlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.base.BaseActivity;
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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注（type 1）或我的粉丝（type 2）列表，可关注与取消关注
 */
@Route(path = "/circle/userList")
public class UserListActivity extends BaseActivity {
    /**
     * A value of 2 selects the fan list and its texts. Any other value, including the default 1
     * used when the extra is missing, selects the follow list.
     */
    private int type;
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    /**
     * The adapter receives this list by reference, so load clears and refills it in place rather
     * than replacing it. Row clicks index straight into it by adapter position.
     */
    private final List<CircleHomeBean.User> users = new ArrayList<>();
    private CommonAdapter<CircleHomeBean.User> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_list;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.title)).setText(type == 2 ? "我的粉丝" : "我的关注");
        loadMask = findViewById(R.id.load_mask);
        refresh = findViewById(R.id.refresh);
        // load sends no page or cursor parameter and fetches the whole list in one request, so
        // only pull-to-refresh is enabled.
        refresh.setEnableLoadMore(false);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<CircleHomeBean.User>(this, R.layout.circle_item_user_list, users) {
            @Override
            public void convert(ViewHolder holder, CircleHomeBean.User user, int position) {
                ImageView head = holder.getView(R.id.head_icon);
                Glide.with(UserListActivity.this).load(user.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.comment_head_default)
                                .error(R.drawable.comment_head_default).transform(new GlideCircleTransform(UserListActivity.this)))
                        .into(head);
                holder.setText(R.id.nickName, user.getNickName());
                ImageView followBtn = holder.getView(R.id.follow_btn);
                followBtn.setImageResource(user.isFollow() ? R.drawable.circle_home_follow_on : R.drawable.circle_home_follow_off);
                // convert installs a new listener on every bind, capturing this row's user and
                // button. A recycled row therefore acts on the user it currently shows.
                followBtn.setOnClickListener(v -> toggleFollow(user, followBtn));
            }
        };
        recyclerView.setAdapter(adapter);
        loadMask.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void initData() {
        load();
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        refresh.setOnRefreshListener(refreshLayout -> load());
        loadMask.setOnReloadListener(v -> load());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // position indexes users directly, since the adapter was built over that list.
                bundle.putString("dstusername", users.get(position).getUsername());
                RouterManager.navigate("/circle/user", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void load() {
        // The server method comes from type; for example, type 2 sends "&method=fansList".
        // CircleRequest adds the site and username in front.
        String method = type == 2 ? "fansList" : "followList";
        CircleRequest.post("&method=" + method, new SimpleCallBack<List<CircleHomeBean.User>>() {
            @Override
            public void onError(ApiException e) {
                // Refresh is finished in both callbacks so the pull indicator stops whatever the
                // outcome. The error text is looked up from the server's code.
                refresh.finishRefresh();
                loadMask.setErrorText(CircleUtils.getInteractionMessage(e.getCode()));
                loadMask.setStatus(LoadingLayout.Error);
            }

            @Override
            public void onSuccess(List<CircleHomeBean.User> list) {
                refresh.finishRefresh();
                // A null list is handled like an empty one: the old rows are cleared, the adapter
                // is notified, and the mask shows the empty text for the current type.
                users.clear();
                if (list != null) {
                    users.addAll(list);
                }
                adapter.notifyDataSetChanged();
                if (users.isEmpty()) {
                    loadMask.setEmptyText(type == 2 ? "暂无粉丝" : "暂无关注");
                    loadMask.setStatus(LoadingLayout.Empty);
                } else {
                    loadMask.setStatus(LoadingLayout.Success);
                }
            }
        });
    }

    private void toggleFollow(CircleHomeBean.User user, ImageView followBtn) {
        // The target state is the opposite of the current flag. For example, a user shown as
        // followed sends "unfollow" and becomes unfollowed on success.
        final boolean follow = !user.isFollow();
        // The button stays disabled until an answer arrives, so a second tap cannot send another
        // request with the same target state. Both callbacks re-enable it.
        followBtn.setEnabled(false);
        CircleRequest.post("&method=" + (follow ? "follow" : "unfollow") + "&dstUsername=" + user.getUsername(),
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        followBtn.setEnabled(true);
                        Toasty.normal(UserListActivity.this, follow ? "网络异常，关注失败！" : "网络异常，取消失败！").show();
                    }

                    @Override
                    public void onSuccess(String result) {
                        followBtn.setEnabled(true);
                        // The reply carries only a status code. Any code other than 200, including
                        // -1 for an unreadable reply, leaves the flag and icon unchanged and shows
                        // the message for that code.
                        int code = CircleRequest.code(result);
                        if (code == 200) {
                            // The bean is updated along with the icon, so the row keeps the new
                            // state when it is rebound while scrolling.
                            user.setFollow(follow);
                            followBtn.setImageResource(follow ? R.drawable.circle_home_follow_on : R.drawable.circle_home_follow_off);
                        } else {
                            Toasty.normal(UserListActivity.this, CircleUtils.getInteractionMessage(code)).show();
                        }
                    }
                });
    }
}
