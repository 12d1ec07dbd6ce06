/*
 * Profile page of the user named by the dstusername extra. It pages that user's moments by the
 * last topic id, fills the header from the first moment of each non-empty page, and lets a
 * signed-in viewer follow or unfollow. load feeds the shared topics list, which a
 * MultiItemTypeAdapter renders with picture, text and video delegates, and refresh, load-more and
 * reload all call it. The follow state comes from the moment's isFollow flag, and toggleFollow
 * changes it only after the server answers 200.
 */
package com.elledor.webtv.module_circle.circle.usercenter;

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
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.common.CircleRequest;
import com.elledor.webtv.module_circle.common.CircleUtils;
import com.elledor.webtv.module_circle.utils.itemview.ItemPictureView;
import com.elledor.webtv.module_circle.utils.itemview.ItemTextView;
import com.elledor.webtv.module_circle.utils.itemview.ItemVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人的圈子主页：头像、昵称、关注按钮和他发表的动态（按lastTopicId分页）
 */
@Route(path = "/circle/user")
public class CircleUserActivity extends BaseActivity {
    private String dstUsername;
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private ImageView headIcon;
    private TextView nickName;
    private ImageView followBtn;
    private final List<CircleHomeBean> topics = new ArrayList<>();
    private MultiItemTypeAdapter<CircleHomeBean> adapter;
    private String lastId = "0";
    /**
     * Stays false until showUser reads a moment. If no moment has loaded, a tap on the button
     * sends a follow request.
     */
    private boolean followed;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_circle_user;
    }

    @Override
    public void initView() {
        dstUsername = getIntent().getStringExtra("dstusername");
        ((TextView) findViewById(R.id.title)).setText("个人主页");
        loadMask = findViewById(R.id.load_mask);
        refresh = findViewById(R.id.refresh);
        headIcon = findViewById(R.id.head_icon);
        nickName = findViewById(R.id.nickName);
        followBtn = findViewById(R.id.follow_btn);
        // Viewing your own profile hides the follow button; a missing dstusername leaves it
        // visible.
        boolean isMine = dstUsername != null && dstUsername.equals(CommonUtils.getInstance().getUserName());
        followBtn.setVisibility(isMine ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiItemTypeAdapter<>(this, topics);
        // The adapter picks, for each item, the delegate that claims its view type, which decides
        // the row layout.
        adapter.addItemViewDelegate(new ItemPictureView(this, false));
        adapter.addItemViewDelegate(new ItemTextView(this, false));
        adapter.addItemViewDelegate(new ItemVideoView(this, false));
        recyclerView.setAdapter(adapter);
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
        // Login is checked on every tap. Both a logged-out result and a check error open the login
        // page with request code 0.
        followBtn.setOnClickListener(v -> CommonUtils.getInstance().checkUserLogin(new com.elledor.webtv.commonlib.service.UserService.LoginCallBack() {
            @Override
            public void onResult(boolean isLogin) {
                if (isLogin) {
                    toggleFollow();
                } else {
                    RouterManager.navigateToLogin(CircleUserActivity.this, 0);
                }
            }

            @Override
            public void onError(String message) {
                RouterManager.navigateToLogin(CircleUserActivity.this, 0);
            }
        }));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail page with the tapped moment's id as a string.
                bundle.putString("id", "" + topics.get(position).getId());
                RouterManager.navigate("/circle/detail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void load(final String fromId) {
        CircleRequest.post("&method=moreUserTopic&dstUserName=" + dstUsername + "&lastTopicId=" + fromId,
                new SimpleCallBack<List<CircleHomeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // A first-page failure switches the mask to Error. A load-more failure
                        // only shows a toast and keeps the rows already loaded.
                        if ("0".equals(fromId)) {
                            loadMask.setErrorText(CircleUtils.getInteractionMessage(e.getCode()));
                            loadMask.setStatus(LoadingLayout.Error);
                        } else {
                            Toasty.normal(CircleUserActivity.this, CircleUtils.getInteractionMessage(e.getCode())).show();
                        }
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean> list) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        if ("0".equals(fromId)) {
                            topics.clear();
                        }
                        if (list != null && list.size() > 0) {
                            topics.addAll(list);
                            // For example, rows with ids 12, 9 and 7 leave lastId as "7" for the
                            // next load-more.
                            lastId = list.get(list.size() - 1).getId() + "";
                            // This runs for every non-empty page, load-more included, so each page
                            // also resets followed from its first moment's flag.
                            showUser(list.get(0));
                        }
                        adapter.notifyDataSetChanged();
                        // The whole list decides the state, so an empty load-more after earlier
                        // rows stays in Success.
                        if (topics.isEmpty()) {
                            loadMask.setEmptyText("TA还没有发表动态");
                            loadMask.setStatus(LoadingLayout.Empty);
                        } else {
                            loadMask.setStatus(LoadingLayout.Success);
                        }
                    }
                });
    }

    private void showUser(CircleHomeBean topic) {
        CircleHomeBean.User user = topic.getUser();
        // A moment without a user leaves the header, followed and the button icon as they were.
        if (user == null) {
            return;
        }
        Glide.with(this).load(user.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default).transform(new GlideCircleTransform(this)))
                .into(headIcon);
        nickName.setText(user.getNickName());
        followed = topic.isFollow();
        followBtn.setImageResource(followed ? R.drawable.circle_home_follow_on : R.drawable.circle_home_follow_off);
    }

    private void toggleFollow() {
        // The target state is captured once, so the callbacks apply and report the action that was
        // actually sent.
        final boolean follow = !followed;
        // Disabled until the reply so a second tap cannot send a duplicate request; both callbacks
        // enable it again.
        followBtn.setEnabled(false);
        CircleRequest.post("&method=" + (follow ? "follow" : "unfollow") + "&dstUsername=" + dstUsername,
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        followBtn.setEnabled(true);
                        Toasty.normal(CircleUserActivity.this, follow ? "网络异常，关注失败！" : "网络异常，取消失败！").show();
                    }

                    @Override
                    public void onSuccess(String result) {
                        followBtn.setEnabled(true);
                        // The status code is read from the reply through CircleRequest.code. Only
                        // 200 updates followed and the icon; any other code is shown as a message.
                        int code = CircleRequest.code(result);
                        if (code == 200) {
                            followed = follow;
                            followBtn.setImageResource(follow ? R.drawable.circle_home_follow_on : R.drawable.circle_home_follow_off);
                            Toasty.normal(CircleUserActivity.this, follow ? "关注成功！" : "已取消关注").show();
                        } else {
                            Toasty.normal(CircleUserActivity.this, CircleUtils.getInteractionMessage(code)).show();
                        }
                    }
                });
    }
}
