/*
 * Plays a vertically paged list of short videos received through the intent, one page at a time,
 * and fetches each selected item's detail before playing it. Control starts in setListener, which
 * asks the presenter for the detail of curPosition. The reply comes back through updateVideo or
 * showLoadError, and both then call loadVideoAt to start the player in the visible holder. Page
 * swipes reach onPageSelected and onPageRelease from ViewPagerLayoutManager, which move
 * curPosition and videoId and release the shared VideoManager player. The like, comment and share
 * handlers read curPosition, videoId and currentHolder, so they always act on the page that was
 * last selected.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
import com.elledor.webtv.module_microvideo.shortvideo.play.comment.ShortVideoCommentPopupWindow;
import com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager.OnViewPagerListener;
import com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager.ViewPagerLayoutManager;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.ListVideoView;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.OnItemChildClickListener;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.VideoAdapter;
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

@Route(path = "/micro/videoPlay")
public class ShortVideoPlayActivity extends BaseActivity implements OnViewPagerListener, ShortVideoPlayContract.ShortVideoPlayView {

    /**
     * Pages the RecyclerView one item at a time and reports page selection, release and initial
     * layout back to this activity, which registers itself in setupViews.
     */
    public ViewPagerLayoutManager layoutManager;
    public VideoAdapter adapter;
    /**
     * Comes from the intent's "bean" extra. updateVideo and appendVideos change it in place and
     * never replace the reference, so indexes here always match adapter positions.
     */
    public List<ShortVideoBean> videoList;
    //当前播放视频的索引
    @Autowired(name = "position")
    public int curPosition;

    @Autowired(name = "actId")
    public String activityId;

    /**
     * Page number that the next load-more asks for. It stays at 2 unless the route supplies a
     * value, and it advances only in appendVideos, after a non-empty page has arrived.
     */
    @Autowired(name = "page")
    public int page = 2;


    /**
     * When 0, setupViews turns load-more off. Any other value selects the list endpoint in
     * ShortVideoPlayModel.requestVideos.
     */
    @Autowired(name = "type")
    public int type = 0;

    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;

    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    /**
     * Built in initView rather than through createPresenter.
     */
    private ShortVideoPlayPresenter presenter;

    //获取当前播放的HOLDER
    private VideoAdapter.VideoViewHolder currentHolder;
    // 为true时，选中页面即使位置未变也重新请求详情；详情返回后置为false
    private boolean loading = false;

    //当前视频的id
    private String videoId;

    // 当前用户标识，未登录时为"1"
    private String userId;

    /**
     * requestWindowFeature only works before the content view is set, so this relies on
     * getLayoutId being read before setContentView is called.
     */
    @Override
    public int getLayoutId() {
        //不显示标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.micro_activity_short_video_play;
    }

    @Override
    public void initView() {
        // The extra must be present and must hold ShortVideoBean items. Without it videoList is
        // null and setupViews and setListener fail on it.
        videoList = (List<ShortVideoBean>) getIntent().getSerializableExtra("bean");
        presenter = new ShortVideoPlayPresenter(this);
        setupViews();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }


    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {

    }

    @Override
    public void setListener() {
        // initListeners uses adapter, which setupViews creates during initView, so this must run
        // after initView.
        initListeners();
        // Whether the "login" key exists in Hawk decides between the logged-in user name and the
        // fixed guest value.
        if(Hawk.contains("login")){
            userId = CommonUtils.getInstance().getUserName();
        }else {
            userId = "1";
        }
        // curPosition must be a valid index into videoList. This is the first detail request, and
        // its reply triggers the first loadVideoAt through updateVideo.
        videoId = videoList.get(curPosition).getId() + "";
        presenter.requestVideoDetail(videoId, userId);
    }

    /**
     * Finds the holder at the given layout position and starts its video. If the row is not laid
     * out yet, the holder is null and nothing plays. If the video is already playing, it is left
     * alone, so the second call (from onInitComplete and then from updateVideo) does not restart
     * it.
     */
    private void loadVideoAt(final int position) {
        // Whatever is stored here is the holder that showLikeSuccess, setCommentCount and the
        // comment-count event update later.
        currentHolder = (VideoAdapter.VideoViewHolder) recycleView.findViewHolderForLayoutPosition(position);
        final ShortVideoBean bean = adapter.getItem(position);
        if (null != currentHolder) {
            if (currentHolder.videoView.isPlaying()) {
                // 已经在播放了
            }else {
                currentHolder.videoView.setVideoPath(bean.getVideoUrl());
                currentHolder.videoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                        switch (what) {
                            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                // Keeps the cover image over the view until the first frame is
                                // drawn, so no blank surface shows.
                                currentHolder.coverView.setVisibility(View.INVISIBLE);
                                break;
                            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                                // For a rotation event, extra is the angle in degrees, and it is
                                // applied to the view as is.
                                currentHolder.videoView.setRotation(extra);
                                break;
                        }
                        return false;
                    }
                });
                currentHolder.videoView.getMediaPlayer().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(IMediaPlayer mp, int what, int extra) {
                        showToast("视频出错，加载失败！",ToastUtils.TYPE_NORMAL);
                        return false;
                    }
                });
                currentHolder.videoView.setOnVideoProgressUpdateListener(new ListVideoView.OnVideoProgressListener() {
                    @Override
                    public void onProgress(float percent, long duration) {
                        // percent is treated as a fraction and the result is truncated, so 0.375
                        // gives 37.
                        currentHolder.progressBar.setProgress((int) (percent * 100));
                    }
                });
                // Looping keeps one video repeating until the page changes and onPageRelease
                // releases it.
                currentHolder.videoView.setLooping(true);
                currentHolder.videoView.start();
            }
        }
    }

    private void releasePlayer(int position) {
        // Releases the single shared player whichever page is leaving.
        VideoManager.release();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // Returns whatever handleRecycleTouch returns, which is always false, so RecyclerView
        // still receives every event.
        recycleView.setOnTouchListener((v, event) -> handleRecycleTouch(v, event));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(View view, Object o, int position) {
                int i = view.getId();
                final ShortVideoBean bean = (ShortVideoBean) o;
                // Both comment targets open the same popup. It uses videoId and the comment count
                // of curPosition, not the clicked item.
                if (i == R.id.comment) {
                    new ShortVideoCommentPopupWindow(ShortVideoPlayActivity.this, videoId, videoList.get(curPosition).getCommentNumber()).showPopupWindow();
                } else if (i == R.id.comment_num) {
                    new ShortVideoCommentPopupWindow(ShortVideoPlayActivity.this, videoId, videoList.get(curPosition).getCommentNumber()).showPopupWindow();
                } else if (i == R.id.forword_num) {
                    // Sharing waits for storage permission. When the permission is refused, only a
                    // tips dialog is shown.
                    MPermissionUtils.requestPermissions(ShortVideoPlayActivity.this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            MShareBoard shareAction = new MShareBoard(ShortVideoPlayActivity.this, bean.getId() + "", bean.getTitle(), bean.getLogo(), "", 24, false);
                            shareAction.showPopupWindow();
                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(ShortVideoPlayActivity.this);
                        }
                    });
                } else if (i == R.id.like_num) {
                    // Liking needs a logged-in user. userId is read again here, so a login made
                    // after the activity opened is used for the request.
                    CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onResult(boolean b) {
                            if (b) {
                                userId = CommonUtils.getInstance().getUserName();
                                presenter.requestLike(videoId, userId);
                            } else {
                                Toasty.normal(ShortVideoPlayActivity.this, "尚未登录或登录已失效！").show();
                                RouterManager.navigateToLogin(ShortVideoPlayActivity.this, 0);
                            }
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
                }
            }

            @Override
            public void onItemChildCheckedChange(View v, Object o, int position, boolean isChecked) {
            }
        });
        // Only reachable when type is not 0. The reply arrives in appendVideos or
        // showRefreshError, and both close the footer.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.requestVideos(activityId, page + "", type);
            }
        });
    }

    private void setupViews() {
        // Set before the first page is selected, so the first onPageSelected requests detail even
        // when the position has not changed.
        loading = true;
        // Needed for the @Subscribe handlers below. onDestroy undoes it.
        BusFactory.getBus().register(this);
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setRefreshHeader(new MaterialHeader(this));
        // Pull-down refresh is off, so the only list request is load-more at the bottom.
        refresh.setEnableRefresh(false);
        if (type == 0) {
            refresh.setEnableLoadMore(false);
        } else {
            refresh.setEnableLoadMore(true);
        }
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        layoutManager.setOnViewPagerListener(this);
        recycleView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter(this, recycleView);
        recycleView.setAdapter(adapter);
        adapter.setData(videoList);
        // Jumps straight to the tapped item. onInitComplete then plays that position.
        recycleView.scrollToPosition(curPosition);
    }

    /**
     * When the finger lifts while the list is still being dragged on the first page, with its
     * first child at the very top and more content below, the scroll is stopped.
     */
    private boolean handleRecycleTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (recycleView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING
                    && layoutManager.getCurrentPosition() == 0
                    && recycleView.getChildAt(0).getY() == 0
                    && recycleView.canScrollVertically(1)) {
                recycleView.stopScroll();
            }
        }
        return false;
    }

    @Override
    public void onPageRelease(boolean isBottom, int position) {
        // Called by the layout manager when a page leaves the screen.
        releasePlayer(position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showLikeSuccess() {
        // currentHolder may belong to a later page if the user swiped before the like reply
        // arrived.
        if (currentHolder != null) {
            Drawable like_on_icon = ContextCompat.getDrawable(ShortVideoPlayActivity.this, R.drawable.short_video_play_like_on_icon);
            currentHolder.likeNum.setCompoundDrawablesWithIntrinsicBounds(like_on_icon, null, null, null);
            // Shows the list's stored count plus one. videoList itself is not changed, so a count
            // of 10 shows 11.
            currentHolder.likeNum.setText((videoList.get(curPosition).getThumbsCount() + 1) + "");
        }
    }

    @Override
    public void onInitComplete() {
        // Called once the layout manager has laid out its first page, so the holder for
        // curPosition can be found.
        loadVideoAt(curPosition);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg, ToastUtils.TYPE_NORMAL);
    }

    @Override
    public void updateVideo(ShortVideoBean bean) {
        // A reply for a page that is no longer selected is ignored.
        if (bean != null && !(bean.getId() + "").equals(videoId)) {
            return;
        }
        // Clearing the flag means that selecting the same position again will not repeat the
        // request.
        loading = false;
        // Copies the list, swaps the detailed bean in at curPosition, then copies it back, so the
        // adapter keeps the same list reference. The model only calls this with a non-null bean.
        List<ShortVideoBean> list = new ArrayList<>();
        list.clear();
        list.addAll(videoList);
        list.set(curPosition, bean);
        videoList.clear();
        videoList.addAll(list);
        adapter.setData(videoList);
        // Plays the page now that its detail is in place.
        loadVideoAt(curPosition);
    }

    @Override
    public void showLoadError(String msg) {
        loading = false;
        showToast(msg, ToastUtils.TYPE_NORMAL);
        // A failed detail request still plays the video from the list's own bean.
        loadVideoAt(curPosition);
    }

    @Override
    public void showRefreshError(String msg) {
        // Stops the footer animation for both an error and an empty page.
        refresh.finishLoadMore();
        showToast(msg, ToastUtils.TYPE_NORMAL);
    }

    @Override
    public void appendVideos(List<ShortVideoBean> videos) {
        refresh.finishLoadMore();
        // For example, after page 2 arrives, the next load-more asks for page 3.
        page = page + 1;
        videoList.addAll(videos);
        adapter.setData(videoList);
    }

    @Override
    public void setCommentCount(String count) {
        if (currentHolder != null) {
            // The value comes from requestCommentCount after a share, and it is written into the
            // holder's shareNum view.
            currentHolder.shareNum.setText(count);
        }
    }

    /**
     * 选中
     *
     * @param position
     * @param isBottom
     */
    @Override
    public void onPageSelected(int position, boolean isBottom) {

        // currentHolder still points at the previous page here, so the play icon is hidden on the
        // page being left.
        if (currentHolder != null && currentHolder.playIcon != null) {
            currentHolder.playIcon.setVisibility(View.GONE);
        }
        if(loading){
            curPosition = position;
            videoId = videoList.get(position).getId() + "";
            presenter.requestVideoDetail(videoId,userId);
        }else {
            // With loading false, swiping from 3 to 4 sets curPosition to 4 and requests detail
            // for item 4. Settling back on 4 with no change sends nothing.
            if (position != curPosition) {
                curPosition = position;
                videoId = videoList.get(position).getId() + "";
                presenter.requestVideoDetail(videoId, userId);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**友盟分享回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the shared player and stops event delivery before the activity goes away.
        VideoManager.release();
        BusFactory.getBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the shared player together with the activity's lifecycle.
        VideoManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.resume();
    }

    /**
     * Updates the visible comment counter when a count is posted on the bus. Delivery happens on
     * the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.refreshCommentNum msg) {
        if (msg != null && currentHolder != null) {
            currentHolder.commentNum.setText(msg.getNum());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccess(Event.shareSuccess shareSuccess) {
        if (shareSuccess != null) {
            // After a share, fetches the count again. The result ends in setCommentCount.
            presenter.requestCommentCount(videoList.get(curPosition).getId() + "");
        }

    }

    @OnClick({R2.id.close_btn, R2.id.shoot_btn})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.close_btn) {
            finish();
        } else if (vId == R.id.shoot_btn) {
            // Only "END" and "BEGINNING" are handled separately. Every other state, including
            // unknown ones, shows the not-started message.
            String status = CommonUtils.getInstance().getShortVideoState();
            switch (status) {
                case "END":
                    showToast("活动已结束！", ToastUtils.TYPE_NORMAL);
                    break;
                case "BEGINNING":
                    // Shooting needs storage, camera and audio permission first, then a logged-in
                    // user. Only after both does it route to a shooter screen.
                    MPermissionUtils.requestPermissions(ShortVideoPlayActivity.this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO}, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                                @Override
                                public void onResult(boolean b) {
                                    if (b) {
                                        // Chooses between the two shooter routes. Both receive
                                        // activityId under "id".
                                        if (StringUtils.useNewShooter()) {
                                            Bundle params2 = new Bundle();
                                            params2.putString("id", activityId);
                                            RouterManager.navigate("/micro/short_video_shoot2", params2);
                                        } else {
                                            Bundle params2 = new Bundle();
                                            params2.putString("id", activityId);
                                            RouterManager.navigate("/micro/short_video_shoot", params2);
                                        }
                                    } else {
                                        Toasty.normal(ShortVideoPlayActivity.this, "尚未登录或登录已失效！").show();
                                        RouterManager.navigateToLogin(ShortVideoPlayActivity.this, 0);
                                    }
                                }

                                @Override
                                public void onError(String msg) {

                                }
                            });
                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(ShortVideoPlayActivity.this);
                        }
                    });
                    break;
                default:
                    showToast("活动未开始！", ToastUtils.TYPE_NORMAL);
                    break;
            }
        }

    }


}
