/*
 * Shows the short videos handed in through the intent as a vertically paged full-screen list,
 * plays the selected one in a loop, and offers share, like, comment and shoot actions. The
 * ViewPagerLayoutManager reports page changes back to this class. Each selection updates
 * curPosition and videoId and asks ShortVideoPlayPresenter for that video's detail; the reply
 * arrives in updateVideo or showLoadError, which then starts playback through setupPlayer.
 * Playback goes through the static VideoManager, which the lifecycle methods pause, resume and
 * release, and which every page release also releases. Load-more fetches further pages by activity
 * id and type, and event-bus subscriptions deliver share and comment-count updates from
 * registration in initViews until onDestroy.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.ToastUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.play.comment.QXShortVideoCommentPopupWindow;
import com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager.OnViewPagerListener;
import com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager.ViewPagerLayoutManager;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.ListVideoView;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.OnItemChildClickListener;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.QXVideoAdapter;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.VideoManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.UMShareAPI;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Route(path = "/micro/videoPlay_qx")
public class QXShortVideoPlayActivity extends BaseActivity implements OnViewPagerListener, ShortVideoPlayContract.ShortVideoPlayView {
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    public ViewPagerLayoutManager layoutManager;
    public QXVideoAdapter adapter;
    /**
     * Holds the list passed as the "bean" extra. updateVideo and appendVideos change this same
     * instance in place and hand it back to the adapter each time.
     */
    public List<ShortVideoBean> videoList;
    private ShortVideoPlayPresenter presenter;

    /**
     * Holder whose video view setupPlayer last looked up. It is null when the selected row was not
     * laid out yet, so every UI update checks it first.
     */
    private QXVideoAdapter.VideoViewHolder currentHolder;
    private String userId;
    private String videoId;
    /**
     * Set in initViews and cleared only by a matching detail reply or a load error. While it is
     * true, onPageSelected refetches detail even when the position has not changed.
     */
    private boolean pendingRefresh = false;
    @Autowired(name = "actId")
    public String activityId;
    /**
     * Page number sent on load-more. It starts at 2 unless the route supplies one and only
     * advances in appendVideos.
     */
    @Autowired(name = "page")
    public int page = 2;
    /**
     * Index of the selected video in videoList. The route supplies it at entry, and onPageSelected
     * then keeps it in step with the pager.
     */
    @Autowired(name = "position")
    public int curPosition;

    /**
     * Zero disables load-more in initViews; any other value enables it and is also passed to
     * requestVideos.
     */
    @Autowired(name = "type")
    public int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.micro_activity_short_video_play;
    }

    @Override
    public void initView() {
        // The extra must be a serializable list of ShortVideoBean that contains curPosition,
        // because setListener and updateVideo index it there.
        videoList = (List<ShortVideoBean>) getIntent().getSerializableExtra("bean");
        presenter = new ShortVideoPlayPresenter(this);
        initViews();
    }

    /**
     * Returns null because initView builds the presenter itself and keeps it in its own field.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        // Keeps light status-bar text over the dark video background and has ImmersionBar offset
        // the RecyclerView below the status bar.
        immersionBar.statusBarDarkFont(false)
                .titleBar(recycleView).
                init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccess(Event.shareSuccess taskName) {
        if (taskName != null) {
            // Re-requests the count for the selected video after a share reports success; the
            // reply lands in setCommentCount.
            presenter.requestCommentCount(videoList.get(curPosition).getId() + "");
        }
    }

    @Override
    public void setListener() {
        // Depends on initView having run: initListeners uses adapter and refresh, and the detail
        // request reads videoList at curPosition. A logged-out user gets the fixed id "1" for
        // detail requests.
        initListeners();
        if (Hawk.contains("login")) {
            userId = CommonUtils.getInstance().getUserName();
        } else {
            userId = "1";
        }
        videoId = videoList.get(curPosition).getId() + "";
        presenter.requestVideoDetail(videoId, userId);
    }

    private void setupPlayer(int curPosition) {
        // The player is bound and started only if the row at this position is laid out and not
        // already playing, so repeated calls for the same page do not restart it.
        currentHolder = (QXVideoAdapter.VideoViewHolder) recycleView.findViewHolderForLayoutPosition(curPosition);
        ShortVideoBean data = adapter.getItem(curPosition);
        if (currentHolder != null && !currentHolder.videoView.isPlaying()) {
            currentHolder.videoView.setVideoPath(data.getVideoUrl());
            currentHolder.videoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                    // The cover stays over the video until the first frame renders. On a
                    // rotation-change notice, the second int is applied to the view as its
                    // rotation.
                    if (i == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        currentHolder.cover.setVisibility(View.INVISIBLE);
                    } else if (i == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                        currentHolder.videoView.setRotation(i1);
                    }
                    return false;
                }
            });
            currentHolder.videoView.getMediaPlayer().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                    showToast("视频出错，加载失败！", ToastUtils.TYPE_NORMAL);
                    return false;
                }
            });
            currentHolder.videoView.setOnVideoProgressUpdateListener(new ListVideoView.OnVideoProgressListener() {
                @Override
                public void onProgress(float precent, long duration) {
                    if (currentHolder != null && currentHolder.progressBar != null)
                        currentHolder.progressBar.setProgress((int) (precent * 100));
                }
            });
            // Looping is set before start so the selected clip repeats until the page is released.
            currentHolder.videoView.setLooping(true);
            currentHolder.videoView.start();
        }
    }

    // 释放资源
    private void releasePlayer(int position) {
        // The position is ignored, because VideoManager is released as a whole and this stops
        // whichever page was playing.
        VideoManager.release();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // onRecycleTouch always returns false, so the RecyclerView still handles every touch
        // itself.
        recycleView.setOnTouchListener((v, event) -> onRecycleTouch(v, event));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, Object obj, int position) {
                final ShortVideoBean a = (ShortVideoBean) obj;
                int i = view.getId();
                if (i == R.id.forward_num) {
                    // Sharing first asks for storage permission; the share board then gets the
                    // clicked item's id, title and logo.
                    MPermissionUtils.requestPermissions(QXShortVideoPlayActivity.this, 1,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    new MShareBoard(QXShortVideoPlayActivity.this, a.getId() + "",
                                            a.getTitle(), a.getLogo(), "", 30, false).showPopupWindow();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    MPermissionUtils.showTipsDialog(QXShortVideoPlayActivity.this);
                                }
                            });
                } else if (i == R.id.like_num) {
                    //点赞
                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onResult(boolean status) {
                            // On a valid login, userId is reloaded because setListener may have
                            // stored the fallback "1". The like goes to the selected page's
                            // videoId, not the clicked item. A failed check shows a not-logged-in
                            // toast and opens login.
                            if (status) {
                                userId = CommonUtils.getInstance().getUserName();
                                presenter.requestLike(videoId, userId);
                            } else {
                                Toasty.normal(QXShortVideoPlayActivity.this, "尚未登录或登录已失效！").show();
                                RouterManager.navigateToLogin(QXShortVideoPlayActivity.this, 0);
                            }
                        }

                        @Override
                        public void onError(String tag) {

                        }
                    });

                } else if (i == R.id.comment_num) {
                    // The comment popup is keyed by the selected page's videoId.
                    QXShortVideoCommentPopupWindow commentPopupWindow = new QXShortVideoCommentPopupWindow(QXShortVideoPlayActivity.this
                            , videoId);
                    commentPopupWindow.showPopupWindow();
                }
            }

            @Override
            public void onItemChildCheckedChange(View view, Object obj, int position, boolean isChecked) {

            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Failures only stop the footer in showRefreshError, so the next pull retries the
                // same page; only appendVideos advances it.
                presenter.requestVideos(activityId, page + "", type);
            }
        });

    }

    private void initViews() {
        // Set so that a selection reported for the starting page still fetches detail, even though
        // curPosition already matches it.
        pendingRefresh = true;
        // Paired with the unregister in onDestroy.
        BusFactory.getBus().register(this);
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh stays off; only the load-more footer is used, and only when type is
        // non-zero.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(type != 0);
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        // This activity receives the pager's init, selection and release callbacks.
        layoutManager.setOnViewPagerListener(this);
        recycleView.setLayoutManager(layoutManager);
        adapter = new QXVideoAdapter(this, recycleView);
        recycleView.setAdapter(adapter);
        adapter.setData(videoList);
        //这个很重要 加载默认位置的viewholder
        recycleView.scrollToPosition(curPosition);
    }

    // 在第一条顶部松手时停止列表的拖动滚动
    private boolean onRecycleTouch(View v, MotionEvent event) {
        // Acts only when the finger lifts during an active drag while page 0 sits flush at the
        // top. If the list can still move toward later items, stopScroll cancels the drag's
        // remaining motion.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (recycleView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING
                    && layoutManager.getCurrentPosition() == 0
                    && recycleView.getChildAt(0).getY() == 0
            ) {
                // A direction of 1 asks about scrolling toward the end of the list.
                boolean canScrollUp = recycleView.canScrollVertically(1);
                if (canScrollUp) {
                    recycleView.stopScroll();
                }
            }
        }

        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.refreshCommentNum commentStr) {
        if (commentStr != null && currentHolder != null) {
            // The event carries the count as a string, which is parsed as a double before
            // formatting. Nothing changes if no page is bound yet.
            currentHolder.commentText.setText(StringUtils.formatCount(Double.parseDouble(commentStr.getNum())));
        }
    }

    @Override
    public void updateVideo(ShortVideoBean bean) {
        // A reply for a page that is no longer selected is ignored.
        if (bean != null && !(bean.getId() + "").equals(videoId)) {
            return;
        }
        // A matching reply clears pendingRefresh, so later selections of the same page stop
        // refetching.
        pendingRefresh = false;
        // The copy replaces just the entry at curPosition with the fresh detail. videoList is then
        // refilled from the copy and set on the adapter again before playback starts on that page.
        List<ShortVideoBean> newList = new ArrayList<>();
        newList.clear();
        newList.addAll(videoList);
        newList.set(curPosition, bean);
        videoList.clear();
        videoList.addAll(newList);
        adapter.setData(videoList);
        setupPlayer(curPosition);
    }

    @Override
    public void showLikeSuccess() {
        if (currentHolder != null) {
            // Swaps the top drawable to the liked icon. The count shown is the list's thumbsCount
            // plus one, so 41 shows as 42; the list entry itself is unchanged.
            Drawable draw = ContextCompat.getDrawable(this, R.drawable.micro_video_like_on);
            currentHolder.likeText.setCompoundDrawablesWithIntrinsicBounds(null, draw, null,
                    null);
            currentHolder.likeText.setText(StringUtils.formatCount(videoList.get(curPosition).getThumbsCount() + 1));
        }
    }

    @Override
    public void setCommentCount(String count) {
        if (currentHolder != null) {
            // The count string is parsed as a double before formatting, the same way as the bus
            // event in getMessage.
            currentHolder.countText.setText(StringUtils.formatCount(Double.parseDouble(count)));
        }
    }

    @Override
    public void showMessage(String tip) {
        showToast(tip, ToastUtils.TYPE_NORMAL);
    }

    @Override
    public void showLoadError(String tip) {
        // A failed detail load still clears pendingRefresh and plays the page with the data
        // already in the list.
        pendingRefresh = false;
        showToast(tip, ToastUtils.TYPE_NORMAL);
        setupPlayer(curPosition);
    }

    @Override
    public void showRefreshError(String tip) {
        // The footer is closed without advancing page, so the next load-more asks for the same
        // page again.
        refresh.finishLoadMore();
        showToast(tip, ToastUtils.TYPE_NORMAL);
    }

    @Override
    public void appendVideos(List<ShortVideoBean> beans) {
        refresh.finishLoadMore();
        // With the default of 2, the first successful load-more leaves page at 3 for the next
        // request.
        page++;
        videoList.addAll(beans);
        adapter.setData(videoList);
    }

    @Override
    public void onInitComplete() {
        // Starts playback on the entry page once the pager reports its first layout.
        setupPlayer(curPosition);
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {

        releasePlayer(position);
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // 切换页面时隐藏当前条目的图标
        if (currentHolder != null && currentHolder.overlayIcon != null) {
            currentHolder.overlayIcon.setVisibility(View.GONE);
        }
        // While pendingRefresh is set, every selection refetches detail; after that, only an
        // actual change of position does.
        if (pendingRefresh) {
            curPosition = position;
            videoId = videoList.get(curPosition).getId() + "";
            presenter.requestVideoDetail(videoId, userId);
        } else {
            //数据变更后再刷新
            if (position != curPosition) {
                curPosition = position;
                videoId = videoList.get(curPosition).getId() + "";
                presenter.requestVideoDetail(videoId, userId);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share SDK so that its share flows can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume act on the one player held by VideoManager.
        VideoManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and then drops the bus subscriptions registered in initViews.
        VideoManager.release();
        BusFactory.getBus().unregister(this);
    }

    @OnClick({R2.id.close_btn, R2.id.shoot_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_btn) {
            finish();
        } else if (id == R.id.shoot_btn) {
            String state = CommonUtils.getInstance().getShortVideoState();
            // "END" shows an activity-ended toast, "BEGINNING" opens the shooter, and any other
            // state shows a not-started toast.
            switch (state) {
                case "END": {
                    showToast("活动已结束！", ToastUtils.TYPE_NORMAL);
                    break;
                }
                case "BEGINNING": {
                    // Recording needs storage, camera and microphone permission first, and then a
                    // valid login.
                    MPermissionUtils.requestPermissions(this, 1,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                                    , Manifest.permission.RECORD_AUDIO}, new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onResult(boolean status) {
                                            if (status) {
                                                // StringUtils.useNewShooter picks between the two
                                                // shooter routes; both receive the activity id under
                                                // "id".
                                                if (StringUtils.useNewShooter()) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("id", activityId);
                                                    RouterManager.navigate("/micro/short_video_shoot2", bundle);
                                                } else {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("id", activityId);
                                                    RouterManager.navigate("/micro/short_video_shoot", bundle);
                                                }
                                            } else {
                                                Toasty.normal(QXShortVideoPlayActivity.this, "尚未登录或登录已失效！").show();
                                                RouterManager.navigateToLogin(QXShortVideoPlayActivity.this, 0);
                                            }
                                        }

                                        @Override
                                        public void onError(String tag) {

                                        }
                                    });
                                }

                                @Override
                                public void onPermissionDenied() {
                                    MPermissionUtils.showTipsDialog(QXShortVideoPlayActivity.this);


                                }
                            });
                    break;
                }
                default: {
                    showToast("活动未开始！", ToastUtils.TYPE_NORMAL);
                }
            }
        }
    }

}
