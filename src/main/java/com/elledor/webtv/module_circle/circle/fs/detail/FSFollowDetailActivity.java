/*
 * Shows one topic post: its author, title, HTML body in a WebView and a paged comment list. From
 * it the user can comment, reply, follow the author, share, report a comment or delete their own
 * content. initData injects the routed id, builds the presenter and views, and asks the presenter
 * for the topic; the presenter answers through the show* callbacks. showTopicInfo stores
 * circleDetail and replaces the comment list, while showPosts appends later pages keyed by
 * lastPostId. The header, share, follow and delete handlers all read circleDetail, so they depend
 * on showTopicInfo having run first. The canComment flag is cleared when a send starts and set
 * back by the send flow's failure paths and by the presenter's comment and page callbacks, so only
 * one submission is in flight.
 */
package com.elledor.webtv.module_circle.circle.fs.detail;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leancloud.chatkit.utils.LCIMConstants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.basiclib.utils.dialog.SingleChoiceDialog;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MJavascriptInterface;
import com.elledor.webtv.commonlib.utils.VerifyUtils;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.share.ShareUtils;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBarOnClickListenerImpl;
import com.elledor.webtv.commonlib.utils.view.scrollview.FullyLinearLayoutManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.circle.msg.chat.ChatMessageActivity;
import com.elledor.webtv.module_circle.utils.LinkMovementClickMethod;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * 功能：关注-详情页，查阅帖子相关
 */
@Route(path = "/circle/follow_detail")
public class FSFollowDetailActivity extends BaseActivity implements FSFollowDetailContract.CircleDetailView, BaseActivity.InputListener {
    // 返回
    @BindView(3194)
    public ImageView backBtn;
    // 用户头像
    @BindView(3500)
    public ImageView headIcon;
    // 用户名
    @BindView(3687)
    public TextView nickName;
    // 评论
    @BindView(3292)
    public LinearLayout commentLayout;
    /**
     * Shows circleDetail's post count; showCommentSuccess raises both the stored count and this
     * text locally after each successful comment.
     */
    @BindView(3293)
    public TextView commentNum;
    // 标题
    @BindView(3476)
    public TextView mTitle;
    @BindView(3969)
    public TextView title;
    /**
     * Renders the topic body produced by buildHtml; initWebView reapplies its settings, content
     * and client every time topic info arrives.
     */
    @BindView(4104)
    public WebView webview;
    // 发表日期
    @BindView(3336)
    public TextView publishDate;
    /**
     * Comment input bar; tapping another user's comment switches its hint to a reply target, and
     * send runs the login, verify and create steps in onSendClick.
     */
    @BindView(3392)
    public EditBar editbar;
    //删除按钮
    @BindView(3646)
    public ImageView more;
    /**
     * Created in initData before the first request; every load, post, delete and follow change in
     * this screen goes through it.
     */
    private FSFollowPresenter presenter;
    // 评论列表
    private List<CircleHomeBean.PostList> postList;
    /**
     * Binds postList rows. It is wrapped by emptyWrapper, and the RecyclerView holds only the
     * wrapper, so list changes must notify emptyWrapper to appear on screen.
     */
    private CommonAdapter commentAdapter;
    /**
     * Shows the empty-comment layout whenever postList has no rows.
     */
    private EmptyWrapper emptyWrapper;
    // 楼中楼评论用户名
    private String replyToUser;
    // 关注/聊天
    @BindView(3976)
    public TextView toChat;
    // 话题id
    @Autowired(name="id")
    public String topicId;
    /**
     * Mirrors the author's follow state, taken from topic info and updated by the follow
     * callbacks; onViewClicked reads it to choose follow or unfollow.
     */
    private boolean isFollowing;
    /**
     * Text of the comment being submitted, kept so showCommentSuccess can insert it as a local row
     * without refetching.
     */
    private String replyContent;
    // 圈子详情
    private CircleHomeBean circleDetail;
    // 圈子列表
    @BindView(3789)
    public RecyclerView recyclerView;
    /**
     * Pull-to-refresh reloads the whole topic; load-more asks for the next comment page after
     * lastPostId.
     */
    @BindView(3790)
    public SmartRefreshLayout refresh;
    // 加载框
    private LoadingDialog.Builder loadingDialog;
    // 点击评论后赋值
    private int commentId;
    // 评论偏移量,用于获取下一页的评论数据
    private String lastPostId = "0";
    // 防止重复提交评论
    private boolean canComment = true;

    /**
     * Full-screen state layer: Loading from initViews, Error or No_Network from the warning
     * callbacks, and Success once topic info or the page finishes; its reload button calls
     * onRetryClick.
     */
    @BindView(3615)
    public LoadingLayout loadMask;
    /**
     * Filled by the router injector from its service path, not from intent extras.
     */
    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;
    // 观看次数
    @BindView(3833)
    public TextView scanNum;
    // 用户徽章
    @BindView(3465)
    public ImageView mUserHeadLevel;
    @BindView(3844)
    public ScrollView scrollview;
    private boolean canRequest = true;
    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_follow_detail;
    }
    /**
     * Forwards results to UMShareAPI so share flows started by shareTo can deliver their
     * callbacks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 设置状态栏背景状态
     */
    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void showToast2(String message) {
        dismissLoading();
        Toasty.normal(this,message).show();
    }

    @Override
    public void initData() {
        // Order matters: injection must set topicId before the first load, and initViews must
        // create postList and the adapters before any presenter callback can touch them.
        ARouter.getInstance().inject(this);
        presenter = new FSFollowPresenter(this);
        initViews();
        presenter.loadTopicInfo(topicId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers on the event bus so getMessage and refreshData receive login and refresh
        // events on the main thread.
        BusFactory.getBus().register(this);
    }

    @Override
    public void showWarning(String warning) {
        // Ends a pending pull-to-refresh and shows the server text in the error state; the retry
        // button reloads the topic.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(warning);
    }

    @Override
    public void showError(String error) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(error);
    }

    @Override
    public void showMessage(String message) {
        refresh.finishLoadMore();
        Toasty.normal(this,message).show();
        canComment = true;
    }

    @Override
    public void setListener() {
        bindListeners();
    }

    @Override
    public void showTip(String tip) {
        Toasty.normal(this,tip).show();
    }

    /**
     * Builds the state the callbacks rely on: the comment list, loading dialog, refresh layout and
     * adapters.
     */
    private void initViews() {
        addInputListener(this);
        // The mask stays in Loading until showTopicInfo or onPageFinished sets it to Success.
        loadMask.setStatus(LoadingLayout.Loading);
        postList = new ArrayList<>();
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setMessage("提交中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setShowMessage(true);
        // Collect and share buttons of the edit bar are hidden; sharing goes through the separate
        // share views handled in onViewClicked.
        editbar.setHideCollect(true);
        editbar.setHideShare(true);
        // 刷新策略
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        // 评论
        LinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Each row binds one comment: circular avatar, date, nickname and styled content. Inside
        // convert, the parameter postList shadows the field and stands for the single row item.
        commentAdapter = new CommonAdapter<CircleHomeBean.PostList>(this, R.layout.circle_item_follow_detail_comment,postList) {
            @Override
            public void convert(ViewHolder holder, CircleHomeBean.PostList postList, int position) {
                // 用户头像
                ImageView headIcon = holder.getView(R.id.head_icon);
                RequestBuilder<Drawable> builder = Glide.with(getApplicationContext()).load(postList.getUser().getLogo());
                builder.apply(new RequestOptions()
                                .error(R.drawable.comment_head_default)
                                .placeholder(R.drawable.comment_head_default)
                                .transform(new GlideCircleTransform(FSFollowDetailActivity.this)))
                        .into(headIcon);
                // Tapping a comment avatar opens that commenter's user page, keyed by username.
                headIcon.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("dstusername",postList.getUser().getUsername());
                    RouterManager.navigate("/circle/follow_user", bundle);
                });
                // 评论发布的日期
                TextView publishDate = holder.getView(R.id.publish_date);
                publishDate.setText(DateUtils.formatDate(postList.getGmtCreate()));
                // 评论的昵称
                TextView nickName = holder.getView(R.id.nickName);
                nickName.setText(postList.getUser().getNickName());
                // 评论的内容
                TextView content = holder.getView(R.id.content);
                SpanUtils spanUtils = new SpanUtils(FSFollowDetailActivity.this);
                // The whole content string gets one text appearance span, so every comment uses
                // the same text style.
                spanUtils.append(postList.getContent()).setSpans(new TextAppearanceSpan(FSFollowDetailActivity.this,R.style.circle_comment_content));
                content.setText(spanUtils.create());
                // setFocusable(false) comes after setMovementMethod, which turns focusability back
                // on for the TextView.
                content.setMovementMethod(LinkMovementClickMethod.getInstance());
                content.setFocusable(false);
            }
        };
        // The wrapper must be built and configured before setAdapter, because the RecyclerView
        // only sees emptyWrapper.
        emptyWrapper = new EmptyWrapper(commentAdapter);
        emptyWrapper.setEmptyView( R.layout.circle_layout_comment_emptyview);
        recyclerView.setAdapter(emptyWrapper);
    }

    /**
     * Reads commentAdapter, editbar and refresh, so initViews must already have run when
     * setListener calls this.
     */
    private void bindListeners() {
        commentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long press compares the comment author with the signed-in username: other users'
                // comments get a report dialog, one's own comments get a delete dialog.
                String currentUserId = CommonUtils.getInstance().getUserName();
                if (!postList.get(position).getUser().getUsername().equals(currentUserId)) {
                    // 投诉
                    new OtherDialog.Builder(FSFollowDetailActivity.this)
                            .setContentView(R.layout.circle_layout_dialog_other)
                            .setGravity(Gravity.BOTTOM)
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setOnClickListener(R.id.complain, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reporting needs a login; without one the user gets a toast
                                    // and is sent to the login screen.
                                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onResult(boolean isLogin) {
                                            if (isLogin) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("type","2");
                                                // The report carries the comment id as a string,
                                                // taken from the long-pressed position.
                                                bundle.putString("id",""+postList.get(position).getId());
                                                RouterManager.navigate("/circle/complain",bundle);
                                            } else {
                                                Toasty.normal(FSFollowDetailActivity.this,"尚未登录或登录已失效！").show();
                                                RouterManager.navigateToLogin(FSFollowDetailActivity.this, 0);
                                            }
                                        }

                                        @Override
                                        public void onError(String error) {

                                        }
                                    });
                                }
                            })
                            .show();
                } else {
                    // Stored in a field because showDeletePostSuccess later uses it to find the
                    // row to drop.
                    commentId = postList.get(position).getId();
                    // 本人删除
                    OtherDialog.Builder otherDialog = new OtherDialog.Builder(FSFollowDetailActivity.this);
                    otherDialog
                            .setContentView(R.layout.circle_layout_dialog_delete)
                            .setGravity(Gravity.BOTTOM)
                            .setOnClickListener(R.id.delete, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onResult(boolean isLogin) {
                                            if(isLogin){
                                                // The id is sent as a string, e.g. comment id 52 is
                                                // sent as "52".
                                                presenter.deletePost(""+commentId);
                                            }
                                            else{
                                                Toasty.normal(FSFollowDetailActivity.this,"尚未登录或登录已失效！").show();
                                                RouterManager.navigateToLogin(FSFollowDetailActivity.this, 0);
                                            }
                                        }

                                        @Override
                                        public void onError(String error) {

                                        }
                                    });
                                }
                            })
                            .show();
                }
                // Returning true consumes the long press so it does not also count as a click.
                return true;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String currentUserId = CommonUtils.getInstance().getUserName();
                // Only comments by other users turn the input into a reply; tapping one's own
                // comment does nothing.
                if (!postList.get(position).getUser().getUsername().equals(currentUserId)) {
                    // 记录楼中楼评论的用户名
                    editbar.showInput(FSFollowDetailActivity.this);
                    // replyToUser is not cleared after a send, so later comments in this visit
                    // pass the same name to createPost until another reply target is tapped.
                    replyToUser = postList.get(position).getUser().getUsername();
                    editbar.setHint("回复:" + postList.get(position).getUser().getNickName());
                }
            }
        });
        // Refresh reloads the topic, which replaces postList and recomputes lastPostId when the
        // returned first page is non-empty.
        refresh.setOnRefreshListener(layout -> onRefreshDetail(layout));
        refresh.setOnLoadMoreListener(layout -> onLoadMoreComments(layout));
        loadMask.setOnReloadListener(v -> onRetryClick(v));
        headIcon.setOnClickListener(v -> onHeadIconClick(v));
        backBtn.setOnClickListener(v->onBackClick(v));

        // Comment entry is enabled; its comment button opens the full comment list for this topic
        // id.
        editbar.setCommentEnabled(true);
        editbar.setEditBarOnClickListener(new EditBarOnClickListenerImpl(){
            // 跳转到评论列表
            @Override
            public void onCommentClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id", topicId);
                RouterManager.navigate("/circle/follow_comment_list", bundle);
            }
            // 提交评论
            @Override
            public void onSendClick() {
                // canComment is cleared before the async login check, so repeat taps during the
                // check, verification or request are ignored.
                if (canComment) {
                    canComment = false;
                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onResult(boolean isLogin) {
                            if (isLogin) {
                                // Loading is shown for the verification step and dismissed in both
                                // VerifyCallBack branches.
                                showLoading();
                                VerifyUtils.verify(new VerifyUtils.VerifyCallBack() {
                                    @Override
                                    public void onFail(String error) {
                                        canComment = true;
                                        dismissLoading();
                                        showToast(error);
                                    }
                                    @Override
                                    public void onSuccess() {
                                        dismissLoading();
                                        String content = editbar.getContent();
                                        // Empty content is rejected only after verification,
                                        // re-enabling the button without sending a request.
                                        if (StringUtils.isEmpty(content)) {
                                            Toasty.normal(FSFollowDetailActivity.this, "评论内容不能为空！", 0).show();
                                            canComment = true;
                                        } else {
                                            replyContent = content;
                                            // replyToUser is null unless a comment by another user
                                            // was tapped earlier.
                                            presenter.createPost(topicId, content,replyToUser);
                                            hideSoftInput();
                                        }
                                        // reset runs in both branches, clearing the input even
                                        // when the empty check failed.
                                        editbar.reset();
                                    }
                                });
                            } else {
                                // A missing login restores canComment at once, since no request
                                // will answer it.
                                canComment = true;
                                Toasty.normal(FSFollowDetailActivity.this,"尚未登录或登录已失效！").show();
                                RouterManager.navigateToLogin(FSFollowDetailActivity.this, 0);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A failed login check also restores canComment, otherwise the send
                            // button would stay blocked.
                            canComment = true;
                        }
                    });
                }
            }

            @Override
            public void onCollectClick() {

            }
        });

        more.setOnClickListener(v -> onMoreClick(v));
    }
    private void onRefreshDetail(RefreshLayout layout) {
        presenter.loadTopicInfo(topicId);
    }
    /**
     * With no comments loaded there is nothing to page after, so load-more just ends. Otherwise
     * the next page is requested with lastPostId, e.g. after a page ending at comment id 120 the
     * request passes "120".
     */
    private void onLoadMoreComments(RefreshLayout layout) {
        if(postList.size()>0){
            presenter.loadPosts(topicId,lastPostId);
        }
        else {
            refresh.finishLoadMore();
        }
    }
    private void onRetryClick(View v) {
        // Retry from the error mask repeats the full topic load.
        presenter.loadTopicInfo(topicId);
    }
    private void onHeadIconClick(View v) {
        // Opens the topic author's user page, keyed by username.
        Bundle bundle = new Bundle();
        bundle.putString("dstusername",circleDetail.getUser().getUsername());
        RouterManager.navigate("/circle/follow_user", bundle);
    }
    private void onBackClick(View v){
        this.finish();
    }
    private void onMoreClick(View v) {
        // The dialog has one item at position 0, so choosing it deletes the topic by its id; the
        // more button is visible only to the author.
        SingleChoiceDialog.Builder dialog = new SingleChoiceDialog.Builder(this);
        dialog.setTitle("是否删除该帖子",R.color.global_gray_lv2)
                .setItems(new String[]{"删除"})
                .setItemTextColor(R.color.global_base)
                .setOnItemClickListener(new SingleChoiceDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        if (position == 0) {
                            presenter.deleteTopic(""+circleDetail.getId());
                        }
                    }
                })
                .show();
    }

    // 领取评论奖励
    private void gainCommentCoin() {
        // The reward toast shows the coin amount from the result; errors are ignored.
        intergralService.gainCoin("7", "gainCoin", new IntergralService.GainCoinCallBack() {
            @Override
            public void onSuccess(CoinBean coinBean) {
                Toasty.normal(FSFollowDetailActivity.this, "成功评论，获得" + coinBean.getCoin() + "融币！").show();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 评论成功
     */
    @Override
    public void showCommentSuccess(String message, int type) {
        // Closes the submit dialog and input, and unlocks sending. Only type 0 updates the count,
        // may request the next page and inserts the new comment; other types only reset the input.
        loadingDialog.dismiss();
        Toasty.normal(this,message).show();
        canComment = true;
        editbar.reset();
        editbar.hideInput(this);
        hideSoftInput();
        if (type == 0) {
            // The count is kept in circleDetail and raised by one per comment, so each further
            // comment in the same visit adds one more.
            circleDetail.setPostCount(circleDetail.getPostCount() + 1);
            commentNum.setText("" + circleDetail.getPostCount());

            // The next page is requested only when comments already exist, the same rule as
            // onLoadMoreComments.
            if(postList.size()>0){
                presenter.loadPosts(topicId,lastPostId);
            }
        }
        // Runs after the page request above was sent, so the local row is inserted at the top
        // before that page can be appended.
        if (type == 0) {
            // 成功发表评论后，手动添加刚发表的评论
            CircleHomeBean.User user = new CircleHomeBean.User(CommonUtils.getInstance().getNickName(), CommonUtils.getInstance().getHeadicon(), CommonUtils.getInstance().getUserName(), false);
            CircleHomeBean.PostList post = new CircleHomeBean.PostList(DateUtils.formatDateTime(new Date()), 1, 1,replyContent, user, null);
            postList.add(0, post);
            // 刷新RecyclerView
            emptyWrapper.notifyDataSetChanged();
        }
    }
    /**
     * 评论失败
     */
    @Override
    public void showCommentError(String message) {
        // Unlocks commenting so the user can retry after a failure.
        loadingDialog.dismiss();
        Toasty.normal(this,message).show();
        canComment = true;
    }

    @Override
    public void showLikeSuccess() {

    }

    @Override
    public void showLikeError(String message) {
        // Like errors restore canRequest alongside the toast.
        Toasty.normal(this,message).show();
        canRequest = true;
    }

    @Override
    public void updateCancelLove() {

    }

    @Override
    public void showCancelLoveError(String message) {
        Toasty.normal(this,message).show();
        canRequest = true;
    }
    /**
     * 关注
     */
    @Override
    public void showFollowSuccess(String message) {
        // Restyles the button to the followed look, the same as showTopicInfo's followed branch.
        dismissLoading();
        isFollowing = true;
        Toasty.normal(this,message).show();
        toChat.setText("已关注");
        toChat.setTextColor(ContextCompat.getColor(this,R.color.follow_btn_bg));
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.circle_follow_user_pre);
        toChat.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        toChat.setBackground(ContextCompat.getDrawable(FSFollowDetailActivity.this,R.drawable.circle_follow_user_item_pre_bg));
    }
    /**
     * 取消关注
     */
    @Override
    public void showUnfollowSuccess() {
        // Restores the unfollowed look, the same as showTopicInfo's unfollowed branch.
        dismissLoading();
        isFollowing = false;
        toChat.setText("关注Ta");
        toChat.setTextColor(ContextCompat.getColor(this,R.color.white));
        toChat.setBackground(ContextCompat.getDrawable(FSFollowDetailActivity.this,R.drawable.circle_follow_user_item_bg));
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.circle_follow_user);
        toChat.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }

    @Override
    public void showFollowError(String message) {
        // On failure the follow state and button stay as they were.
        dismissLoading();
        Toasty.normal(this, message).show();
    }

    @Override
    public void showPosts(List<CircleHomeBean.PostList> postList) {
        // Appends one page. lastPostId moves to the page's last id, e.g. a page with ids 31, 30,
        // 29 sets it to "29"; an empty or null page leaves both it and the list unchanged.
        refresh.finishLoadMore();
        if(postList!=null && postList.size()>0){
            lastPostId = ""+postList.get(postList.size()-1).getId();
        }
        if (postList != null) {
            this.postList.addAll(postList);
        }
        commentAdapter.notifyDataSetChanged();
        emptyWrapper.notifyDataSetChanged();
        // A page arrival also unlocks commenting, since showCommentSuccess may have triggered it.
        canComment = true;
    }

    @Override
    public void showDeleteTopicSuccess() {
        Toasty.normal(this, "删除成功！").show();
        // Posts the deleted topic id on the bus for screens listening for circleRefresh, then
        // closes this screen.
        BusFactory.getBus().post(new Event.circleRefresh(circleDetail.getId()));
        finish();
    }


    @Override
    public void showDeleteTopicError(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void showDeletePostSuccess() {
        // Removes rows whose id equals commentId, set by the long press that opened the delete
        // dialog.
        for (int i = 0; i < postList.size(); i++) {
            if (postList.get(i).getId()==commentId) {
                postList.remove(i);
            }
        }
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void showDeletePostError(String message) {
        Toasty.normal(this,message).show();
    }

    @Override
    public void showTopicInfo(CircleHomeBean topicInfo) {
        // Full reload: stores circleDetail, fills the header, follow button, badge and body, then
        // replaces postList with the topic's first embedded comment page.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        this.circleDetail = topicInfo;
        // 圈子标题
        mTitle.setText(circleDetail.getTitle());
        String currentUserId = CommonUtils.getInstance().getUserName();
        // The delete menu is shown only when the topic author is the signed-in user.
        if (circleDetail.getUser().getUsername().equals(currentUserId)) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
        // 用户头像
        RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext()).load(circleDetail.getUser().getLogo());
        requestBuilder.apply(new RequestOptions()
                .error(R.drawable.comment_head_default)
                .placeholder(R.drawable.comment_head_default)
                .transform(new GlideCircleTransform(FSFollowDetailActivity.this)))
                .into(headIcon);
        //用户昵称
        nickName.setText(circleDetail.getUser().getNickName());
        // 设置follow/chat
        if(circleDetail.getUser().getUsername().equals(currentUserId)){
            toChat.setVisibility(View.GONE);
        }
        // 用户阅读数
        scanNum.setText(circleDetail.getPageview() + "阅");
        // 用户评论数
        commentNum.setText("" + circleDetail.getPostCount());

        // Follow state comes from the topic and is overwritten on every reload.
        isFollowing = circleDetail.isFollow();

        if (isFollowing) {
            toChat.setText("已关注");
            toChat.setTextColor(ContextCompat.getColor(this,R.color.follow_btn_bg));
            Drawable drawable = ContextCompat.getDrawable(this,R.drawable.circle_follow_user_pre);
            toChat.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            toChat.setBackground(ContextCompat.getDrawable(FSFollowDetailActivity.this,R.drawable.circle_follow_user_item_pre_bg));
        } else {
            toChat.setText("关注Ta");
            toChat.setTextColor(ContextCompat.getColor(this,R.color.white));
            toChat.setBackground(ContextCompat.getDrawable(FSFollowDetailActivity.this,R.drawable.circle_follow_user_item_bg));
            Drawable drawable = ContextCompat.getDrawable(this,R.drawable.circle_follow_user);
            toChat.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }
        // 用户徽章
        if(circleDetail.isVipUser()){
            mUserHeadLevel.setVisibility(View.VISIBLE);
        }
        else{
            mUserHeadLevel.setVisibility(View.GONE);
        }
        // 发布日期
        publishDate.setText(DateUtils.formatDate(circleDetail.getGmtCreate()));
        // lastPostId is taken from the embedded page before postList is replaced; with an empty
        // page the previous value stays.
        if (circleDetail.getPostList() != null && circleDetail.getPostList().size() > 0) {
            lastPostId = ""+circleDetail.getPostList().get(circleDetail.getPostList().size() - 1).getId();
        }
        // 初始化Web端
        initWebView();
        // Clearing drops earlier pages and any locally inserted comment, so the list matches the
        // server's first page.
        postList.clear();
        if (circleDetail.getPostList() != null) {
            postList.addAll(circleDetail.getPostList());
        }
        commentAdapter.notifyDataSetChanged();
        emptyWrapper.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage loginMessage) {
        // After a login event the delete menu visibility is recomputed against the new username.
        String currentUserId = CommonUtils.getInstance().getUserName();
        if (loginMessage != null) {
            if (circleDetail.getUser().getUsername().equals(currentUserId)) {
                more.setVisibility(View.VISIBLE);
            } else {
                more.setVisibility(View.GONE);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(Event.FollowDeatilRefresh event) {
        // A refresh event from elsewhere reloads the whole topic, as pull-to-refresh does.
        presenter.loadTopicInfo(topicId);
    }

    @Override
    public void hideLoading() {
        // This override opens the chat screen with the topic author's username as the peer id.
        Intent toChat = new Intent(this, ChatMessageActivity.class);
        toChat.putExtra(LCIMConstants.PEER_ID, circleDetail.getUser().getUsername());
        startActivity(toChat);
    }

    @Override
    public void onInputHide() {
        // When the soft keyboard hides, the edit bar collapses too.
        editbar.hideInput(this);
    }

    /**
     * Called from each showTopicInfo, so settings, content, bridge and client are applied again on
     * every refresh.
     */
    private void initWebView() {
        WebSettings settings = webview.getSettings();
        // For the two listed site ids, media may start without a user gesture, so autoplay audio
        // can begin.
        if (CommonUtils.getInstance().getSiteId() == 148 ||
                CommonUtils.getInstance().getSiteId() == 127 ) {// 这些站点的音频需要自动播放
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        settings.setJavaScriptEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        // Network images start blocked; onPageFinished decides whether to unblock them.
        settings.setBlockNetworkImage(true);
        settings.setUseWideViewPort(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        String data = buildHtml(circleDetail.getContent());
        webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        // 图片点击查看
        webview.addJavascriptInterface(new MJavascriptInterface(this,StringUtils.getImageUrls(data)), "imagelistener");
        webview.setWebViewClient(webViewClient);
        registerWebView(webview);
    }

    // 生成Html
    private String buildHtml(String content) {
        // Wraps the body in a page whose CSS caps images, video and audio at full width and widens
        // the media control panels.
        String head = "<html><head><style type='text/css'>img {max-width: 100%; }video::-webkit-media-controls-enclosure {overflow:hidden;}video::-webkit-media-controls-panel {width: calc(100% + 32px);}audio::-webkit-media-controls {overflow: hidden !important}audio::-webkit-media-controls-enclosure {width: calc(100% + 32px);margin-left: auto;}video{max-width: 100%;}audio{clear:both;display:block;margin:auto;max-width: 100%;}</style></head><body>";
        String end = "</body></html>";
        String html = head + content + end;
        // Fixed pixel max-widths in the content become 100%, e.g. "max-width: 640px" turns into
        // "max-width: 100%"; both spaced and unspaced forms are handled.
        if (html.indexOf("max-width") != -1) {
            html = html.replaceAll("max-width: \\d+px", "max-width: 100%");
            html = html.replaceAll("max-width:\\d+px", "max-width:100%");
        }
        // Inline styles that set only a pixel width are removed entirely, e.g.
        // style="width:300px;" disappears; styles with more properties stay.
        if (html.indexOf("style=\"width:") != -1) {
            html = html.replaceAll("style=\"width: \\d+px;\"", "");
            html = html.replaceAll("style=\"width:\\d+px;\"", "");
        }
        // The img and audio pass runs last, on the already rewritten HTML.
        return addImageStyles(html);
    }

    /**
     * Client shared by the web view; onPageFinished ends the loading state and wires image clicks,
     * and link taps are routed out.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        // Loads a javascript: URL that sets onclick on every img to call imagelistener.openImage
        // with its src.
        @JavascriptInterface
        public void addImageClickListener(WebView webView) {
            // 注入js函数监听图片点击
            String url = "javascript:(function(){  " +
                    "var objs = document.getElementsByTagName(\"img\");   " +
                    "for(var i=0;i<objs.length;i++){     " +
                    "objs[i].onclick=function(){          " +
                    "window.imagelistener.openImage(this.src);       }  }" +
                    "})()";
            webView.loadUrl(url);
        }

        //页面加载完成时调用
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadMask.setStatus(LoadingLayout.Success);
            loadMask.setReloadButtonText("点击重试~~");

            // On Wi-Fi images always load; otherwise the stored noPicture setting decides, and
            // images load when it is unset.
            if (NetUtil.isWifi(FSFollowDetailActivity.this)) {
                webview.getSettings().setBlockNetworkImage(false);
            } else {
                //无图模式，判断是否开启无图模式
                boolean noPicture = SpfManager.getInstance(FSFollowDetailActivity.this).getBoolean("noPicture",false);
                if (noPicture) {
                    webview.getSettings().setBlockNetworkImage(true);
                } else {
                    webview.getSettings().setBlockNetworkImage(false);
                }
            }

            // Both specs are UNSPECIFIED with size 0, so the web view measures to its content size
            // after loading.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            // 重新测量
            webview.measure(w, h);

            // Click hooks are added only after the page has loaded, when the img elements exist.
            addImageClickListener(view);
        }

        // 非http(s)链接不加载，http(s)链接同时交给外部浏览器打开
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Non-http(s) URLs are swallowed by returning true. http(s) links are handed to an
            // external viewer, and returning false also lets the web view load them.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                return true;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                // If no app can open the link, the error is only logged.
                e.printStackTrace();
            }
            return false;
        }
    };

    // 添加图片与音频属性
    private String addImageStyles(String content) {
        // Jsoup parses the page. Each img gets an inline style capping width at 100%, replacing
        // any style it had, and each audio element gets autoplay.
        Element document = Jsoup.parse(content);
        List<Element> elements = document.getElementsByTag("img");
        Element element = null;
        for (int i = 0; i < elements.size(); i++) {
            element = elements.get(i);
            element.attr("style", "max-width:100% !important;max-height:auto !important");
        }
        elements = document.getElementsByTag("audio");
        for (int i = 0; i < elements.size(); i++) {
            element = elements.get(i);
            element.attr("autoplay", "autoplay");
        }
        // Serializes the modified document back to HTML for loadDataWithBaseURL.
        return document.toString();
    }

    @Override
    public void onInputShow() {

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }


    /**
     * 分享与关注
     */
    @OnClick({3473, 3475, 3474, 3976})
    public void onViewClicked(View view) {
        // The three share views pass a platform key to shareTo. to_chat shows loading and toggles
        // follow based on isFollowing; the follow callbacks dismiss that loading.
        int id = view.getId();
        if (id == R.id.follow_share_qq) {
            shareTo("QQ");
        } else if (id == R.id.follow_share_quan) {
            shareTo("Circle");
        } else if (id == R.id.follow_share_wx) {
            shareTo("WeiXin");
        } else if (id == R.id.to_chat) {
            showLoading();
            if(isFollowing){
                presenter.unfollowUser(circleDetail.getUser().getUsername());
            }else{
                presenter.followUser(circleDetail.getUser().getUsername());
            }
        }
    }

    private void shareTo(final String shareType) {
        // Sharing starts only after storage write permission is granted. It sends the topic id,
        // content, a title built from the author's nickname and the topic logo; a denial shows the
        // permission tips dialog.
        MPermissionUtils.requestPermissions(FSFollowDetailActivity.this, 1, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                ShareUtils.getInstance().share(
                        shareType,
                        ""+circleDetail.getId(),
                        40,
                        circleDetail.getContent(),
                        "来自" + circleDetail.getUser().getNickName() + "的朋友圈",
                        circleDetail.getLogo(),
                        FSFollowDetailActivity.this);

            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(FSFollowDetailActivity.this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page-time records for both trackers; onResume starts them, so the two must stay
        // paired.
        MobclickAgent.onPageEnd("圈子详情");
        MobclickAgent.onPause(this);
        ActionLogUtils.getInstance().onPageEnd(this, "circleDetail");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page-time records that onPause ends.
        MobclickAgent.onPageStart("圈子详情");
        MobclickAgent.onResume(this);
        ActionLogUtils.getInstance().onPageStart(this, "circleDetail");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first resets and hides the edit bar when its type is 1. Next it lets a fullscreen
        // video leave fullscreen, and only then finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editbar.getType() == 1) {
                editbar.reset();
                editbar.hideInput(this);
                return true;
            } else {
                if (GSYVideoManager.backFromWindowFull(this)) {
                    return true;
                }
                // finish() runs and the event still reaches super, which gets every key that was
                // not consumed above.
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
