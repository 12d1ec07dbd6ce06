/*
 * Shows one scoop report: a header with its text, author, follower count, progress or reward, and
 * media (photos, video cover or an audio button), followed by a pull-to-refresh list of replies
 * and comments. initView inflates the header, wraps the comment adapter with it and asks
 * ScoopDetailPresenter for the detail and the first comment page. The presenter answers through
 * the view callbacks: showDetail fills the header and stores brokeBean, showComments appends
 * pages, and the follow callbacks update the count. Audio goes through the shared MediaManager,
 * whose progress reaches the button through MyHandler. Visit statistics are recorded when the
 * detail loads and again in onDestroy.
 */
package com.elledor.webtv.module_broke.scoop.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.ScoopCommentBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.elledor.webtv.module_broke.utils.radiobutton.ScoopButton;
import com.elledor.webtv.module_broke.utils.view.BrokeProcessView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.cynovel.statistics.StatisticsCore;
import com.cynovel.statistics.models.STSourceVisitParam;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 爆料详情页面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/broke/detail")
public class ScoopDetailActivity extends BaseActivity implements ScoopDetailContract.ScoopDetailView {
    /**
     * Views from here to commentBtn are bound from the activity layout; the header views further
     * down are looked up by hand in initView because they live in a separately inflated header
     * layout.
     */
    @BindView(R2.id.layout_mask)
    public LoadingLayout layoutMask;
    @BindView(R2.id.like_btn)
    public ImageView likeBtn;
    @BindView(R2.id.share_btn)
    public ImageView shareBtn;
    @BindView(R2.id.back_btn)
    public ImageView backBtn;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.reward)
    public TextView reward;
    @BindView(R2.id.bottom_layout)
    public LinearLayout bottomLayout;
    @BindView(R2.id.comment_btn)
    public TextView commentBtn;

    /**
     * Set on the main thread by the progress runnable just before message 0 is sent; MyHandler
     * reads both fields to update the button text.
     */
    private ScoopButton playingButton;          // 播放中的爆料音频按钮
    private String playingContent;              // 播放中的爆料音频按钮显示内容

    /**
     * Cleared before a follow or cancel request and set again on every outcome (success, error,
     * missing detail, not logged in, login check error), so taps made while a request is pending
     * are ignored.
     */
    private boolean canClickLike = true;        //是否可以点赞的标志
    /**
     * Next comment page to request. showComments advances it after each non-null batch, and
     * pull-to-refresh resets it to 1, so after the first load a load-more asks for page 2.
     */
    private int page = 1;                       //加载第几页
    private List<ScoopCommentBean> commentList = new ArrayList<>();
    /**
     * Local follower count, seeded from the detail in showDetail and moved by one on each follow
     * or cancel success.
     */
    private int attentionNum;
    private CommonAdapter<ScoopCommentBean> commentAdapter;
    private HeaderAndFooterWrapper<ScoopCommentBean> headerWrapper;
    private RequestOptions imageOptions;
    /**
     * Null until showDetail runs; share, like and the end-of-visit record check it before use.
     */
    private ScoopListBean brokeBean;
    private ScoopDetailPresenter presenter;
    private long startTime;         // 进入页面的开始时间
    private Handler handler = new MyHandler(this);

    /**
     * Filled from the route's "id" parameter; passed to every presenter call and to the comment
     * screen.
     */
    @Autowired(name = "id")
    public String brokeId;

    /**
     * Header views, found inside the header layout inflated in initView, not in the activity's own
     * layout.
     */
    public TextView titleText;             // 爆料标题
    public TextView authorText;            // 爆料人
    public TextView publishDateText;       // 爆料日期
    public TextView attentionText;         // 爆料关注
    public TextView summaryText;           // 爆料摘要
    public RelativeLayout videoLayout;     // 爆料视频布局
    public ImageView videoCover;           // 爆料封面
    public LinearLayout photoLayout;       // 照片布局
    public RelativeLayout typeLayout;      // 状态布局
    public BrokeProcessView processView;   // 爆料进度条
    public TextView updateTime;            // 爆料更新时间
    public LinearLayout resultLayout;
    public ScoopButton radioBtn;           // 音频播放按钮
    public ImageView statusIcon;           // 状态图片
    public RelativeLayout processLayout;   // 进度条布局

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop_detail;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The presenter this screen uses is built directly in initView and kept in the presenter
        // field.
        return null;
    }

    @Override
    public void initView() {
        // 加载中
        layoutMask.setStatus(LoadingLayout.Loading);
        // Base time for the dwell time that recordVisit reports when the activity is destroyed.
        startTime = System.currentTimeMillis();
        presenter = new ScoopDetailPresenter(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableLoadMore(true);
        // Registration for the LoginMessage subscriber below; the matching unregister is in
        // onDestroy.
        BusFactory.getBus().register(this);
        // Inflated with no parent because it becomes the first row of the RecyclerView through the
        // header wrapper.
        final View view = LayoutInflater.from(this).inflate(R.layout.broke_header_scoop_detail, null);
        titleText = view.findViewById(R.id.title);
        authorText = view.findViewById(R.id.author);
        publishDateText = view.findViewById(R.id.publish_date);
        attentionText = view.findViewById(R.id.attention_num);
        summaryText = view.findViewById(R.id.summary);
        videoLayout = view.findViewById(R.id.video_layout);
        videoCover = view.findViewById(R.id.video_cover);
        radioBtn = view.findViewById(R.id.radio_btn);
        typeLayout = view.findViewById(R.id.type_layout);
        statusIcon = view.findViewById(R.id.status);
        processLayout = view.findViewById(R.id.process_layout);
        updateTime = view.findViewById(R.id.update_time);
        processView = view.findViewById(R.id.process_view);
        resultLayout = view.findViewById(R.id.result_layout);
        photoLayout = view.findViewById(R.id.photo_layout);

        imageOptions = new RequestOptions()
                .placeholder(R.drawable.cover_large_default)
                .error(R.drawable.cover_large_default)
                .priority(Priority.HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommonAdapter<ScoopCommentBean>(this,
                R.layout.broke_item_scoop_detail, commentList) {
            @Override
            public void convert(ViewHolder holder, final ScoopCommentBean scoopCommentBean, int position) {
                // Positions here count the header row, so the first comment sits at 1 and the last
                // at the list size; the top line is hidden on the first item and the bottom line
                // on the last.
                holder.setVisible(R.id.top_line, position != 1);
                holder.setVisible(R.id.bottom_line, position != commentAdapter.getDatas().size());
                LinearLayout photoLayout = holder.getView(R.id.result_image);
                // An item with no comment is treated as a track record: it shows the reply tag,
                // and the department name, or the author when that name is empty.
                if (scoopCommentBean.getComment() == null) {
                    holder.setVisible(R.id.reply_tag, true);
                    holder.setText(R.id.reply,
                            StringUtils.isEmpty(scoopCommentBean.getTrackRecordVO().getTrackRecord().getDepName()) ?
                                    scoopCommentBean.getTrackRecordVO().getTrackRecord().getAuthor() :
                                    scoopCommentBean.getTrackRecordVO().getTrackRecord().getDepName());
                    holder.setText(R.id.reply_content, scoopCommentBean.getTrackRecordVO().getTrackRecord().getContent());
                    holder.setText(R.id.reply_date, DateUtils.formatTime(scoopCommentBean.getTrackRecordVO()
                            .getTrackRecord().getCreatetime()));
                    // Holders are reused, so image views added for an earlier item are removed
                    // before this item's images are added.
                    photoLayout.removeAllViewsInLayout();
                    if (scoopCommentBean.getTrackRecordVO().getImages() == null ||
                            scoopCommentBean.getTrackRecordVO().getImages().size() == 0) {
                        photoLayout.setVisibility(View.GONE);
                    } else {
                        photoLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < scoopCommentBean.getTrackRecordVO().getImages().size(); i++) {
                            ImageView imageView = new ImageView(ScoopDetailActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, 10);
                            photoLayout.addView(imageView, params);
                            Glide.with(ScoopDetailActivity.this)
                                    .load(scoopCommentBean.getTrackRecordVO().getImages().get(i).getUrl())
                                    .apply(imageOptions)
                                    .into(imageView);
                        }
                    }
                } else {
                    holder.setVisible(R.id.reply_tag, false);
                    holder.setText(R.id.reply, scoopCommentBean.getComment().getAuthor());
                    holder.setText(R.id.reply_content, scoopCommentBean.getComment().getContent());
                    holder.setText(R.id.reply_date, DateUtils.formatTime(scoopCommentBean.getComment().getCreatetime()));
                    photoLayout.setVisibility(View.GONE);
                }
            }
        };
        // The wrapper adds the header as row 0, so notify calls in showComments go to the wrapper,
        // not to commentAdapter.
        headerWrapper = new HeaderAndFooterWrapper<>(commentAdapter);
        headerWrapper.addHeaderView(view);
        recyclerView.setAdapter(headerWrapper);
        // Detail and first comment page are requested together; either may answer first, and each
        // answer updates its own part of the screen.
        presenter.loadDetail(brokeId);
        presenter.loadComments(brokeId, page);
    }

    @Override
    public void setListener() {
        layoutMask.setOnReloadListener(this::onRetryClick);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts comments at page 1 so showComments clears the list before
                // adding the new batch.
                page = 1;
                presenter.loadDetail(brokeId);
                presenter.loadComments(brokeId, page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for whatever page the last successful batch left in the field.
                presenter.loadComments(brokeId, page);
            }
        });
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //动态权限申请
                MPermissionUtils.requestPermissions(ScoopDetailActivity.this, 1,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // The share board needs the loaded detail for title, cover and
                                // content; before showDetail has run, a toast is shown instead.
                                if (brokeBean != null) {
                                    new MShareBoard(ScoopDetailActivity.this,
                                            brokeId + "",
                                            brokeBean.getBrokeNews().getTitle(),
                                            brokeBean.getBrokeNews().getCoverImgUrl(),
                                            brokeBean.getBrokeNews().getContent(),
                                            CommonUtils.getInstance().getBannerId(),
                                            9).showPopupWindow();
                                } else {
                                    Toasty.normal(ScoopDetailActivity.this, "分享内容读取失败，稍后再试！").show();
                                }
                            }

                            @Override
                            public void onPermissionDenied() {
                                MPermissionUtils.showTipsDialog(ScoopDetailActivity.this);
                            }
                        });
            }
        });
        likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps while a previous follow or cancel is still pending.
                if (!canClickLike) {
                    return;
                }
                canClickLike = false;
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin) {
                            if (brokeBean == null) {
                                canClickLike = true;
                                return;
                            }
                            // An isAttention of 0 means not yet followed, so the tap follows; any
                            // other value cancels.
                            if (brokeBean.getIsAttention() == 0) {
                                presenter.follow(brokeId + "");
                            } else {
                                presenter.cancelLike(brokeId + "");
                            }
                        } else {
                            // Not logged in: the flag is released and the user is sent to login;
                            // LoginMessage then reloads the detail.
                            showToast("尚未登录或登录已失效！");
                            RouterManager.navigateToLogin(ScoopDetailActivity.this, 0);
                            canClickLike = true;
                        }
                    }

                    @Override
                    public void onError(String message) {
                        canClickLike = true;
                    }
                });
            }
        });
        backBtn.setOnClickListener(this::onBackClick);

        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment screen gets the same id under the "id" key.
                Bundle bundle = new Bundle();
                bundle.putString("id", brokeId);
                RouterManager.navigate(ScoopDetailActivity.this, bundle, "/broke/comment");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When GSYVideoManager.backFromWindowFull(this) returns true, the back press goes no further and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Rebuilds the header photo list from the loaded detail; brokeBean must already be set, as it
     * is when showDetail calls this.
     */
    private void loadPhotos() {
        if (brokeBean.getImages() == null || brokeBean.getImages().size() == 0) {
            photoLayout.setVisibility(View.GONE);
        } else {
            photoLayout.setVisibility(View.VISIBLE);
            // Old image views are cleared so a repeated showDetail after a refresh does not
            // duplicate photos.
            photoLayout.removeAllViewsInLayout();
            for (int i = 0; i < brokeBean.getImages().size(); i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, 0, 0);
                photoLayout.addView(imageView, params);
                Glide.with(this).load(brokeBean.getImages().get(i).getUrl()).apply(imageOptions).into(imageView);
            }
        }
    }

    /**
     * Sizes the cover box from the reported cover size, capping the longer side at 600 and keeping
     * a 16:9 or 9:16 ratio. A 1920x1080 cover gives 600x337, a 400x300 cover 400x225, and a
     * 720x1280 cover 337x600; a zero or negative longer side falls back to 600, and equal sides
     * take the portrait branch.
     */
    private void loadVideo(final ScoopListBean bean) {
        ViewGroup.LayoutParams layoutParams = videoCover.getLayoutParams();

        if (bean.getVideoCoverWidth() > bean.getVideoCoverHeight()) {
            int width = bean.getVideoCoverWidth() <= 600 && bean.getVideoCoverWidth() > 0 ?
                    bean.getVideoCoverWidth() : 600;
            layoutParams.width = width;
            layoutParams.height = width * 9 / 16;
        } else {
            int height = bean.getVideoCoverHeight() <= 600 && bean.getVideoCoverHeight() > 0 ?
                    bean.getVideoCoverHeight() : 600;
            layoutParams.height = height;
            layoutParams.width = height * 9 / 16;
        }
        videoCover.setLayoutParams(layoutParams);

        // The cover image comes from brokeBean, which showDetail has just set to the same bean
        // passed in.
        Glide.with(this).load(brokeBean.getBrokeNews().getCoverImgUrl()).apply(
                new RequestOptions().error(R.drawable.cover_video_default).placeholder(R.drawable.cover_video_default)).into(videoCover);
        videoCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cover opens the player route with the video URL and cover under the
                // keys that route reads.
                Bundle bundle = new Bundle();
                bundle.putString("IntentKey_VideoUrl", bean.getBrokeNews().getUrl());
                bundle.putString("IntentKey_VideoCover", bean.getBrokeNews().getCoverImgUrl());
                RouterManager.navigate("/player/videoEmptyControl", bundle);
            }
        });
    }

    /********************************************
     * MVP回调接口
     ********************************************/
    @Override
    @SuppressLint("SetTextI18n")
    public void onFollowSuccess() {
        // Releases the like guard, bumps the count by one, and mirrors the new state into
        // brokeBean.
        canClickLike = true;
        attentionNum += 1;
        attentionText.setText(attentionNum + "人关注");
        likeBtn.setImageResource(R.drawable.broke_like_on_icon);
        brokeBean.setIsAttention(1);
        brokeBean.setAttention(attentionNum);
        // Posts the updated bean on the shared bus so other subscribers can refresh their copy of
        // this report.
        BusFactory.getBus().post(new Event.refreshMessage(brokeBean));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCancelLikeSuccess() {
        // Mirror of onFollowSuccess: the count drops by one and isAttention returns to 0.
        canClickLike = true;
        attentionNum -= 1;
        attentionText.setText(attentionNum + "人关注");
        likeBtn.setImageResource(R.drawable.broke_like_off_icon);
        brokeBean.setIsAttention(0);
        brokeBean.setAttention(attentionNum);
        BusFactory.getBus().post(new Event.refreshMessage(brokeBean));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showDetail(ScoopListBean bean) {
        // Called again on every refresh and login change, so each step below must set both shown
        // and hidden states.
        layoutMask.setReloadButtonText("点击重试~~");
        // 显示内容
        layoutMask.setStatus(LoadingLayout.Success);
        brokeBean = bean;
        // A start-of-visit record is sent only for these two site ids; recordVisit checks the same
        // ids again.
        if (CommonUtils.getInstance().getSiteId() == 148 || CommonUtils.getInstance().getSiteId() == 145) {
            recordVisit("0");
        }
        //设置页面布局
        if (StringUtils.isEmpty(brokeBean.getBrokeNews().getTitle())) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(brokeBean.getBrokeNews().getTitle());
        }
        // An isAnonymous of 0 hides the author name behind a fixed anonymous label.
        if (brokeBean.getBrokeNews().getIsAnonymous() == 0) {
            authorText.setText("报料人：匿名用户");
        } else {
            authorText.setText("报料人：" + brokeBean.getBrokeNews().getAuthor());
        }
        publishDateText.setText(DateUtils.formatTime(brokeBean.getBrokeNews().getPublishtime()));
        attentionNum = brokeBean.getAttention();
        attentionText.setText(attentionNum + "人关注");
        if (StringUtils.isEmpty(brokeBean.getBrokeNews().getContent())) {
            summaryText.setVisibility(View.GONE);
        } else {
            summaryText.setVisibility(View.VISIBLE);
            summaryText.setText(brokeBean.getBrokeNews().getContent());
        }
        // Status picks the status icon and the progress state; 2 and 23 share the review state
        // with the icon hidden, and other codes leave both as they were.
        switch (brokeBean.getBrokeNews().getStatus()) {
            case 21:
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.broke_status_doing_icon);
                processView.setBrokeState(BrokeProcessView.BrokeState.handle);
                break;
            case 22:
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.broke_status_complete_icon);
                processView.setBrokeState(BrokeProcessView.BrokeState.complete);
                break;
            case 2:
            case 23:
                statusIcon.setVisibility(View.GONE);
                processView.setBrokeState(BrokeProcessView.BrokeState.review);
                break;
            default:
                break;
        }
        // Type 1 shows the progress bar and the bottom bar; any other type hides them, along with
        // the follow count and like button, and may show a reward instead.
        if (bean.getBrokeNews().getBrokeType() == 1) {
            processLayout.setVisibility(View.VISIBLE);
            reward.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            // The latest non-empty time chooses the level: a processed time gives lv4 with all
            // three times, otherwise a processing time gives lv3 and a publish time lv2.
            if (StringUtils.isNotEmpty(bean.getBrokeNews().getProcessedTime())) {
                processView.setProcess(BrokeProcessView.Process.lv4);
                processView.setHandleToCompleteTime(bean.getBrokeNews().getProcessedTime());
                processView.setCheckToHandleTime(bean.getBrokeNews().getProcessingTime() == null ? "" : bean.getBrokeNews().getProcessingTime());
                processView.setCommitToCheckTime(bean.getBrokeNews().getPublishtime());
                updateTime.setText(bean.getBrokeNews().getProcessedTime() + "更新");
            } else if (StringUtils.isNotEmpty(bean.getBrokeNews().getProcessingTime())) {
                // With status 23 or 22 the level is lv5 whatever time is present, unless a
                // processed time already chose lv4.
                if (brokeBean.getBrokeNews().getStatus() == 23 || brokeBean.getBrokeNews().getStatus() == 22) {
                    processView.setProcess(BrokeProcessView.Process.lv5);
                } else {
                    processView.setProcess(BrokeProcessView.Process.lv3);
                }
                processView.setCheckToHandleTime(bean.getBrokeNews().getProcessingTime());
                processView.setCommitToCheckTime(bean.getBrokeNews().getPublishtime());
                updateTime.setText(bean.getBrokeNews().getProcessingTime() + "更新");
            } else if (StringUtils.isNotEmpty(bean.getBrokeNews().getPublishtime())) {
                if (brokeBean.getBrokeNews().getStatus() == 23 || brokeBean.getBrokeNews().getStatus() == 22) {
                    processView.setProcess(BrokeProcessView.Process.lv5);
                } else {
                    processView.setProcess(BrokeProcessView.Process.lv2);
                }
                processView.setCommitToCheckTime(bean.getBrokeNews().getPublishtime());
                updateTime.setText(bean.getBrokeNews().getPublishtime() + "更新");
            } else {
                // With no times at all, level lv1 (or lv5) is used and the update label falls back
                // to the creation time.
                if (brokeBean.getBrokeNews().getStatus() == 23 || brokeBean.getBrokeNews().getStatus() == 22) {
                    processView.setProcess(BrokeProcessView.Process.lv5);
                } else {
                    processView.setProcess(BrokeProcessView.Process.lv1);
                }
                updateTime.setText(bean.getBrokeNews().getCreatetime() + "更新");
            }
        } else {
            processLayout.setVisibility(View.GONE);
            attentionText.setVisibility(View.GONE);
            likeBtn.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            // A reward amount of 0 hides the label; otherwise a yuan sign and the amount are drawn
            // with two text styles.
            if (bean.getBrokeNews().getRewardAmount() == 0) {
                reward.setVisibility(View.GONE);
            } else {
                reward.setVisibility(View.VISIBLE);
                SpanUtils spanUtils = new SpanUtils(this);
                spanUtils.append("¥").setSpans(new TextAppearanceSpan(this, R.style.broke_reward_tag)).
                        append(bean.getBrokeNews().getRewardAmount() + "").
                        setSpans(new TextAppearanceSpan(this, R.style.broke_reward_content));
                reward.setText(spanUtils.create());
            }
        }
        // Media type selects what the header shows: 0 photos, 1 video, 2 audio button, 3 both
        // photos and video; other values leave visibility unchanged.
        switch (brokeBean.getBrokeNews().getType()) {
            case 0:
                videoLayout.setVisibility(View.GONE);
                radioBtn.setVisibility(View.GONE);
                loadPhotos();
                break;
            case 1:
                photoLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                radioBtn.setVisibility(View.GONE);
                loadVideo(bean);
                break;
            case 2:
                photoLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                radioBtn.setVisibility(View.VISIBLE);
                // The button starts out showing the audio duration, and the bean is stored as its
                // tag so the click handler can compare ids.
                radioBtn.setContent(brokeBean.getBrokeNews().getAudioDuration());
                radioBtn.setTag(brokeBean);
                radioBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ScoopButton button = (ScoopButton)view;
                        ScoopListBean bean = (ScoopListBean)view.getTag();

                        // GSYVideoManager.releaseAllVideos() is called before any audio starts.
                        GSYVideoManager.releaseAllVideos();

                        MediaManager mediaManager = MediaManager.getInstance();

                        // If anything is playing it is stopped and its button reset to its
                        // duration; if that was this same report, the tap only stops playback, so
                        // a second tap acts as stop.
                        if(mediaManager.isPlaying()){
                            mediaManager.stop();
                            mediaManager.getCurrentButton().stopAnimation();
                            mediaManager.getCurrentButton().setContent(mediaManager.getCurrentBean().getBrokeNews().getAudioDuration());
                            if(mediaManager.getCurrentBean().getBrokeNews().getId() == bean.getBrokeNews().getId()){
                                return;
                            }
                        }
                        // Otherwise this button becomes MediaManager's current button and bean
                        // before playback starts.
                        button.startAnimation();
                        mediaManager.setCurrentBean(bean);
                        mediaManager.setCurrentButton(button);
                        mediaManager.setOnProgressListener(new MediaManager.OnProgressListener() {
                            @Override
                            public void onProgress(final ScoopButton progressButton, final String content) {
                                // Progress is posted to the main thread, where the text is saved
                                // and message 0 asks MyHandler to apply it.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        playingButton = progressButton;
                                        playingContent = content;
                                        handler.sendEmptyMessage(0);
                                    }
                                });
                            }
                        });
                        // Completion only stops the animation of the current button.
                        mediaManager.playSound(brokeBean.getBrokeNews().getUrl(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mediaManager.getCurrentButton().stopAnimation();
                            }
                        });
                    }
                });
                break;
            case 3:
                photoLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.VISIBLE);
                radioBtn.setVisibility(View.GONE);
                loadPhotos();
                loadVideo(bean);
                break;
        }
    }

    @Override
    public void showDetailError(String error) {
        layoutMask.setReloadButtonText("点击重试~~");
        // 加载错误
        layoutMask.setStatus(LoadingLayout.Error);
        layoutMask.setErrorText(error);
    }

    @Override
    public void showComments(List<ScoopCommentBean> comments) {
        if (page == 1) {
            refreshLayout.finishRefresh();
            commentList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A null batch hides the result header and leaves the page unchanged, so the next
        // load-more asks for the same page.
        if (comments != null) {
            resultLayout.setVisibility(View.VISIBLE);
            commentList.addAll(comments);
            page += 1;
            headerWrapper.notifyDataSetChanged();
        } else {
            resultLayout.setVisibility(View.GONE);
            headerWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void showCommentError(String error) {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        layoutMask.setReloadButtonText("点击重试~~");
        // 无网络
        layoutMask.setStatus(LoadingLayout.No_Network);
        layoutMask.setNoNetworkText(error);
    }

    @Override
    public void showFollowError(String error) {
        showToast(error);
        canClickLike = true;
    }

    @Override
    public void showCancelLikeError(String error) {
        showToast(error);
        canClickLike = true;
    }

    /********************************************
     * 监听方法
     ********************************************/
    private void onRetryClick(View view) {
        layoutMask.setReloadButtonText("加载中...");
        presenter.loadDetail(brokeId);
    }

    private void onBackClick(View view) {
        finish();
    }

    /********************************************
     * 其他
     ********************************************/
    private void recordVisit(String action) {
        if (brokeBean != null
                && (CommonUtils.getInstance().getSiteId() == 148 || CommonUtils.getInstance().getSiteId() == 145)) {
            //埋点上报访问数据
            STSourceVisitParam sourceVisitParam = new STSourceVisitParam();
            sourceVisitParam.setSourceId(brokeBean.getBrokeNews().getId() + "");
            sourceVisitParam.setSourceName(brokeBean.getBrokeNews().getTitle());
            sourceVisitParam.setUserId(CommonUtils.getInstance().getUserName());
            sourceVisitParam.setSourceType("6");
            sourceVisitParam.setSourceTag(brokeBean.getBrokePlate().getName());
            sourceVisitParam.setSummary(brokeBean.getBrokeNews().getContent());
            sourceVisitParam.setAction(action);
            // Entry record from showDetail, which can run again after refresh, so more than one
            // start may be sent.
            if (action.equals("0")) {
                //开始记录，停留时长传0
                sourceVisitParam.setTimeLength(0L);
            } else {
                //结束记录，停留时长计算
                sourceVisitParam.setTimeLength((System.currentTimeMillis() - startTime) / 1000L);
            }
            StatisticsCore.record(sourceVisitParam);
        }
    }

    /********************************************
     * 系统回调
     ********************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share library, which the share board uses.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // End record with the dwell time; skipped when the detail never loaded.
        recordVisit("1");
        BusFactory.getBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("内容详情");
        MobclickAgent.onPause(this);
        // Audio stops whenever the page leaves the foreground.
        MediaManager.getInstance().stop();
        ActionLogUtils.getInstance().onPageEnd(this, "brokeDetail");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("内容详情");
        MobclickAgent.onResume(this);
        ActionLogUtils.getInstance().onPageStart(this, "brokeDetail");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage event) {
        if (event != null) {
            if (event.isLogin()) {
                presenter.loadDetail(brokeId + "");
            } else {
                presenter.loadDetail(brokeId + "");
            }
        }
    }

    /**
     * Static and holding the activity only weakly, so messages still queued do not keep a finished
     * activity in memory.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<ScoopDetailActivity> activityRef;

        public MyHandler(ScoopDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only message 0 is handled; it writes the latest progress text into the button that
            // reported it.
            ScoopDetailActivity activity = this.activityRef.get();
            if (msg.what == 0) {
                activity.playingButton.setContent(activity.playingContent);
            }
        }
    }
}
