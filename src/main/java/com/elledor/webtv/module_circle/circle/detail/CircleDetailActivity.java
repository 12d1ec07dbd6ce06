/*
 * Shows one circle post, identified by the injected topicId. The presenter loads the post, and
 * setDetail fills in the author header, the text with tag links, the image grid or video cover,
 * the likers line and the first page of comments. Later comment pages are fetched with
 * loadMoreComments, keyed by lastCommentId, and appended to the same list. Each user action (like,
 * follow or chat, comment, reply, complain, delete, share) first runs a login check where one is
 * needed, then calls the presenter. The presenter's callbacks update the views and the shared
 * fields: detail, comments, praiseUsers, likeCount, replyUsername, selectedPostId and
 * commentAllowed. Handlers that read detail depend on setDetail having run at least once.
 */
package com.elledor.webtv.module_circle.circle.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.leancloud.chatkit.utils.LCIMConstants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.basiclib.utils.dialog.SingleChoiceDialog;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.Image;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.NineGridLayout.NineAdapter;
import com.elledor.webtv.commonlib.utils.view.NineGridLayout.NineLayout;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.commonlib.utils.view.scrollview.FullyLinearLayoutManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
@Route(path = "/circle/detail")
public class CircleDetailActivity extends BaseActivity implements CircleDetailContract.CircleDetailView, BaseActivity.InputListener {

    /**
     * Filled by the ARouter.inject call in initView from the "id" extra. It is the post id sent
     * with every detail, comment and load-more request, so it is null until injection has run.
     */
    @Autowired(name = "id")
    public String topicId;

    /**
     * Injected by route path in the same inject call. Only gainCommentCoin uses it, after a
     * successful comment when the integral switch is "1".
     */
    @Autowired(name = "/intergral/service")

    public IntergralService intergralService;

    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.scrollview)
    public ScrollView scrollview;
    @BindView(R2.id.rootLayout)
    public LinearLayout rootLayout;
    @BindView(R2.id.more)
    public ImageView more;
    @BindView(R2.id.backBtn)
    public ImageView backBtn;
    @BindView(R2.id.headIcon)
    public ImageView headIcon;
    @BindView(R2.id.toChat)
    public ImageView toChat;
    @BindView(R2.id.nickName)
    public TextView nickName;
    @BindView(R2.id.location)
    public TextView location;
    @BindView(3336)
    public TextView publishDate;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.content)
    public TextView mContent;
    @BindView(R2.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R2.id.typeLayout)
    public RelativeLayout typeLayout;
    @BindView(R2.id.videoLayout)
    public RelativeLayout videoLayout;
    @BindView(R2.id.videoTag)
    public ImageView videoTag;
    @BindView(R2.id.videoCover)
    public ImageView videoCover;

    @BindView(R2.id.nineLayout)
    public NineLayout nineLayout;
    @BindView(R2.id.scanNum)
    public TextView scanNum;
    @BindView(R2.id.likeNum)
    public TextView likeNum;
    @BindView(R2.id.likeBtn)
    public LikeButton likeBtn;
    @BindView(R2.id.shareBtn)
    public TextView shareBtn;
    @BindView(R2.id.commentNum)
    public TextView commentNum;
    @BindView(R2.id.commentLayout)
    public LinearLayout commentLayout;
    @BindView(R2.id.praiseContent)
    public TextView praiseContent;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.editText)
    public EditText editText;
    @BindView(R2.id.sendBtn)
    public TextView sendBtn;

    /**
     * The post most recently delivered to setDetail. It stays null until the first successful
     * load, so the listeners and the login event handler that read it assume a load has finished.
     */
    private CircleHomeBean detail;
    private CircleDetailPresenter presenter;
    /**
     * Paging cursor: the id of the last comment loaded so far, passed to loadMoreComments to fetch
     * the next page. It starts at "0" and changes only when setDetail or setMoreComments receives
     * a non-empty list.
     */
    private String lastCommentId = "0";
    /**
     * Backing list shared with commentAdapter. It is cleared and refilled in place, never
     * reassigned, so the adapter keeps reading the same object; changes are announced through
     * emptyWrapper.
     */
    private List<CircleHomeBean.PostList> comments;
    /**
     * Users who liked the post. It is taken from detail in setDetail, then edited locally by
     * praiseSuccess and cancelPraiseSuccess so the likers line can be redrawn without a reload.
     */
    private List<CircleHomeBean.User> praiseUsers;
    private CommonAdapter<CircleHomeBean.PostList> commentAdapter;
    private EmptyWrapper<CircleHomeBean.PostList> emptyWrapper;
    private LoadingDialog.Builder loadingDialogBuilder;
    /**
     * Username of the comment author being replied to; null sends a top-level comment. A tap on
     * another user's comment sets it, and the send handler clears it right after calling
     * presenter.comment.
     */
    private String replyUsername;
    /**
     * Id of the comment chosen in the delete sheet. It is kept in a field because
     * deleteCommentSuccess, which runs later, needs it to find the row to remove.
     */
    private int selectedPostId;
    /**
     * Local like total. setDetail resets it from the server, and praiseSuccess or
     * cancelPraiseSuccess move it by one so the label updates without a refetch.
     */
    private int likeCount;
    /**
     * Guard against double sends of a comment; see the explanation inside the send click handler.
     */
    private boolean commentAllowed = true;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_circle_detail;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        presenter = new CircleDetailPresenter(this);
        initViews();
        // The first load. The result arrives in setDetail on success, or in showError or
        // showNetworkError, which switch the loading mask shown by initViews.
        presenter.getDetail(topicId);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        initListeners();
    }

    /**
     * 单张图片保留宽高，多张图片不带宽高
     *
     * @param picList
     * @return
     */
    private List<Image> toImages(List<CircleHomeBean.PicList> picList) {
        List<Image> imageList = new ArrayList<>();
        // A list with one picture keeps its size. An empty list goes to the else branch and yields
        // an empty result. picList itself must not be null, since size() is called on it right
        // away.
        if (picList.size() == 1) {
            imageList.add(new Image(picList.get(0).getThumb(), picList.get(0).getWidth(), picList.get(0).getHeight()));
        } else {
            for (int i = 0; i < picList.size(); i++) {
                imageList.add(new Image(picList.get(i).getThumb(), 0, 0));
            }
        }

        return imageList;
    }


    /**
     * Feeds the image list to NineLayout; list and context are inherited from NineAdapter. getItem
     * and getUrl return null when no list was given, and getCount returns 0 in that case.
     */
    public class Adapter extends NineAdapter {
        public Adapter(Context context, List<Image> imglist) {
            super(context, imglist);
        }

        @Override
        public Object getItem(int position) {
            if (list == null) {
                return null;
            }
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public String getUrl(int position) {
            return getItem(position) == null ? null : ((Image) getItem(position)).getUrl();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public View getView(int position, View view) {
            ImageView iv;
            // A new ImageView is created on every call; the view argument is never reused.
            iv = new ImageView(context);
            // Each cell is center-cropped with 4-pixel rounded corners, and falls back to the
            // default cover drawable when the thumbnail fails to load.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.cover_normal_default)
                    .centerCrop()
                    .optionalTransform(new GlideRoundTransform(4));
            Glide.with(context).load(list.get(position).getUrl())
                    .apply(requestOptions)
                    .into(iv);
            return iv;
        }
    }

    /**
     * 初始化
     */
    private void initViews() {
        // Registers this activity for keyboard show and hide callbacks; both onInputShow and
        // onInputHide below do nothing.
        addInputListener(this);
        // The mask covers the page until setDetail sets Success, or showError or showNetworkError
        // sets an error state.
        loadMask.setStatus(LoadingLayout.Loading);
        comments = new ArrayList<>();
        praiseUsers = new ArrayList<>();

        // A non-cancelable submit dialog builder. commentSuccess and commentError call dismiss on
        // it.
        loadingDialogBuilder = new LoadingDialog.Builder(this);
        loadingDialogBuilder.setMessage("\u63d0\u4ea4\u4e2d...");
        loadingDialogBuilder.setCancelable(false);
        loadingDialogBuilder.setCancelOutside(true);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is always on; onLoadMore decides whether a request is actually sent.
        refresh.setEnableLoadMore(true);

        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Binds each comment row in comments. Every tap inside a row (avatar, reply name) opens
        // the user page route with a "dstusername" bundle.
        commentAdapter = new CommonAdapter<CircleHomeBean.PostList>(this, R.layout.circle_item_circle_detail_comment, comments) {
            @Override
            public void convert(ViewHolder holder, CircleHomeBean.PostList post, int position) {
                ImageView headIcon = holder.getView(R.id.head_icon);

                // The avatar is cropped to a circle and shows the default head as both placeholder
                // and error image.
                Glide.with(CircleDetailActivity.this).load(post.getUser().getLogo()).apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).transform(new GlideCircleTransform(CircleDetailActivity.this)))
                        .into(headIcon);

                headIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dstusername", post.getUser().getUsername());
                        RouterManager.navigate("/circle/user", bundle);
                    }
                });
                ((TextView) holder.getView(R.id.publish_date)).setText(DateUtils.formatDate(post.getGmtCreate()));
                ((TextView) holder.getView(R.id.nickName)).setText(post.getUser().getNickName());

                TextView commentContent = holder.getView(R.id.content);

                SpanUtils builder = new SpanUtils(CircleDetailActivity.this);
                // Type 1 is a plain comment. Any other type is shown as a reply: a fixed prefix,
                // then the replied user's nickname as a clickable span, then ": " and the content.
                // If B replies to A with "ok", the row reads prefix + "A" + ": ok". Non-1 types
                // need getReply() to be non-null.
                if (post.getType() == 1) {
                    builder.append(post.getContent()).setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_content));
                } else {
                    builder.append("\u56de\u590d").setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_content))
                            .append(post.getReply().getNickName()).setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername", post.getReply().getUsername());
                                    RouterManager.navigate("/circle/user", bundle);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    // Keeps the clickable nickname styled only by its
                                    // TextAppearanceSpan, without the default link underline.
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append(": " + post.getContent()).setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_content));
                }


                commentContent.setText(builder.create());

                // The custom movement method makes the reply-name span clickable. Setting a
                // movement method makes a TextView focusable, so focus is switched off again on
                // the next line.
                commentContent.setMovementMethod(LinkMovementClickMethod.getInstance());
                commentContent.setFocusable(false);
            }
        };

        // Wrapping the adapter lets the empty layout appear when comments is empty. The
        // RecyclerView uses the wrapper, so every notify call goes through emptyWrapper.
        emptyWrapper = new EmptyWrapper(commentAdapter);
        emptyWrapper.setEmptyView(R.layout.circle_layout_comment_emptyview);
        recyclerView.setAdapter(emptyWrapper);

    }

    private void onVideoCoverClick(View view) {
        // Passes the video URL and its thumbnail to the player route. It is only attached in
        // setDetail's video branch, so detail is set by then.
        Bundle bundle = new Bundle();
        bundle.putString("IntentKey_VideoUrl", detail.getVideo());
        bundle.putString("IntentKey_VideoCover", detail.getVideoThumb());
        RouterManager.navigate("/player/videoEmptyControl",bundle);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.getDetail(topicId);
    }
    private void onLoadMore(RefreshLayout refreshLayout) {
        // With no comments loaded there is nothing to page from, so the footer is closed at once.
        // Otherwise the page after lastCommentId is requested, and setMoreComments or
        // loadMoreError closes the footer.
        if (comments.size() > 0) {
            presenter.loadMoreComments(topicId, lastCommentId);
        } else {
            refresh.finishLoadMore();
        }
    }
    private void onReload(View v) {
        // Reload from the error mask goes through the same full detail request as pull-to-refresh,
        // which replaces the comment list.
        presenter.getDetail(topicId);
    }
    private void onHeadIconClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("dstusername", detail.getUser().getUsername());
        RouterManager.navigate("/circle/user", bundle);
    }
    private void onBackClick(View v) {
        this.finish();
    }
    private void onFollowOrChatClick(View view) {
        // The button is disabled for the duration of the asynchronous login check so repeated taps
        // send one request. Both callbacks enable it again.
        toChat.setEnabled(false);
        CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onError(String errorInfo) {
                toChat.setEnabled(true);
            }

            @Override
            public void onResult(boolean isLogin) {
                if (isLogin) {
                    // The icon itself records the follow state. setDetail and followSuccess pick
                    // the drawable, and here the current drawable's constant state is compared
                    // with circle_follow_off. If they match, the tap follows the author; any other
                    // icon opens a chat.
                    if (toChat.getDrawable().getCurrent().getConstantState()
                            .equals(ContextCompat.getDrawable(CircleDetailActivity.this, R.drawable.circle_follow_off).getConstantState())) {
                        // 去关注
                        presenter.follow(detail.getUser().getUsername());
                    } else {
                        // 去私信
                        presenter.chat(detail.getUser().getUsername());
                    }

                } else {
                    Toasty.normal(CircleDetailActivity.this, "\u5c1a\u672a\u767b\u5f55\u6216\u767b\u5f55\u5df2\u5931\u6548\uff01").show();
                    // A user who is not logged in gets a toast and is sent to login with request
                    // code 0; nothing else is requested.
                    RouterManager.navigateToLogin(CircleDetailActivity.this, 0);
                }
                toChat.setEnabled(true);
            }
        });
    }

    private void showDeleteDialog(View view) {
        // The sheet has one entry, so position 0 is the only delete choice. The outcome arrives in
        // deletePostSuccess or deletePostError. It opens from the more button, which setDetail
        // shows only to the post's author.
        new SingleChoiceDialog.Builder(CircleDetailActivity.this)
                .setTitle("\u662f\u5426\u5220\u9664\u8be5\u5e16\u5b50", R.color.global_gray_lv2)
                .setItems(new String[]{"\u5220\u9664"})
                .setItemTextColor(R.color.global_base)
                .setOnItemClickListener(new SingleChoiceDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title, int position) {
                        if (position == 0) {
                            presenter.deletePost(detail.getId() + "");
                        }
                    }
                })
                .show();
    }

    private void initListeners() {
        /*评论回复*/
        commentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String userName = CommonUtils.getInstance().getUserName();
                // Tapping your own comment does nothing. Tapping someone else's sets the reply
                // target and shows their nickname in the input hint; the next send goes to
                // presenter.comment as a reply to them.
                if (!comments.get(position).getUser().getUsername().equals(userName)) {
                    replyUsername = comments.get(position).getUser().getUsername();
                    editText.setHint("\u56de\u590d:" + comments.get(position).getUser().getNickName());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                String userName = CommonUtils.getInstance().getUserName();
                // A long press on someone else's comment offers a complaint. It is sent to the
                // complain route with type "2" and the comment id, after a login check. A long
                // press on your own comment offers deletion instead.
                if (!comments.get(position).getUser().getUsername().equals(userName)) {
                    new OtherDialog.Builder(CircleDetailActivity.this)
                            .setContentView(R.layout.circle_layout_dialog_other)
                            .setGravity(Gravity.BOTTOM)
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setOnClickListener(R.id.complain, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onError(String errorInfo) {

                                        }

                                        @Override
                                        public void onResult(boolean isLogin) {
                                            if (isLogin) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("type", "2");
                                                bundle.putString("id", comments.get(position).getId() + "");
                                                RouterManager.navigate("/circle/complain", bundle);
                                            } else {
                                                Toasty.normal(CircleDetailActivity.this, "\u5c1a\u672a\u767b\u5f55\u6216\u767b\u5f55\u5df2\u5931\u6548\uff01").show();
                                                RouterManager.navigateToLogin(CircleDetailActivity.this, 0);
                                            }
                                        }
                                    });
                                }
                            })
                            .show();
                } else {
                    // Saved before the sheet opens so that both the delete request and
                    // deleteCommentSuccess use the same id.
                    selectedPostId = comments.get(position).getId();
                    new OtherDialog.Builder(CircleDetailActivity.this)
                            .setContentView(R.layout.circle_layout_dialog_delete)
                            .setGravity(Gravity.BOTTOM)
                            .setOnClickListener(R.id.delete, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onError(String errorInfo) {

                                        }

                                        @Override
                                        public void onResult(boolean isLogin) {
                                            if (isLogin) {
                                                presenter.deleteComment(selectedPostId + "");
                                            } else {
                                                Toasty.normal(CircleDetailActivity.this, "\u5c1a\u672a\u767b\u5f55\u6216\u767b\u5f55\u5df2\u5931\u6548\uff01").show();
                                                RouterManager.navigateToLogin(CircleDetailActivity.this, 0);
                                            }
                                        }
                                    });
                                }
                            })
                            .show();
                }
                // Returns true for both branches, so every long press is reported as handled.
                return true;
            }
        });
        /*下拉刷新*/
        refresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        /*加载更多*/
        refresh.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        /*重新加载*/
        loadMask.setOnReloadListener(v -> onReload(v));
        /*头像点击*/
        headIcon.setOnClickListener(v -> onHeadIconClick(v));
        /*返回键*/
        backBtn.setOnClickListener(v -> onBackClick(v));
        /*聊天或关注*/
        toChat.setOnClickListener(view -> onFollowOrChatClick(view));
        /*点赞*/
        likeBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The LikeButton has already switched its own state. This only sends the praise
                // request after the login check; the labels and likers line change in
                // praiseSuccess.
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String errorInfo) {

                    }

                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            presenter.praise(detail.getId() + "");
                        } else {
                            Toasty.normal(CircleDetailActivity.this, "\u5c1a\u672a\u767b\u5f55\u6216\u767b\u5f55\u5df2\u5931\u6548\uff01").show();
                            RouterManager.navigateToLogin(CircleDetailActivity.this, 0);
                        }
                    }
                });
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Mirror of liked. cancelPraise goes out only for a logged-in user, and
                // cancelPraiseSuccess updates the count and the list.
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String errorInfo) {

                    }

                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            presenter.cancelPraise(detail.getId() + "");
                        } else {
                            Toasty.normal(CircleDetailActivity.this, "\u5c1a\u672a\u767b\u5f55\u6216\u767b\u5f55\u5df2\u5931\u6548\uff01").show();
                            RouterManager.navigateToLogin(CircleDetailActivity.this, 0);
                        }
                    }
                });
            }
        });
        /*编辑输入*/
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is visible only while the box holds non-empty text, as judged by
                // StringUtils.isEmpty.
                if (StringUtils.isEmpty(s.toString())) {
                    sendBtn.setVisibility(View.GONE);
                } else {
                    sendBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        /*发送评论*/
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*防抖动*/
                if (commentAllowed) {
                    // This flag blocks a second send until the first finishes. It is set back to
                    // true on login error, when not logged in, on empty text, in commentError, when
                    // commentSuccess reloads the detail because no comments were loaded, and when
                    // the follow-up comment page ends in setMoreComments or loadMoreError.
                    commentAllowed = false;
                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onError(String errorInfo) {
                            commentAllowed = true;
                        }

                        @Override
                        public void onResult(boolean isLogin) {
                            if (!isLogin) {
                                Toasty.normal(CircleDetailActivity.this, "\u5c1a\u672a\u767b\u5f55\u6216\u767b\u5f55\u5df2\u5931\u6548\uff01").show();
                                RouterManager.navigateToLogin(CircleDetailActivity.this, 0);
                                commentAllowed = true;
                                return;
                            }
                            // The text is read after the login check returns, so it reflects the
                            // box at that moment, not at the tap.
                            String comment = editText.getText().toString();
                            if (StringUtils.isEmpty(comment)) {
                                Toasty.normal(CircleDetailActivity.this, "\u8bc4\u8bba\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a\uff01", Toast.LENGTH_SHORT).show();
                                commentAllowed = true;
                            } else {
                                // A null replyUsername sends a top-level comment. The reply target
                                // and hint are reset right after the request goes out, without
                                // waiting for the result, and commentAllowed stays false until a
                                // result callback re-enables it.
                                presenter.comment(topicId, comment, replyUsername);
                                replyUsername = null;
                                editText.setHint("\u8bf4\u70b9\u4ec0\u4e48\u5427");
                                hideSoftInput();

                            }
                            // Runs in both branches, so an empty attempt also clears the box and
                            // drops focus.
                            editText.setText("");
                            editText.clearFocus();
                        }
                    });
                }
            }
        });
        /*分享*/
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing first asks for storage permission with request code 1. If it is denied,
                // only the tips dialog is shown.
                MPermissionUtils.requestPermissions(CircleDetailActivity.this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        String coverUrl = null;
                        // The cover depends on the post type. Type 2 uses the first picture's
                        // thumbnail, and any exception while reading it (for example an empty
                        // picture list) leaves it null. Type 3 uses the video thumbnail. Every
                        // other type shares without a cover.
                        switch (detail.getType()) {
                            case 2:
                                try {
                                    coverUrl = detail.getPicList().get(0).getThumb();
                                } catch (Exception e) {
                                }
                                break;
                            case 3:
                                coverUrl = detail.getVideoThumb();
                                break;
                        }

                        // The title is a fixed prefix, the author's nickname and a fixed suffix.
                        // The post id, cover, content and site id come from detail and
                        // CommonUtils.
                        new MShareBoard(CircleDetailActivity.this, detail.getId() + "", "\u6765\u81ea" + detail.getUser().getNickName() + "\u7684\u670b\u53cb\u5708", coverUrl, detail.getContent(), CommonUtils.getInstance().getSiteId(), 15).showPopupWindow();
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(CircleDetailActivity.this);
                    }
                });
            }
        });

        /*更多*/
        more.setOnClickListener(v -> {
            showDeleteDialog(v);
        });

    }

    private void showPraiseUsers(List<CircleHomeBean.User> users, int lovesCount) {
        // A null or empty list hides the line entirely. Otherwise it starts with the praise icon,
        // followed by the names.
        if (users != null && users.size() > 0) {
            praiseContent.setVisibility(View.VISIBLE);
            SpanUtils builder = new SpanUtils(CircleDetailActivity.this);
            builder.appendImage(R.drawable.circle_praise_on, 2);
            String otherContent = "\u7b49" + StringUtils.formatCount(lovesCount + "")
                    + "\u4eba\u89c9\u5f97\u5f88\u8d5e";
            // At most ten names are listed. With 3 likers, all 3 appear; with 15, only the first
            // 10. The count text after the last name uses lovesCount, the full total, not the
            // number of names shown.
            int maxSize = 10;
            if (users.size() <= maxSize) {
                maxSize = users.size();
            }

            for (int i = 0; i < maxSize; i++) {
                // Only the last shown name is followed by the count text. Every earlier name
                // carries a separator character and has its own clickable span.
                if (i == maxSize - 1) {
                    int finalI = i;
                    builder.append(users.get(i).getNickName())
                            .setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    Bundle bundle = new Bundle();
                                    // On tap, the user is looked up by index in
                                    // detail.getLoverUser(). setDetail passes that same list in as
                                    // users, so the indices line up while praiseUsers still refers
                                    // to it.
                                    bundle.putString("dstusername", detail.getLoverUser().get(finalI).getUsername());
                                    RouterManager.navigate("/circle/user", bundle);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            })
                            .append(otherContent)
                            .setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_content));

                } else {
                    int finalI = i;
                    builder.append(users.get(i).getNickName() + "\u3001")
                            .setSpans(new TextAppearanceSpan(CircleDetailActivity.this, R.style.circle_comment_name))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dstusername", detail.getLoverUser().get(finalI).getUsername());
                                    RouterManager.navigate("/circle/user", bundle);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            });
                }
            }

            praiseContent.setText(builder.create());
            // The plain LinkMovementMethod is enough here, because this line has no row click to
            // share events with, unlike the comment rows.
            praiseContent.setMovementMethod(LinkMovementMethod.getInstance());
            praiseContent.setFocusable(false);
        } else {
            praiseContent.setVisibility(View.GONE);
        }

    }


    @Override
    public void setDetail(CircleHomeBean detail) {
        // Ends any pull-to-refresh in progress and lifts the loading mask. A refresh lands here
        // too, so all of the views below are rebuilt from scratch.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");

        this.detail = detail;

        String username = CommonUtils.getInstance().getUserName();
        // The more button, and with it post deletion, is shown only when the logged-in username
        // equals the author's.
        if (this.detail.getUser().getUsername().equals(username)) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }

        Glide.with(this).load(this.detail.getUser().getLogo()).apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default).transform(new GlideCircleTransform(this)))
                .into(headIcon);
        nickName.setText(this.detail.getUser().getNickName());

        String userName = CommonUtils.getInstance().getUserName();
        // The follow or chat icon is hidden on your own post. Otherwise the chosen drawable
        // encodes the follow state, which onFollowOrChatClick reads back.
        if (this.detail.getUser().getUsername().equals(userName)) {
            toChat.setVisibility(View.GONE);
        } else {
            toChat.setVisibility(View.VISIBLE);
            if (this.detail.isFollow()) {
                toChat.setImageResource(R.drawable.circle_detail_chat);
            } else {
                toChat.setImageResource(R.drawable.circle_follow_off);
            }
        }

        // The like button and count color follow the server's isLove flag.
        if (this.detail.isLove()) {
            likeNum.setTextColor(getResources().getColor(R.color.circle_praise_on));
            likeBtn.setLiked(true);
        } else {
            likeNum.setTextColor(getResources().getColor(R.color.circle_praise_off));
            likeBtn.setLiked(false);
        }
        if (StringUtils.isNotEmpty(detail.getPosition())) {
            location.setVisibility(View.VISIBLE);
            location.setText(detail.getPosition());
        } else {
            location.setVisibility(View.GONE);
        }

        commentNum.setText("\u8bc4\u8bba " + this.detail.getPostCount());


        this.praiseUsers = this.detail.getLoverUser();

        // The local counter is reset to the server's love count on every load, discarding earlier
        // local increments.
        likeCount = this.detail.getLoveCount();
        showPraiseUsers(praiseUsers, likeCount);
        likeNum.setText(likeCount + "");

        publishDate.setText(DateUtils.formatDate(this.detail.getGmtCreate()));

        String stringContent = this.detail.getContent();
        SpanUtils builder = new SpanUtils(this);
        // Any priority other than 1 gets a pin image and a 10-unit space before the tags.
        if (detail.getPriority() != 1) {
            builder.appendImage(R.drawable.circle_top, 2).appendSpace(10);
        }


        // Each tag becomes a clickable "#name#" that opens the topic route with the tag's id. All
        // tags come before the body: tags A and B with content "hi" give "#A##B#hi". getTagList()
        // must not be null.
        for (int i = 0; i < this.detail.getTagList().size(); i++) {

            int finalI = i;
            builder.append("#" + this.detail.getTagList().get(i).getName() + "#")
                    .setSpans(new TextAppearanceSpan(this, R.style.circle_content_tag))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", CircleDetailActivity.this.detail.getTagList().get(finalI).getId() + "");
                            RouterManager.navigate("/circle/topic", bundle);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    });
        }

        builder.append(stringContent)
                .setSpans(new TextAppearanceSpan(this, R.style.circle_content_txt));
        mContent.setText(builder.create());
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setFocusable(false);

        // Type 1 is text only and hides the whole media area. Type 2 shows the image grid. Every
        // other type is treated as video.
        if (this.detail.getType() == 1) {
            typeLayout.setVisibility(View.GONE);
        } else if (this.detail.getType() == 2) {
            typeLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            nineLayout.setVisibility(View.VISIBLE);
            nineLayout.setGap(10);

            List<Image> images = toImages(detail.getPicList());
            Adapter adapter = new Adapter(this, images);
            nineLayout.setAdapter(adapter);
            // The grid shows thumbnails, but a tap opens the browser on the full image URLs from
            // getImage, starting at the tapped index.
            nineLayout.setOnItemClickListerner(new NineLayout.OnItemClickListerner() {
                @Override
                public void onItemClick(View v, int index) {
                    ArrayList<String> picList = new ArrayList<>();
                    for (int i = 0; i < detail.getPicList().size(); i++) {
                        picList.add(detail.getPicList().get(i).getImage());
                    }
                    MNImageBrowser.showImageBrowser(CircleDetailActivity.this, v, index, picList);
                }
            });

        } else {
            typeLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.VISIBLE);
            nineLayout.setVisibility(View.GONE);


            // The cover's aspect is forced to 16:9 or 9:16, and its long side is capped at 600.
            // Missing sizes give a portrait 337x600 (600*9/16 is 337 in integer division).
            // Landscape 1920x1080 becomes 600x337, and 480x270 stays 480x270. Portrait 720x1280
            // becomes 337x600, and a square 300x300 becomes 168x300. Both size strings must parse
            // as decimal integers.
            ViewGroup.LayoutParams lp = videoCover.getLayoutParams();

            // 封面最大边长
            int maxWH = 600;
            if (!StringUtils.isNotEmpty(detail.getVideoHeight()) || !StringUtils.isNotEmpty(detail.getVideoWidth())) {
                lp.width = maxWH * 9 / 16;
                lp.height = maxWH;
            } else {
                if (Integer.parseInt(detail.getVideoWidth()) > Integer.parseInt(detail.getVideoHeight())) {
                    if (Integer.parseInt(detail.getVideoWidth()) <= maxWH) {
                        maxWH = Integer.parseInt(detail.getVideoWidth());
                    }
                    lp.width = maxWH;
                    lp.height = maxWH * 9 / 16;
                } else {
                    if (Integer.parseInt(detail.getVideoHeight()) <= maxWH) {
                        maxWH = Integer.parseInt(detail.getVideoHeight());
                    }
                    lp.height = maxWH;
                    lp.width = maxWH * 9 / 16;
                }
            }

            videoCover.setLayoutParams(lp);
            Glide.with(this).load(this.detail.getVideoThumb()).into(videoCover);
            videoCover.setOnClickListener(v -> onVideoCoverClick(v));
        }

        /*数据组装*/

        if (this.detail.getPostList() != null && this.detail.getPostList().size() > 0) {
            // The cursor moves to the last comment of the first page only when that page is
            // non-empty; otherwise the previous value stays.
            lastCommentId = this.detail.getPostList().get(this.detail.getPostList().size() - 1).getId() + "";
        }
        // The list is refilled in place so the adapter, which holds this exact list, sees the new
        // comments after notifyDataSetChanged.
        comments.clear();
        if (this.detail.getPostList() != null) {
            comments.addAll(this.detail.getPostList());
        }
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void loadMoreError(String msg) {
        // Also ends a load-more started by commentSuccess, so the send guard is released here as
        // well.
        refresh.finishLoadMore();
        Toasty.normal(this, msg).show();
        commentAllowed = true;
    }

    @Override
    public void setMoreComments(List<CircleHomeBean.PostList> postLists) {
        refresh.finishLoadMore();
        // An empty page leaves the cursor and the list unchanged. The footer is still closed, and
        // the send guard is released.
        if (postLists != null && postLists.size() > 0) {
            lastCommentId = postLists.get(postLists.size() - 1).getId() + "";
            comments.addAll(postLists);
        }
        emptyWrapper.notifyDataSetChanged();
        commentAllowed = true;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void commentSuccess(String id, int count) {
        loadingDialogBuilder.dismiss();
        // The id argument is shown as the toast text.
        Toasty.normal(this, id).show();
        editText.setText("");
        editText.clearFocus();
        hideSoftInput();

        // The count label is bumped locally rather than refetched, so it reads one higher than the
        // count from the last load.
        detail.setPostCount(detail.getPostCount() + 1);
        commentNum.setText("\u8bc4\u8bba " + detail.getPostCount());

        if (comments.size() > 0) {
            // The new comment is fetched as the next page after lastCommentId, so it is appended
            // at the end. With no comments loaded, the whole detail is reloaded instead.
            presenter.loadMoreComments(topicId, lastCommentId);
        } else {
            presenter.getDetail(topicId);
            commentAllowed = true;
        }

        /*成功评论，获得融币*/
        if (CommonUtils.getInstance().getIntegralSwitch().equals("1")) {
            gainCommentCoin();
        }
    }

    private void gainCommentCoin() {
        // A successful response shows a toast with the coin amount; failures are ignored.
        intergralService.gainCoin("7", "gainCoin", new IntergralService.GainCoinCallBack() {
            @Override
            public void onSuccess(CoinBean coinBean) {
                Toasty.normal(CircleDetailActivity.this, "\u6210\u529f\u8bc4\u8bba\uff0c\u83b7\u5f97" + coinBean.getCoin() + "\u878d\u5e01\uff01").show();
            }

            @Override
            public void onError(String errorInfo) {

            }
        });
    }

    @Override
    public void commentError(String id) {
        loadingDialogBuilder.dismiss();
        Toasty.normal(this, id).show();
        commentAllowed = true;
    }

    @Override
    public void praiseSuccess() {
        String userName = CommonUtils.getInstance().getUserName();
        likeBtn.setLiked(true);
        // The event carries the post id and 1 so other screens can update their like state;
        // cancelPraiseSuccess posts 0.
        BusFactory.getBus().post(new Event.praiseRefreshEvent(detail.getId(), 1));
        String nickname = CommonUtils.getInstance().getNickName();
        // A local entry for the current user is built from the stored nickname and username, so
        // the likers line can change without a reload.
        CircleHomeBean.User user = new CircleHomeBean.User(nickname, "", userName, false);
        if (praiseUsers == null) {
            praiseUsers = new ArrayList<>();
        }
        // Inserting at index 0 puts the current user first. With likeCount 4, the line and label
        // then show 5.
        praiseUsers.add(0, user);

        likeCount++;
        showPraiseUsers(praiseUsers, likeCount);
        likeNum.setText(likeCount + "");
        likeNum.setTextColor(getResources().getColor(R.color.circle_praise_on));
    }

    @Override
    public void cancelPraiseSuccess() {
        likeBtn.setLiked(false);
        BusFactory.getBus().post(new Event.praiseRefreshEvent(detail.getId(), 0));
        String userName = CommonUtils.getInstance().getUserName();
        // Every entry whose username matches the current user is targeted. The loop re-checks for
        // null on each pass, so a missing list is skipped.
        for (int i = 0; praiseUsers != null && i < praiseUsers.size(); i++) {
            if (praiseUsers.get(i).getUsername().equals(userName)) {
                praiseUsers.remove(i);
            }
        }

        // Moves the local total down by one and redraws the likers line with the updated list.
        likeCount--;
        showPraiseUsers(praiseUsers, likeCount);
        likeNum.setText(likeCount + "");
        likeNum.setTextColor(getResources().getColor(R.color.circle_praise_off));
    }

    @Override
    public void startChat() {
        Intent intent = new Intent(this, ChatMessageActivity.class);
        // The post author's username is the chat peer id, so the chat opens with the author.
        intent.putExtra(LCIMConstants.PEER_ID, detail.getUser().getUsername());
        startActivity(intent);
    }

    @Override
    public void followSuccess(String msg) {
        Toasty.normal(this, msg).show();
        // Switching away from circle_follow_off makes the next tap on the icon open a chat instead
        // of following again.
        toChat.setImageResource(R.drawable.circle_detail_chat);
    }

    @Override
    public void cancelPraiseError(String msg) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public void chatError(String msg) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public void praiseError(String msg) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public void followError(String msg) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public void deletePostSuccess() {
        Toasty.normal(this, "\u5220\u9664\u6210\u529f\uff01").show();
        // The event carries the deleted post's id so list screens can drop it. The activity then
        // closes, since the post no longer exists.
        BusFactory.getBus().post(new Event.circleRefresh(detail.getId()));
        finish();
    }

    @Override
    public void deleteCommentSuccess() {
        // Every loaded row whose id equals selectedPostId is removed, then the list is redrawn
        // through the wrapper.
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == selectedPostId) {
                comments.remove(i);
            }
        }
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void deleteCommentError(String msg) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public void deletePostError(String msg) {
        Toasty.normal(this, msg).show();
    }

    @Override
    public void showError(String msg) {
        // Ends a pull-to-refresh and shows the error state with the message. Its reload button
        // leads to onReload.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");
        loadMask.setErrorText(msg);
    }

    @Override
    public void showNetworkError(String msg) {
        refresh.finishRefresh();
        // Same as showError, but uses the no-network state and its text.
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("\u70b9\u51fb\u91cd\u8bd5~~");
        loadMask.setNoNetworkText(msg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so a share started from MShareBoard can finish its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name here must match the one passed to onPageStart in onResume, so the
        // analytics start and end pair up.
        MobclickAgent.onPageEnd("\u5708\u5b50\u8be6\u60c5");
        MobclickAgent.onPause(this);
        /*用户行为分析*/
        ActionLogUtils.getInstance().onPageEnd(this, "circleDetail");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("\u5708\u5b50\u8be6\u60c5");
        MobclickAgent.onResume(this);
        /*用户行为分析*/
        ActionLogUtils.getInstance().onPageStart(this, "circleDetail");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage loginMessage) {
        String userName = CommonUtils.getInstance().getUserName();
        if (loginMessage != null) {
            if(detail.getUser().getUsername().equals(userName)){
                more.setVisibility(View.VISIBLE);
            }else {
                more.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 视频
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true; // 当全屏时按返回键退出全屏
            } else {
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns null. The presenter is instead created directly in initView and kept in the
        // presenter field.
        return null;
    }

    @Override
    public void onInputShow() {

    }

    @Override
    public void onInputHide() {

    }
}
