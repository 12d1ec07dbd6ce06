/*
 * Shows one news item, chosen by the id in the launching intent. It plays the video when the
 * layout has a player and shows the title, a source and date line, the summary, the praise and
 * collect states and the comments carried in the detail. VideoNewsPresenter is asked for the
 * detail on start, on retry and after each posted comment. Every answer goes through
 * setNewsDetail, which keeps the bean in the news field and redraws through updateView. Praise and
 * collect responses flip flags on that same bean and redraw, so the screen changes without a
 * reload. Collecting and commenting first check the login state; praising does not.
 */
package com.elledor.webtv.module_news.news.video;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.NormalNewsBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频新闻: plays the news video and shows its detail and latest comments; praise, collect and
 * comment go to the backend, collect and comment only for a logged-in user. A layout without a
 * player (NormalNewsActivity's) shows the same detail without the video.
 */
@Route(path = "/news/video")
public class VideoNewsActivity extends BaseActivity implements VideoNewsContract.VideoNewsView {

    public LoadingLayout loadMask;
    public StandardGSYVideoPlayer videoPlayer;
    public TextView titleTxt;
    public TextView infoTxt;
    public TextView summaryTxt;
    public TextView praiseBtn;
    public TextView collectBtn;
    public TextView moreCommentBtn;
    public EditText commentEdit;
    public RecyclerView commentRecycler;

    private VideoNewsPresenter videoPresenter;
    /**
     * The last detail bean received. It is null until the first load succeeds, and each handler
     * that reads it checks for null, since taps can come before then.
     */
    private NormalNewsBean news;
    private List<NormalNewsBean.ArticleComment> comments = new ArrayList<>();
    private CommonAdapter<NormalNewsBean.ArticleComment> commentAdapter;
    private String newsId;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_video;
    }

    @Override
    public void initView() {
        // The news id from the intent's "id" extra. Every presenter call uses it, and it is passed
        // on to the comment list screen.
        newsId = getIntent().getStringExtra("id");
        loadMask = findViewById(R.id.load_mask);
        videoPlayer = findViewById(R.id.video_player);
        titleTxt = findViewById(R.id.title);
        infoTxt = findViewById(R.id.info);
        summaryTxt = findViewById(R.id.summary);
        praiseBtn = findViewById(R.id.praise_btn);
        collectBtn = findViewById(R.id.collect_btn);
        moreCommentBtn = findViewById(R.id.more_comment);
        commentEdit = findViewById(R.id.comment_edit);
        commentRecycler = findViewById(R.id.comment_recycler);
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the comments list object itself, and updateView refills it in place.
        // Each row shows the commenter, the content, the formatted add time and the avatar, with
        // the default head image as fallback.
        commentRecycler.setAdapter(commentAdapter = new CommonAdapter<NormalNewsBean.ArticleComment>(this, R.layout.news_item_comment, comments) {
            @Override
            public void convert(ViewHolder holder, NormalNewsBean.ArticleComment o, int position) {
                holder.setText(R.id.nickName, o.getCommentuser());
                holder.setText(R.id.content, o.getContent());
                holder.setText(R.id.publish_date, DateUtils.formatDate(o.getAddtime()));
                ImageView head = holder.getView(R.id.head_icon);
                Glide.with(VideoNewsActivity.this)
                        .load(o.getLogo())
                        .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.comment_head_default, R.drawable.comment_head_default))
                        .into(head);
            }
        });
        // The mask stays in Loading until setNewsDetail, showError, showNetError or showEmpty
        // changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        videoPresenter = new VideoNewsPresenter(this);
    }

    @Override
    public void initData() {
        videoPresenter.getNewsDetail(newsId);
        // The visit is reported only here, once per creation. Retry and the reload after a comment
        // call only getNewsDetail.
        videoPresenter.reportVisit(newsId);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            videoPresenter.getNewsDetail(newsId);
        });
        // Praise toggles on the loaded bean's flag. That flag changes only when praiseSuccess or
        // cancelPraiseSuccess runs.
        praiseBtn.setOnClickListener(v -> {
            if (news == null) {
                return;
            }
            if (news.isPraise()) {
                videoPresenter.cancelPraise(newsId);
            } else {
                videoPresenter.praise(newsId);
            }
        });
        collectBtn.setOnClickListener(v -> whenLoggedIn(() -> {
            // The flag is read inside the callback, after the login check returns, so it reflects
            // the bean at that moment.
            if (news.isCollect()) {
                videoPresenter.cancelCollect(newsId);
            } else {
                videoPresenter.collect(newsId);
            }
        }));
        findViewById(R.id.send_btn).setOnClickListener(v -> whenLoggedIn(() -> {
            String content = commentEdit.getText().toString().trim();
            // The content is trimmed first, so input made only of spaces counts as empty and
            // nothing is sent.
            if (StringUtils.isEmpty(content)) {
                showToast("评论内容不能为空！");
                return;
            }
            // Title, catalog id and catalog type come from the loaded bean; the nickname comes
            // from the stored user config.
            videoPresenter.addComment(news.getTitle(), news.getCatalogId(), news.getCatalogType(), newsId,
                    CommonUtils.getInstance().getNickName(), content);
            // The box is cleared and the keyboard hidden as soon as the request is sent, before
            // any result. If the request fails, the typed text is not restored.
            commentEdit.setText("");
            hideSoftInput();
        }));
        moreCommentBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", newsId);
            // This button works before the detail has loaded. In that case the comment screen gets
            // only the id, with null section id and title.
            bundle.putString("sectionId", news == null ? null : news.getCatalogId());
            bundle.putString("title", news == null ? null : news.getTitle());
            RouterManager.navigate("/news/comment", bundle);
        });
    }

    /** Runs the action for a logged-in user with a loaded news; sends anyone else to log in. */
    private void whenLoggedIn(Runnable action) {
        // While no detail is loaded nothing happens, and no login prompt is shown either.
        if (news == null) {
            return;
        }
        // The login check answers asynchronously. onError covers a check that failed, which is not
        // the same as a result of not logged in; only that result opens the login screen.
        CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onError(String token) {
                showToast("网络异常，请稍后重试！");
            }

            @Override
            public void onResult(boolean isLogin) {
                if (isLogin) {
                    action.run();
                } else {
                    showToast("尚未登录或登录已失效！");
                    RouterManager.navigateToLogin(VideoNewsActivity.this, 0);
                }
            }
        });
    }

    @Override
    public void setNewsDetail(NormalNewsBean bean) {
        // A null detail shows the empty view, and any earlier bean stays in the news field.
        if (bean == null) {
            showEmpty("暂无任何内容！");
            return;
        }
        // Taken before the field is overwritten. Later calls, such as the reload after a comment,
        // refresh the text but neither set up the video again nor ask for read coins again.
        boolean firstLoad = news == null;
        news = bean;
        loadMask.setStatus(LoadingLayout.Success);
        // videoPlayer is null when the layout has no video_player view. Then the player setup here
        // and the player calls in the lifecycle methods are skipped.
        if (firstLoad && videoPlayer != null) {
            setUpVideo(bean);
        }
        updateView();
        if (firstLoad) {
            videoPresenter.gainReadCoin(newsId);
        }
    }

    private void setUpVideo(NormalNewsBean bean) {
        videoPlayer.setUp(bean.getVideoUrl(), true, bean.getTitle());
        // The thumbnail is a new ImageView loaded with the news logo, with the large default cover
        // as placeholder and error image.
        ImageView thumb = new ImageView(this);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(bean.getLogo())
                .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                .into(thumb);
        videoPlayer.setThumbImageView(thumb);
        // The read is reported from onPrepared, that is once the player has the stream ready, not
        // when the page opens.
        videoPlayer.setVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                videoPresenter.reportRead(newsId);
            }
        });
    }

    @Override
    public void updateView() {
        if (news == null) {
            return;
        }
        titleTxt.setText(news.getTitle());
        StringBuilder info = new StringBuilder();
        // Source and two spaces come before the date only when there is a source. For example,
        // source X gives "X  " followed by the date; with no source, only the date is shown.
        if (StringUtils.isNotEmpty(news.getSource())) {
            info.append(news.getSource()).append("  ");
        }
        info.append(DateUtils.formatDate(news.getPublishDate()));
        infoTxt.setText(info.toString());
        summaryTxt.setText(news.getSummary());
        // Label and count both come from the bean. For example, a praised item with 12 likes shows
        // the praised label followed by 12.
        praiseBtn.setText((news.isPraise() ? "已赞 " : "点赞 ") + news.getGoodViewCount());
        collectBtn.setText(news.isCollect() ? "已收藏" : "收藏");
        moreCommentBtn.setText("查看全部评论(" + news.getCommentCount() + ")");
        // Only the comments carried in the detail are listed, and a null list leaves the view
        // empty. The full list is on the comment screen.
        comments.clear();
        if (news.getComments() != null) {
            comments.addAll(news.getComments());
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showNetError(String msg) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showEmpty(String msg) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void praiseSuccess() {
        news.setPraise(true);
        // Updated locally without a reload. For example, 12 becomes 13 and the label switches to
        // praised.
        news.setGoodViewCount(news.getGoodViewCount() + 1);
        updateView();
    }

    @Override
    public void cancelPraiseSuccess() {
        news.setPraise(false);
        // Clamped at 0, so a count that is already 0 does not go negative.
        news.setGoodViewCount(Math.max(0, news.getGoodViewCount() - 1));
        updateView();
    }

    @Override
    public void praiseError(String msg) {
        showToast(msg);
    }

    @Override
    public void cancelPraiseError(String msg) {
        showToast(msg);
    }

    @Override
    public void collectSuccess(String msg) {
        news.setCollect(true);
        updateView();
        showToast(msg);
    }

    @Override
    public void collectError(String msg) {
        showToast(msg);
    }

    @Override
    public void cancelCollectSuccess() {
        news.setCollect(false);
        updateView();
        showToast("已取消收藏");
    }

    @Override
    public void cancelCollectError(String msg) {
        showToast(msg);
    }

    @Override
    public void commentSuccess(String msg) {
        showToast(msg);
        // The site id becomes a string by concatenation. The reload that follows updates the
        // comment count and list; firstLoad is false by then, so the video is not set up again.
        videoPresenter.gainCoin(CommonUtils.getInstance().getSiteId() + "", "comment");
        videoPresenter.getNewsDetail(newsId);
    }

    @Override
    public void commentError(String msg) {
        showToast(msg);
    }

    @Override
    public void gainCoinSuccess(CoinBean msg) {
        // The toast shows only when coins were granted; a null bean or zero coins stays silent.
        if (msg != null && msg.getCoin() > 0) {
            showToast("评论成功，金币+" + msg.getCoin());
        }
    }

    @Override
    public void gainCoinError(String msg) {
        // no coins for this comment: nothing to show
    }

    @Override
    public void readCoinSuccess(CoinBean msg) {
        if (msg != null && msg.getCoin() > 0) {
            showToast("阅读奖励，金币+" + msg.getCoin());
        }
    }

    @Override
    public void readCoinError(String msg) {
        // no coins for this read: nothing to show
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle and stops when the screen is left. These calls
        // are skipped when there is no player.
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoPlayer != null) {
            // The player is released before super.onDestroy.
            videoPlayer.release();
        }
        super.onDestroy();
    }
}
