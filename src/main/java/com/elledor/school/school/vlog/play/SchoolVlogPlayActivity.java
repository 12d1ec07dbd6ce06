/*
 * Shows school vlog videos one per screen, paged vertically, starting at the index passed in the
 * launching Intent, and plays only the page in view. When a page becomes current, the activity
 * asks SchoolVlogPlayPresenter for that video's detail. The detail callback (success or error)
 * swaps the fresh bean into videoList and starts playback through playVideo. Likes, shares and
 * load-more paging also go through the presenter and return through the SchoolVlogPlayView
 * callbacks, which update videoList and the held view holder using the shared fields position,
 * videoId and viewHolder. VideoManager is paused, resumed and released with the activity lifecycle
 * and whenever a page is released.
 */
package com.elledor.school.school.vlog.play;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.hawk.Hawk;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.school.school.vlog.comment.SchoolVlogCommentPopupWindow;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager.OnViewPagerListener;
import com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager.ViewPagerLayoutManager;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.ListVideoView;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.OnItemChildClickListener;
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

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Route(path = "/school/vlog_play")
public class SchoolVlogPlayActivity extends BaseActivity implements OnViewPagerListener, SchoolVlogPlayContract.SchoolVlogPlayView {

    @BindView(R2.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    /**
     * Pages through the RecyclerView one item per screen and reports page selection and release
     * back to this activity through OnViewPagerListener.
     */
    public ViewPagerLayoutManager layoutManager;
    public VlogVideoAdapter adapter;

    private SchoolVlogPlayPresenter presenter;

    /**
     * The list shown by the adapter. The current slot is overwritten with the fetched detail bean,
     * load-more results are appended, and like and share counts are edited in place.
     */
    private List<SchoolVlogBean> videoList;

    /**
     * Holder of the page last passed to playVideo, or null if no laid-out holder was found. Like
     * and share results write their counts into its text views.
     */
    private VlogVideoAdapter.VideoViewHolder viewHolder;
    /**
     * Paging cursor sent by loadList: the id (and, below, the boost) of the last item in
     * videoList, advanced in onLoadMoreSuccess.
     */
    private int lastId;
    private int lastBoost;
    /**
     * Adapter index of the current page. Detail, like and share results are all applied to this
     * slot of videoList.
     */
    private int position;
    /**
     * Id of the current page's video. Detail, like, cancel-like, share and the comment popup all
     * use this rather than the id of the clicked bean.
     */
    private int videoId;
    private String userName;
    /**
     * 0 makes load-more request the general vlog feed; any other value requests that tag's feed.
     */
    private int tagId=0;
    /**
     * Load-more at the bottom is enabled only when this is 0.
     */
    private int type=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_vlog_play;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarDarkFont(false).init();
    }

    @Override
    public void initData() {
        position = getIntent().getIntExtra("position", 0);
        // The list arrives as a Serializable under "bean", inside the bundle extra "list".
        videoList = (List<SchoolVlogBean>) getIntent().getBundleExtra("list").getSerializable("bean");
        tagId = getIntent().getIntExtra("tagId", 0);
        type = getIntent().getIntExtra("type",0);
        // With a list, the current id and the paging cursor come from it. For example, with 5
        // items and position 2, videoId is item 2's id and lastId/lastBoost come from item 4.
        if (videoList != null) {
            videoId = videoList.get(position).getId();
            //最后一个视频id
            lastId = videoList.get(videoList.size() - 1).getId();
            lastBoost = videoList.get(videoList.size() - 1).getBoost();
        } else {
            videoId = 0;
            lastId = 0;
            lastBoost = 0;
        }

        // userName stays empty unless Hawk holds a "login" key.
        if (Hawk.contains("login")) {
            userName = CommonUtils.getInstance().getUserName();
        } else {
            userName = "";
        }
        // Makes the first onPageSelected fetch detail even when it reports the starting position.
        firstLoad = true;

        presenter = new SchoolVlogPlayPresenter(this);

        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setRefreshHeader(new MaterialHeader(this));
        // Pull-down refresh is off; only pull-up loading at the bottom can run, and only when type
        // is 0.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(type==0 ? true : false);

        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        layoutManager.setOnViewPagerListener(this);

        adapter = new VlogVideoAdapter(this, recycleView);

        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        adapter.setData(videoList);
        // Jumps to the starting page. Nothing plays until the detail request below returns,
        // because both detail callbacks call playVideo.
        recycleView.scrollToPosition(position);

        presenter.getDetail(videoId, userName);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        recycleView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    //在第一个视频顶部拖动后松手且仍可向下滚动时，停止滚动
                    if (recycleView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING &&
                            layoutManager.getCurrentPosition() == 0 && recycleView.getChildAt(0).getY() == 0
                            && recycleView.canScrollVertically(1)) {
                        recycleView.stopScroll();
                    }
                }
                // Returning false leaves the event to the RecyclerView's own scrolling.
                return false;
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener<SchoolVlogBean>() {
            @Override
            public void onItemChildClick(View view, SchoolVlogBean schoolVlogBean, int position) {
                int id = view.getId();
                if (id == R.id.comment_num) {
                    // The comment popup is bound to the current page's videoId, not to the bean
                    // passed with the click.
                    new SchoolVlogCommentPopupWindow(SchoolVlogPlayActivity.this, videoId).showPopupWindow();
                } else if (id == R.id.follow_num) {
                    // The share count view opens the share board only after storage permission is
                    // granted. The board uses the clicked bean's id, info and logo, while the
                    // share-count request uses videoId.
                    XXPermissions.with(SchoolVlogPlayActivity.this)
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        new MShareBoard(SchoolVlogPlayActivity.this, String.valueOf(schoolVlogBean.getId()), schoolVlogBean.getInfo(), schoolVlogBean.getLogo(), "", 31, false).showPopupWindow();
                                        presenter.share(videoId);
                                    }
                                }
                            });
                }
            }

            @Override
            public void onItemChildCheckedChange(View view, SchoolVlogBean scoolVlogBean, int position, boolean isLike) {
                // Both like directions require a logged-in user, and userName is refreshed from
                // the login result. A true isLike sends a cancel and a false one sends a like. A
                // failed check shows a toast and opens the login page instead.
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            userName = CommonUtils.getInstance().getUserName();
                            if (isLike) {
                                presenter.cancelLike(videoId, userName);
                            } else {
                                presenter.like(videoId, userName);
                            }
                        } else {
                            Toasty.normal(SchoolVlogPlayActivity.this, "尚未登录或登录已失效！").show();
                            RouterManager.navigateToLogin(SchoolVlogPlayActivity.this, 0);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the current cursor. Either onLoadMoreSuccess or onLoadFail follows, and
                // both end the footer animation.
                presenter.loadList(tagId, lastId, lastBoost);
            }
        });
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The presenter is built by hand in initData rather than through this hook.
        return null;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onDetailSuccess(SchoolVlogBean vlogBean) {
        // Cleared on any detail result, so later page selections fetch only when the position
        // actually changes.
        firstLoad = false;
        // A response for a page that is no longer current is dropped.
        if (videoList != null && vlogBean.getId() != videoId) {
            return;
        }
        // Without a list from the Intent, the detail bean becomes the only item. Otherwise it
        // replaces the slot at position, and videoList is refilled rather than reassigned, so the
        // reference already given to the adapter stays the same object.
        if (videoList == null) {
            videoList = new ArrayList<>();
            videoList.add(vlogBean);
        } else {
            List<SchoolVlogBean> tempList = new ArrayList<>();
            tempList.addAll(videoList);
            tempList.set(position, vlogBean);
            videoList.clear();
            videoList.addAll(tempList);
        }
        adapter.setData(videoList);
        playVideo(position);
    }

    @Override
    public void onInitComplete() {
        // Restarts playback of the current page; playVideo does nothing if that page's video is
        // already playing.
        playVideo(position);
    }

    @Override
    public void onDetailError(String msg) {
        // A failed detail still leads to playback, using the bean already in the list.
        firstLoad = false;
        showToast(msg);
        playVideo(position);
    }

    @Override
    public void onLoadMoreSuccess(List<SchoolVlogBean> list) {
        refresh.finishLoadMore();
        // The cursor moves to the last appended item. For example, after a page of ten items it
        // holds the tenth item's id and boost. The model only calls this with a non-empty list.
        lastId = list.get(list.size() - 1).getId();
        lastBoost = list.get(list.size() - 1).getBoost();
        videoList.addAll(list);
        adapter.setData(videoList);
    }

    @Override
    public void onLoadFail(String msg) {
        refresh.finishLoadMore();
        showToast(msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLikeResult(boolean result, String msg) {
        // A true result comes from a successful like: the icon turns on and the count goes up by
        // one. A false result comes from a successful cancel: the icon turns off and the count
        // goes down by one. The count is adjusted locally, not refetched, and nothing changes when
        // there is no holder.
        if (viewHolder != null) {
            if (result) {
                viewHolder.likeText.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.short_video_play_like_on_icon), null, null);
                videoList.get(position).setLikeCount(videoList.get(position).getLikeCount() + 1);
                viewHolder.likeText.setText("" + videoList.get(position).getLikeCount());
            } else {
                viewHolder.likeText.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.short_video_play_like_off_icon), null, null);
                videoList.get(position).setLikeCount(videoList.get(position).getLikeCount() - 1);
                viewHolder.likeText.setText("" + videoList.get(position).getLikeCount());
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onShareSuccess() {
        // The list count rises even when there is no holder; the text is only updated when one
        // exists.
        videoList.get(position).setShareCount(videoList.get(position).getShareCount() + 1);
        if (viewHolder != null) {
            viewHolder.shareText.setText("" + videoList.get(position).getShareCount());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so that share flows started from this screen
        // receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True from initData until the first detail result.
     */
    private boolean firstLoad = false;

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // viewHolder still points to the previously played page here, so it is that page's
        // thumbnail that gets hidden.
        if (viewHolder != null && viewHolder.thumbView != null) {
            viewHolder.thumbView.setVisibility(View.GONE);
        }
        // Example: starting at 3, the first selection of 3 fetches while firstLoad is true. After
        // a result, selecting 3 again does nothing, and selecting 4 sets position and videoId and
        // fetches item 4.
        if (firstLoad) {
            this.position = position;
            videoId = videoList.get(position).getId();
            presenter.getDetail(videoId, userName);
        } else {
            if (position != this.position) {
                this.position = position;
                videoId = videoList.get(position).getId();
                presenter.getDetail(videoId, userName);
            }
        }
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // Releases the shared player through VideoManager whatever index is released.
        releaseVideos(position);
    }

    /**
     * 播放视频
     */
    private void playVideo(int index) {
        // The holder exists only if that index is laid out. When it is null, or its video is
        // already playing, the method does nothing, so repeated calls for one page do not restart
        // it.
        viewHolder = (VlogVideoAdapter.VideoViewHolder) recycleView.findViewHolderForLayoutPosition(index);
        SchoolVlogBean bean = adapter.getItem(index);
        if (viewHolder != null && !viewHolder.videoView.isPlaying()) {
            viewHolder.videoView.setVideoPath(bean.getVideoUrl());
            viewHolder.videoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                    // The loading view hides once the first frame renders, and a rotation reported
                    // by the stream is applied to the view.
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        viewHolder.loadingView.setVisibility(View.INVISIBLE);
                    } else if (what == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                        viewHolder.videoView.setRotation(extra);
                    }
                    return false;
                }
            });
            viewHolder.videoView.getMediaPlayer().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                    showToast("视频出错，加载失败！");
                    return false;
                }
            });
            viewHolder.videoView.setOnVideoProgressUpdateListener(new ListVideoView.OnVideoProgressListener() {
                @Override
                public void onProgress(float progress, long duration) {
                    // progress is multiplied by 100 and truncated, so 0.257 shows as 25 on the
                    // bar.
                    viewHolder.progressBar.setProgress((int) (progress * 100));
                }
            });
            // Looping keeps the current page replaying until it is released or another page
            // starts.
            viewHolder.videoView.setLooping(true);
            viewHolder.videoView.start();
        }
    }


    /**
     * The index is not used; VideoManager.release acts on its own state.
     */
    private void releaseVideos(int index) {
        VideoManager.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoManager.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses and resumes with the activity through the shared VideoManager.
        VideoManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.resume();
    }

    /**
     * The back button only finishes the activity; the player is released in onDestroy.
     */
    @OnClick({R2.id.btn_back})
    public void onClick() {
        finish();
    }
}
