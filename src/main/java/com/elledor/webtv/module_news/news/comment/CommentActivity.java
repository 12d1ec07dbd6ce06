/*
 * Shows the paged comment list for one article and lets a logged-in user post a new comment. The
 * article id, section id and source name arrive as intent extras, and the list is loaded through
 * CommentPresenter, which calls back into the show* and onPost* methods here. Paging is driven by
 * lastCommentId: "0" asks for the first page and replaces the list, and any other id asks for the
 * comments after it and appends them. The canSubmit flag blocks a second send until the current
 * login check or post has finished. After a successful post the activity may reload the list,
 * request a coin reward and report a statistics record.
 */
package com.elledor.webtv.module_news.news.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.NormalNewsBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBarOnClickListenerImpl;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cynovel.statistics.StatisticsCore;
import com.cynovel.statistics.models.STCommentParam;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other modules open it by route and should pass the
 * "id", "sectionId" and "title" extras that initView reads.
 */
@Route(path = "/news/comment")
public class CommentActivity extends BaseActivity implements CommentContract.CommentView, BaseActivity.InputListener {

    @BindView(R2.id.back_btn)
    public ImageView backBtn;

    @BindView(R2.id.title)
    public TextView title;

    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;

    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R2.id.editbar)
    public EditBar editbar;

    @BindView(R2.id.listview)
    public ListView listview;

    /**
     * Built in initView rather than returned from createPresenter; every load and post on this
     * screen goes through it.
     */
    private CommentPresenter presenter;
    private String articleId, sectionId, sourceName;
    private RequestOptions glideOptions;
    /**
     * Backing list shared with commentAdapter. showComments changes it in place and then notifies
     * the adapter, so assigning a new list here would detach it from what the adapter shows.
     */
    private List<NormalNewsBean.ArticleComment> comments;
    private LoadingDialog.Builder loadingDialog;
    private CommonAdapter<NormalNewsBean.ArticleComment> commentAdapter;
    /**
     * Text of the comment being sent. It is kept after the edit bar is reset so onPostSuccess can
     * put it in the statistics record.
     */
    private String content;

    /**
     * False while a send is in flight. Each exit of the send flow sets it back to true: login
     * error, not logged in, empty text, post failure and post success.
     */
    private boolean canSubmit = true;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_comment;
    }

    @Override
    public void initView() {
        // The presenter has to exist before setListener runs, because that method starts the first
        // load through it.
        presenter = new CommentPresenter(this);
        articleId = getIntent().getStringExtra("id");
        sectionId = getIntent().getStringExtra("sectionId");
        sourceName = getIntent().getStringExtra("title");
        setupViews();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        initListeners();
        // lastCommentId still holds "0" from its field initializer, so this first request fetches
        // the first page.
        presenter.loadComments(articleId, lastCommentId);
    }

    private void requestCoin() {
        presenter.loadCoin();
    }

    @Override
    public void showCoinReward(final CoinBean bean) {
        // Called only after a successful post, when the integral switch is on and the coin service
        // succeeds.
        Toasty.normal(this, "评论成功，获得" + bean.getCoin() + "融币！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCoinError(String message) {

    }

    private void setupViews() {
        addInputListener(this);
        // The full-screen loading state stays until a show* callback switches it to success,
        // empty, error or no-network.
        loadMask.setStatus(LoadingLayout.Loading);
        title.setText("全部评论");
        comments = new ArrayList<>();
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Load-more also fires when the content doesn't fill the screen, so a short first page can
        // still trigger the next request with the current lastCommentId.
        refresh.setEnableLoadMore(true);
        refresh.setEnableAutoLoadMore(true);
        refresh.setEnableLoadMoreWhenContentNotFull(true);
        // One shared option set for every avatar: it crops the image into a circle and shows the
        // default head image both while loading and on failure.
        glideOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.comment_head_default)
                .error(R.drawable.comment_head_default)
                .transform(new GlideCircleTransform(this))
                .priority(Priority.HIGH);
        commentAdapter = new CommonAdapter<NormalNewsBean.ArticleComment>(this, R.layout.news_item_comment, comments) {
            @Override
            public void convert(ViewHolder holder, NormalNewsBean.ArticleComment o, int position) {
                holder.setText(R.id.nickName, o.getCommentuser());
                holder.setText(R.id.content, o.getContent());
                holder.setText(R.id.publish_date, DateUtils.formatDate(o.getAddtime()));
                ImageView iconView = (ImageView) holder.getView(R.id.head_icon);
                // Uses the application context, so these image requests follow the application's
                // lifecycle rather than this activity's.
                Glide.with(getApplicationContext())
                        .load(o.getLogo())
                        .apply(glideOptions)
                        .into(iconView);
            }
        };
        listview.setAdapter(commentAdapter);
        // Hiding the collect, comment and share buttons leaves the edit bar with only its input
        // and send action.
        editbar.attachActivity(this);
        editbar.setHideCollect(true);
        editbar.setHideComment(true);
        editbar.setHideShare(true);

        // A non-cancelable progress dialog shown while a post is in flight. onPostFailed or
        // onPostSuccess dismisses it.
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setMessage("提交中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setShowMessage(true);
    }

    /**
     * Paging cursor holding the id of the last comment shown, or "0" to request the first page.
     * The model also checks for "0" to decide whether the result replaces or extends the list.
     */
    private String lastCommentId = "0";

    private void initListeners() {
        refresh.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the cursor makes the model treat the reply as a first page, so
                // showComments clears the list instead of appending to it.
                lastCommentId = "0";
                presenter.loadComments(articleId, lastCommentId);
            }
        });
        refresh.setOnLoadMoreListener((refreshLayout -> {//上拉加载
            loadMoreComments(refreshLayout);
        }));

        loadMask.setOnReloadListener((view -> {//重试
            reloadComments(view);
        }));

        backBtn.setOnClickListener(((v) -> {
            onBackClicked(v);
        }));

        editbar.setEditBarOnClickListener(new EditBarOnClickListenerImpl() {
            @Override
            public void onSendClick() {

                // Ignores taps while an earlier send is still being checked or posted.
                if (canSubmit) {
                    canSubmit = false;
                    // The login check is asynchronous. The flag stays false until one of the
                    // callback branches below restores it.
                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onError(String token) {
                            canSubmit = true;
                        }

                        @Override
                        public void onResult(boolean isLogin) {
                            if (isLogin) {
                                // Stored in the field before reset() clears the edit bar, so the
                                // text is still available for the statistics record after the post
                                // succeeds.
                                content = editbar.getContent();
                                if (StringUtils.isEmpty(content)) {
                                    Toasty.normal(CommentActivity.this, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
                                    canSubmit = true;
                                } else {
                                    loadingDialog.show();
                                    String userName = CommonUtils.getInstance().getNickName();
                                    // The edit bar is reset and the keyboard hidden right after
                                    // the request starts, before its result is known, so the typed
                                    // text is cleared whatever the outcome.
                                    presenter.postComment(sourceName, sectionId, "1", articleId, userName, content);
                                    editbar.reset();
                                    hideSoftInput();
                                }

                            } else {
                                Toasty.normal(CommentActivity.this, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                                // Opens the login screen and restores canSubmit, so the user can
                                // send again after logging in.
                                RouterManager.navigateToLogin(CommentActivity.this, 0);
                                canSubmit = true;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Requests the page after lastCommentId. Because that cursor is not "0", the model delivers
     * the result as an append.
     */
    private void loadMoreComments(RefreshLayout refreshLayout) {
        presenter.loadComments(articleId, lastCommentId);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * A retry from the full-screen error or empty view starts again from the first page.
     */
    private void reloadComments(View view) {
        loadMask.setReloadButtonText("加载中...");
        lastCommentId = "0";
        presenter.loadComments(articleId, "0");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInputHide() {
        editbar.hideInput(this);
    }

    @Override
    public void onInputShow() {

    }

    @Override
    public void showComments(List<NormalNewsBean.ArticleComment> comments, boolean isAdd) {
        // Both indicators are stopped because this one callback answers the initial load, a
        // pull-to-refresh and a load-more.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        // Moves the cursor to the last comment of this page. For example, a page ending with
        // comment id 120 makes the next load-more send commentID 120. An empty or null list makes
        // the lookup throw, which resets the cursor to "0".
        try {
            lastCommentId = comments.get(comments.size() - 1).getCommentid();
        } catch (Exception e) {
            lastCommentId = "0";
        }
        // isAdd is true only for pages requested with a cursor other than "0". A first page
        // replaces the current contents.
        if (isAdd) {
            this.comments.addAll(comments);
        } else {
            this.comments.clear();
            this.comments.addAll(comments);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setErrorText(message);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showNetworkError(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setNoNetworkText(message);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showEmpty(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Reached when the first page has no comments; it is shown full-screen with its own image.
        loadMask.setEmptyText(message);
        loadMask.setEmptyImage(R.drawable.empty_comment);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * Also used when a later page fails to load, so the list already shown stays visible and a
     * toast reports the problem.
     */
    @Override
    public void showToastMessage(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        Toasty.normal(this, message, Toast.LENGTH_SHORT).show();
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showRetry(String message) {
        // Used when a later page has no more comments: only the indicators stop, and the list and
        // load mask stay as they are.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page tracking. The end and pause calls here pair with the start and resume
        // calls in onResume under the same page name.
        MobclickAgent.onPageEnd("全部评论");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("全部评论");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPostFailed(String message) {
        loadingDialog.dismiss();
        Toasty.normal(this, message, Toast.LENGTH_SHORT).show();
        canSubmit = true;
    }

    @Override
    public void onPostSuccess(String message) {
        loadingDialog.dismiss();
        editbar.hideInput(this);
        canSubmit = true;
        // A comment rule of 0 reloads the list from the first page so the new comment can appear.
        // Any other value only shows a toast and leaves the list unchanged.
        if (Integer.parseInt(CommonUtils.getInstance().getCommentRule()) == 0) {
            Toasty.normal(this, "评论成功！").show();
            lastCommentId = "0";
            presenter.loadComments(articleId, "0");
        } else {
            Toasty.normal(this, "评论成功，等待审核！").show();
        }
        /**
         * 评论成功后的赠送融币
         */
        if (CommonUtils.getInstance().getIntegralSwitch().equals("1")) {
            // The coin request is sent only when the integral switch equals "1". Its result
            // arrives in showCoinReward or showCoinError.
            requestCoin();
        }
        /**
         * 评论统计上报，仅限部分站点
         */
        if (CommonUtils.getInstance().getSiteId() == 148 ||
                CommonUtils.getInstance().getSiteId() == 145) {
            // The statistics record is sent only for these two site ids. It uses the content
            // captured in onSendClick.
            STCommentParam commentParam = new STCommentParam();
            commentParam.setCommentDetail(content);
            commentParam.setImmediate(true);
            commentParam.setUserId(CommonUtils.getInstance().getUserName());
            commentParam.setSourceName(sourceName);
            commentParam.setSourceId(articleId);
            commentParam.setSourceType("4");
            StatisticsCore.record(commentParam);
        }
    }
}
