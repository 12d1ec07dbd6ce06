/*
 * Shows one course album's detail: initData reads albumId from the intent and asks the presenter
 * to load it, and the result comes back through showCourseDetail or showError. showCourseDetail
 * fills the title and view count, marks the last course item as selected, points the video player
 * at that item's URL with the cover as thumbnail, and builds a two-tab pager for the course list
 * and the introduction. showError switches the loading layout to an error state whose image
 * depends on network state and message text. Back handling always leaves player fullscreen before
 * closing, and the lifecycle methods pause, resume and release the player.
 */
package com.elledor.school.school.column.course.detail;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.school.school.column.course.detail.introducation.SchoolColumnCourseIntroductionFragment;
import com.elledor.school.school.column.course.detail.live.SchoolColumnCourseLiveFragment;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.school.SchoolCourseDetailBean;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.view.video.detailvideo.QYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/school/column_course_detail")
public class SchoolColumnCourseDetailActivity extends BaseActivity
        implements SchoolColumnCourseDetailContract.SchoolColumnCourseDetailView {
    @BindView(4034)
    public QYVideoPlayer videoPlayer;
    @BindView(3694)
    public TextView proTitle;
    @BindView(3448)
    public TextView hitNum;
    @BindView(3887)
    public SlidingTabLayout tabLayout;
    @BindView(4046)
    public ViewPager viewPager;
    @BindView(3551)
    public LoadingLayout loadMask;

    /**
     * Created in initData; the reload listener reuses it to repeat the same request.
     */
    private SchoolColumnCourseDetailPresenter presenter;
    /**
     * Taken from the intent in initData; a missing extra gives 0, which is sent to the server
     * unchanged.
     */
    private int albumId;
    private List<SchoolCourseDetailBean.CourseItem> courseItems = new ArrayList<>();
    /**
     * Stays null until the first successful load, which is why the share click checks it.
     */
    private SchoolCourseDetailBean courseDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_column_course_detail;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * The network check wins over the message, so when offline even an empty-content message shows
     * the network image. The model's null-bean message contains the marker text and gets the
     * empty-content image; its generic failure message gets the error image. message must not be
     * null because contains is called on it.
     */
    @Override
    public void showError(String message) {
        // Resets the button text that the reload listener changed to its loading text.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        if (!NetUtil.isNetworkConnected(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if(message.contains("暂无")){
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(message);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(message);
        }
    }

    @Override
    public void initData() {
        //加载中状态
        loadMask.setStatus(LoadingLayout.Loading);
        albumId = getIntent().getIntExtra("albumId",0);
        presenter = new SchoolColumnCourseDetailPresenter(this);
        presenter.loadDetail(albumId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCourseDetail(SchoolCourseDetailBean bean) {
        courseDetail = bean;
        loadMask.setStatus(LoadingLayout.Success);
        // Restores the reload text changed by a retry, in case the layout is shown again.
        loadMask.setReloadButtonText("点击重试~");
        proTitle.setText(courseDetail.getTitle());
        hitNum.setText(courseDetail.getViewCount()+"人观看");
        // Marks the last item selected, so the list tab highlights the one the player loads below;
        // with 3 items that is index 2.
        if (courseDetail.getCourseList() != null && courseDetail.getCourseList().size()>0) {
            courseDetail.getCourseList().get(courseDetail.getCourseList().size()-1).setSelected(true);
        }
        // A new ImageView serves as the player thumbnail; Glide fills it asynchronously and shows
        // the default cover while loading or on failure.
        ImageView imageView = new ImageView(this);
        Glide.with(this).load(courseDetail.getCover())
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.cover_normal_default)
                        .placeholder(R.drawable.cover_normal_default)
                )
                .into(imageView);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(true);
        // Uses the same last item that was marked selected above, so player and list agree.
        if (courseDetail.getCourseList() != null && courseDetail.getCourseList().size() > 0) {
            videoPlayer.setPlayStatusVisible(true);
            String downUrl = courseDetail.getCourseList().get(courseDetail.getCourseList().size()-1).getUrl();
            videoPlayer.setUp(downUrl,true,"");
        } else {
            // With no course items the player still gets an empty URL so its state is set, and its
            // play controls are hidden.
            videoPlayer.setUp("", true,"");
            //无直播节数隐藏
            videoPlayer.setPlayStatusVisible(false);
        }
        // Replaces the player's default fullscreen click so it goes straight into landscape
        // fullscreen.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接横屏
                videoPlayer.startWindowFullscreen(SchoolColumnCourseDetailActivity.this, true, true);
            }
        });
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // backFromWindowFull returns true when it left fullscreen; only when the player
                // was not fullscreen does the button close the screen.
                if (!GSYVideoManager.backFromWindowFull(SchoolColumnCourseDetailActivity.this)) {
                    finish();
                }
            }
        });

        // titles and fragments are filled in the same order because the adapter reads both by the
        // same position.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("课程");
        titles.add("介绍");
        fragments.add(SchoolColumnCourseLiveFragment.newInstance(courseDetail.getCourseList()));
        fragments.add(SchoolColumnCourseIntroductionFragment.newInstance(bean.getInfo()));
        viewPager.setAdapter(new Adapter(getSupportFragmentManager(),fragments,titles));
        // The limit equals the page count (2), so neither tab's fragment is destroyed when the
        // other is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.black).statusBarDarkFont(false).init();
    }

    @Override
    public void setListener(){
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Retries with the stored albumId; the result again arrives in showCourseDetail or
                // showError.
                presenter.loadDetail(albumId);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the player's back button: leaving fullscreen consumes the back press.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();

    }

    @OnClick(3826)
    public void onClick() {
        // 详情未加载时无可分享内容
        if (courseDetail == null) {
            return;
        }
        // The numeric id is turned into a string; title and cover come from the loaded detail.
        MShareBoard appShareBoard = new MShareBoard(this,courseDetail.getId()+"",courseDetail.getTitle(),courseDetail.getCover(),"",32,false);
        appShareBoard.showPopupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player once the activity is torn down so playback resources are freed.
        videoPlayer.release();
    }


    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In live mode the stream is started again instead of resumed, through the start button
        // when fullscreen and startPlayLogic otherwise; other modes resume where onPause stopped.
        if (QYVideoPlayer.getPlayMode() == QYVideoPlayer.PlayMode.LIVE) {
            if (videoPlayer.isIfCurrentIsFullscreen()) {
                videoPlayer.getStartButton().performClick();
            } else {
                videoPlayer.startPlayLogic();
            }
        } else {
            videoPlayer.onVideoResume();
        }
    }

    /**
     * A null url becomes an empty string; unlike showCourseDetail this passes false for caching,
     * then starts playback by simulating a start-button click.
     */
    public void playVideo(String url) {
        // 检查播放器是否已初始化
        if (videoPlayer == null) return;

        // 设置新的视频链接并开始播放
        videoPlayer.setUp(
                url == null ? "" : url,
                false,  // 是否边播边缓存
                ""      // 标题
        );
        videoPlayer.getStartButton().performClick();
    }
    /**
     * Serves pages from the lists it is given; titles must have at least as many entries as
     * fragments or getPageTitle fails.
     */
    public static class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public Adapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }


        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
