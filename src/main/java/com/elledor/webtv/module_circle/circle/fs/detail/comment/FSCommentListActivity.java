/*
 * Lists the comments on one topic and lets a logged-in, verified user add one. initData reads the
 * topic id, builds an FSFollowPresenter with this activity as its view, and asks for the first
 * page; results come back through showPosts or showMessage. Paging uses the lastId cursor: "0"
 * requests the first page, and each page moves the cursor to its last item's id. A sent comment is
 * held in pendingComment until showCommentSuccess adds it locally to the top. Closing the screen
 * posts a refresh event on the bus.
 */
package com.elledor.webtv.module_circle.circle.fs.detail.comment;

import android.os.Bundle;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.VerifyUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.scrollview.FullyLinearLayoutManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.elledor.webtv.module_circle.circle.fs.detail.FSFollowDetailContract;
import com.elledor.webtv.module_circle.circle.fs.detail.FSFollowPresenter;
import com.elledor.webtv.module_circle.utils.LinkMovementClickMethod;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/circle/follow_comment_list", extras = 1)
public class FSCommentListActivity extends BaseActivity implements FSFollowDetailContract.CircleDetailView {

    @BindView(R2.id.follow_commment_list)
    public RecyclerView mFollowComment;
    @BindView(R2.id.comment_refresh)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.fs_follow_text)
    public EditText editText;
    /**
     * Filled from the "id" extra by the router injection in initData, so it is unset before that
     * call.
     */
    @Autowired(name = "id")
    public String topicId;

    private FSFollowPresenter presenter;
    private CommonAdapter<CircleHomeBean.PostList> adapter;
    private List<CircleHomeBean.PostList> postList = new ArrayList<>();
    /**
     * Paging cursor passed to loadPosts. The value "0" means first page and makes showPosts
     * replace the list instead of appending.
     */
    private String lastId = "0";
    /**
     * Text of the last comment sent, kept so showCommentSuccess can show it without reloading.
     */
    private String pendingComment;
    private EmptyWrapper emptyWrapper;
    private boolean hasPosted = false;///是发表了评论


    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_fs_comment_list;
    }


    /**
     * Returning null leaves the base class without a presenter; this screen builds its own
     * FSFollowPresenter in initData.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // Must run before loadPosts, otherwise topicId is still null when the first page is
        // requested.
        ARouter.getInstance().inject(this);
        presenter = new FSFollowPresenter(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableLoadMore(true);
        // Dismissed again in showPosts or showMessage, whichever the model reaches.
        showLoading();
        presenter.loadPosts(topicId, lastId);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mFollowComment.setLayoutManager(manager);

        // Binds the postList field; inside convert the parameter of the same name is the single
        // row being drawn.
        adapter = new CommonAdapter<CircleHomeBean.PostList>(this, R.layout.circle_item_follow_detail_comment, postList) {
            @Override
            public void convert(ViewHolder holder, final CircleHomeBean.PostList postList, int position) {
                ///用户头像处理
                ImageView headIcon = holder.getView(R.id.head_icon);
                // Loads the avatar cropped to a circle, showing the default head image while
                // loading and on failure.
                Glide.with(FSCommentListActivity.this)
                        .load(postList.getUser().getLogo())
                        .apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).transform(new GlideCircleTransform(FSCommentListActivity.this)))
                        .into(headIcon);
                ///点击头像进入个人圈子页
                headIcon.setOnClickListener(v -> {
                    // Opens the commenter's own circle page, passing their username under
                    // "dstusername".
                    Bundle bundle = new Bundle();
                    bundle.putString("dstusername", postList.getUser().getUsername());
                    RouterManager.navigate("/circle/follow_user", bundle);
                });
                ///发布日期
                ((TextView) holder.getView(R.id.publish_date)).setText(DateUtils.formatTime(postList.getGmtCreate()));
                ///用户昵称
                ((TextView) holder.getView(R.id.nickName)).setText(postList.getUser().getNickName());

                ///评论内容处理
                TextView textContent = holder.getView(R.id.content);
                // Styles the whole comment with one text appearance span.
                SpanUtils utils = new SpanUtils(FSCommentListActivity.this);
                utils.append(postList.getContent()).setSpans(new TextAppearanceSpan(FSCommentListActivity.this, R.style.circle_comment_content));
                textContent.setText(utils.create());
                textContent.setMovementMethod(LinkMovementClickMethod.getInstance());
                // setMovementMethod makes the TextView focusable, so focus is switched off again
                // to keep the row from taking it.
                textContent.setFocusable(false);


            }
        };
        // The RecyclerView gets the wrapper, which shows the empty layout when postList has no
        // rows. Changes must therefore be notified to the wrapper.
        emptyWrapper = new EmptyWrapper<>(adapter);
        emptyWrapper.setEmptyView(R.layout.circle_layout_comment_emptyview);
        mFollowComment.setAdapter(emptyWrapper);

        // Pull-down restarts from the first page; pull-up asks for the page after lastId.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> this.onLoadMore(refreshLayout));

    }


    @Override
    public void showTopicInfo(CircleHomeBean topicInfo) {

    }

    @Override
    public void showPosts(List<CircleHomeBean.PostList> postList) {
        dismissLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // On a first load or refresh, old rows are cleared before the new page is added. For
        // example, if a refresh returns ids 30 to 21, lastId becomes "21", and the next load-more
        // passes "21" to loadPosts.
        if ("0".equals(lastId))
            this.postList.clear();
        this.postList.addAll(postList);
        adapter.notifyDataSetChanged();
        emptyWrapper.notifyDataSetChanged();
        // An empty page leaves lastId unchanged, so the next load-more sends the same cursor
        // again.
        if (postList != null && postList.size() > 0) {
            lastId = postList.get(postList.size() - 1).getId() + "";
        }
    }

    @Override
    public void showToast2(String toast) {
        Toasty.normal(this, toast).show();
    }

    @Override
    public void showCancelLoveError(String error) {

    }

    @Override
    public void showDeletePostSuccess() {

    }

    @Override
    public void showWarning(String warning) {

    }

    /**
     * Reached through the presenter's showLoadError with type 2. It stops both spinners so a
     * failed load does not leave them running.
     */
    @Override
    public void showMessage(String message) {
        dismissLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        showToast(message);
    }


    /**
     * Resetting lastId before the request makes showPosts clear the list when the reply arrives.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        lastId = "0";
        presenter.loadPosts(topicId, "0");
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadPosts(topicId, lastId);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }


    @Override
    public void updateCancelLove() {

    }

    @Override
    public void showDeleteTopicSuccess() {

    }

    @Override
    public void showDeletePostError(String error) {

    }

    @Override
    public void showLikeSuccess() {

    }

    @Override
    public void showLikeError(String error) {

    }

    @Override
    public void showFollowSuccess(String result) {

    }

    @Override
    public void showFollowError(String error) {

    }

    @Override
    public void showUnfollowSuccess() {
    }

    @Override
    public void showDeleteTopicError(String error) {

    }

    /**
     * Result code 0 inserts a local entry at the top, built from the current user's nickname, head
     * icon and username, the current time and pendingComment. Any other code only hides the
     * keyboard. hasPosted is set in both cases.
     */
    @Override
    public void showCommentSuccess(String commentId, int isSuccess) {
        hideSoftInput();
        switch (isSuccess) {
            case 0:
                CircleHomeBean.User user = new CircleHomeBean.User(CommonUtils.getInstance().getNickName(), CommonUtils.getInstance().getHeadicon(), CommonUtils.getInstance().getUserName(), false);
                CircleHomeBean.PostList data = new CircleHomeBean.PostList(DateUtils.formatDateTime(new Date()), 1, 1, pendingComment, user, null);
                postList.add(0, data);
                emptyWrapper.notifyDataSetChanged();
                break;
        }
        hasPosted = true;
    }

    @Override
    public void showCommentError(String error) {

    }

    @Override
    public void showTip(String tip) {

    }

    /**
     * Posts FollowDeatilRefresh so bus subscribers can reload after this screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().post(new Event.FollowDeatilRefresh());
    }

    /**
     * Back closes the screen. Send first checks login, then runs verification with a loading
     * indicator, then posts the text. A user who is not logged in gets a toast and is sent to the
     * login screen.
     */
    @OnClick({R2.id.back_btn, R2.id.send_text})
    public void btnClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.send_text) {
            CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                @Override
                public void onError(String msg) {
                }

                @Override
                public void onResult(boolean isLogin) {
                    if (isLogin) {
                        showLoading();
                        VerifyUtils.verify(new VerifyUtils.VerifyCallBack() {
                            @Override
                            public void onFail(String msg) {
                                dismissLoading();
                                showToast(msg);
                            }

                            @Override
                            public void onSuccess() {
                                dismissLoading();
                                // Text is read only after verification succeeds, so edits made
                                // during verification are what get sent.
                                String content = editText.getText().toString();
                                if (StringUtils.isEmpty(content)) {
                                    Toasty.normal(FSCommentListActivity.this, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
                                } else {
                                    pendingComment = content;
                                    // Sent with an empty post id.
                                    presenter.createPost(topicId, content, "");
                                    hideSoftInput();
                                }
                                // The box is cleared whether or not anything was sent.
                                editText.setText("");
                            }
                        });
                    } else {
                        Toasty.normal(FSCommentListActivity.this, "尚未登录或登录已失效！").show();
                        RouterManager.navigateToLogin(FSCommentListActivity.this, 0);
                    }

                }
            });

        }
    }
}
