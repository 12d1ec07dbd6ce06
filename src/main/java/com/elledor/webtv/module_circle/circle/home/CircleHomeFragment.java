/*
 * Circle home screen: a collapsing header with a topic tag cloud above two tabs, latest moments
 * and friends' moments, in a ViewPager. createPresenter registers for bus events, builds the
 * CircleHomePresenter and sets up views. Topics are then requested through presenter.getTopic in
 * several cases: at setup when standalone, on first visibility, on login events, on moment
 * refresh, on retry and through refreshTopics. The CircleView methods receive the outcome and set
 * the LoadingLayout state or rebuild the tags. homeInterface decides embedding: when null, the
 * back button shows and closes CircleHomeActivity.
 */
package com.elledor.webtv.module_circle.circle.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.SingleChoiceDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.DoubleClickBackToContentTopListener;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.elledor.webtv.module_circle.circle.friend.FriendMomentFragment;
import com.elledor.webtv.module_circle.circle.moment.CircleMomentFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleHomeFragment extends BaseFragment implements CircleHomeContract.CircleView,
        DoubleClickBackToContentTopListener.IBackToContentTopView {

    @BindView(R2.id.collapsing_layout)
    public CollapsingToolbarLayout collapsingLayout;
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.back_btn)
    public ImageButton backBtn;
    @BindView(R2.id.title)
    public TextView mTitle;
    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(3989)
    public TagFlowLayout flowLayout;
    @BindView(R2.id.add_topic)
    public RelativeLayout addTopic;
    @BindView(R2.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R2.id.load_view)
    public LoadingLayout loadMask;

    /**
     * Title given to newInstance; setupViews shows 圈子 when it is empty.
     */
    private String circleTitle;

    private View rootView;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private CirclePagerAdapter pagerAdapter;
    private CircleHomePresenter presenter;
    /**
     * Backs both the tag adapter and the tag click lookup, so click positions must index the same
     * items the adapter shows.
     */
    private List<CircleHomeBean.TagList> tags = new ArrayList<>();
    /**
     * Null when created through newInstance, non-null through newInstanceWithInterface. Non-null
     * hides the back button and skips the topic load during setup.
     */
    public HomeActivityInterface homeInterface;//首页回调接口

    /**
     * @param title 标题
     */
    public static CircleHomeFragment newInstance(String title) {
        CircleHomeFragment circleFragment = new CircleHomeFragment();
        circleFragment.setCircleTitle(title);
        return circleFragment;
    }

    /**
     * @param title         标题
     * @param homeInterface 回调接口
     */
    public static CircleHomeFragment newInstanceWithInterface(String title, HomeActivityInterface homeInterface) {
        // homeInterface must be set before the view is built, because setupViews reads it once to
        // pick the back button and the load timing.
        CircleHomeFragment circleFragment = new CircleHomeFragment();
        circleFragment.setCircleTitle(title);
        circleFragment.setHomeInterface(homeInterface);
        return circleFragment;
    }


    public boolean isVideoPlaying() {
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Site id 207 gets an alternative layout; each layout must provide every @BindView id
        // above, since ButterKnife requires the bound views.
        if (CommonUtils.getInstance().getSiteId() == 207) {
            rootView = inflater.inflate(R.layout.circle_fragment_circle_home2, null);
        } else {
            rootView = inflater.inflate(R.layout.circle_fragment_circle_home, null);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setListener() {
        bindListeners();
    }

    @Override
    public void createPresenter() {
        // Registered here and unregistered in onDestroy; the @Subscribe methods below receive
        // events only in between.
        BusFactory.getBus().register(this);
        presenter = new CircleHomePresenter(this);
        // setupViews calls the presenter, so it must run after the presenter is created on the
        // line above.
        setupViews();
    }

    @Override
    public void onFirstUserVisible() {
        // First time the user sees the fragment; for the embedded case this is where topics first
        // load.
        loadTopics();
    }


    private void loadTopics() {
        presenter.getTopic();
    }

    /**
     * 登录状态变化后重新获取圈子话题列表
     *
     * @param loginMessage 登录有关消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage loginMessage) {
        // Any login message, whatever its content, triggers a topic reload.
        if (loginMessage != null) {
            presenter.getTopic();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentMessage(Event.CommentEvent event) {
        if (event != null) {
            // A comment event collapses the header so the moment list takes the screen.
            appBar.setExpanded(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放所有
        GSYVideoManager.releaseAllVideos();
        // Players are released and the bus subscription dropped so no later event reaches this
        // destroyed fragment.
        BusFactory.getBus().unregister(this);
    }

    /**
     * 刷新话题列表
     */
    public void refreshTopics() {
        presenter.getTopic();
    }

    // 事件与视图

    private void bindListeners() {
        // Add first asks for the content type; the choice goes through onAddTypeSelected to
        // openAddPage.
        addTopic.setOnClickListener((view) -> {
            // 跳转新增圈子页面
            showAddTypeDialog(view);
        });

        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                // The topic id is passed as a String; position indexes tags, which showTags keeps
                // in step with the adapter.
                bundle.putString("id", "" + tags.get(position).getId());
                RouterManager.navigate("/circle/topic", bundle);
                // 行为日志
                ActionLogUtils.getInstance().logAction("flowScene", "home", "circleTopic");
                return false;
            }
        });


        loadMask.setOnReloadListener((view) -> {
            onRetryClick(view);
        });

        // 圈子顶部区域
        titleLayout.setOnClickListener(new DoubleClickBackToContentTopListener(this));

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other host activities are left open.
                if(getActivity() instanceof CircleHomeActivity){
                    ((CircleHomeActivity) getActivity()).closeActivity();
                }
            }
        });
    }

    private void openAddPage(int position) {
        Bundle bundle = new Bundle();
        // Dialog position 0 (图文) maps to type 1 and position 1 (视频) to type 2; any other position
        // sends no type.
        switch (position) {
            case 0:
                bundle.putInt("type", 1);
                break;
            case 1:
                bundle.putInt("type", 2);
                break;
            default:
                break;
        }
        // 检查登录
        CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onResult(boolean isLogin) {
                // Only a confirmed login opens the add page; both a false result and an error go
                // to the login page instead.
                if (isLogin) {
                    RouterManager.navigate("/circle/add", bundle);
                } else {
                    RouterManager.navigateToLogin(getActivity(), 0);
                }
            }

            @Override
            public void onError(String message) {
                RouterManager.navigateToLogin(getActivity(), 0);
            }
        });
        // 行为日志
        ActionLogUtils.getInstance().logAction("flowScene", "home", "circleAdd");

    }

    // 功能性方法

    private void initTabTitles() {
        // Order must match fragments in setupViews: index 0 is latest moments, index 1 is friends'
        // moments.
        tabTitles = new ArrayList<>();
        tabTitles.add("最新动态");
        tabTitles.add("好友动态");
    }

    /**
     * 初始化视图
     */
    private void setupViews() {
        // Stays in the loading state until a CircleView callback sets another status.
        loadMask.setStatus(LoadingLayout.Loading);
        // New lists on each setup, so a rebuilt view does not keep the old fragments or tags.
        tags = new ArrayList<>();
        fragments = new ArrayList<>();
        mTitle.setText(StringUtils.isEmpty(circleTitle) ? "圈子" : circleTitle);
        initTabTitles();

        // 圈子moment页面 -> 最新动态页面
        CircleMomentFragment circleMomentFragment = CircleMomentFragment.newInstance(this, homeInterface);
        // Refreshing the latest-moments list also reloads the topic tags.
        circleMomentFragment.setRefreshCallback(this::onMomentRefresh);

        fragments.add(circleMomentFragment);
        fragments.add(FriendMomentFragment.newInstance(homeInterface));// 好友动态页面

        // The child fragment manager scopes the tab fragments to this fragment's lifecycle.
        pagerAdapter = new CirclePagerAdapter(getChildFragmentManager(), fragments);
        pagerAdapter.setData(tabTitles);

        if (homeInterface == null) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);

        if (homeInterface == null) {
            // Standalone screens load topics right away; embedded ones wait for
            // onFirstUserVisible.
            presenter.getTopic();
        }
    }

    /**
     * 动态页刷新时的回调
     */
    private void onMomentRefresh() {
        refreshTopics();
    }

    /**
     * @param content content
     * @param position position
     */
    private void onAddTypeSelected(String content, int position) {
        // The label is ignored; only the position decides the type.
        openAddPage(position);
    }

    private void showAddTypeDialog(View view) {
        SingleChoiceDialog.Builder builder;
        // Item order fixes the positions that openAddPage maps to types.
        String[] content = {"图文", "视频"};
        builder = new SingleChoiceDialog.Builder(getContext())
                .setTitle("类型", R.color.global_gray_lv2)
                .setItems(content)
                .setItemTextColor(R.color.global_base)
                .setOnItemClickListener(this::onAddTypeSelected);
        builder.show();
    }

    private void onRetryClick(View view) {
        // The reload button reads 加载中... until a result callback sets it back to 点击重试~~.
        loadMask.setReloadButtonText("加载中...");
        presenter.getTopic();
    }

    public void setHomeInterface(HomeActivityInterface homeInterface) {
        this.homeInterface = homeInterface;
    }

    public void setCircleTitle(String circleTitle) {
        this.circleTitle = circleTitle;
    }

    // view视图

    @Override
    public void showErrorMessage(String message) {
        // On errors the header stays visible; only showEmpty hides it.
        appBar.setVisibility(View.VISIBLE);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(message);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showEmpty(String message) {
        // An empty result shows no error: the mask shows content and the whole header with its
        // tags is hidden, and message is not displayed.
        loadMask.setStatus(LoadingLayout.Success);
        appBar.setVisibility(View.GONE);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showLoadFailed(String message) {
        // A load failure uses the Error state with the given text, unlike showErrorMessage, which
        // uses the No_Network state.
        appBar.setVisibility(View.VISIBLE);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(message);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showTags(List<CircleHomeBean.TagList> tagLists) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        // The list is cleared and refilled in place, because both the new adapter below and the
        // click listener read this same list.
        tags.clear();
        tags.addAll(tagLists);
        // The header expands only when at least one tag arrived; with none, its previous state is
        // kept.
        if (tagLists.size() > 0) {
            appBar.setExpanded(true, true);
        }

        TagAdapter<CircleHomeBean.TagList> adapter = new TagAdapter<CircleHomeBean.TagList>(tags) {
            @SuppressLint("SetTextI18n")
            @Override
            public View getView(FlowLayout parent, int position, CircleHomeBean.TagList tagList) {
                TextView textView = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.circle_home_topic_tag, flowLayout, false);
                textView.setText("#" + tagList.getName() + "#");
                // Backgrounds cycle every five tags: position 0 gives bg_one, position 4 gives
                // (4+1)%5=0 and bg_five, and position 5 wraps back to bg_one.
                switch ((position + 1) % 5) {
                    case 1:
                        textView.setBackgroundResource(R.drawable.circle_topic_bg_one);
                        break;
                    case 2:
                        textView.setBackgroundResource(R.drawable.circle_topic_bg_two);
                        break;
                    case 3:
                        textView.setBackgroundResource(R.drawable.circle_topic_bg_three);
                        break;
                    case 4:
                        textView.setBackgroundResource(R.drawable.circle_topic_bg_four);
                        break;
                    case 0:
                        textView.setBackgroundResource(R.drawable.circle_topic_bg_five);
                        break;
                }
                return textView;
            }
        };

        flowLayout.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onPageStart("圈子首页");
        MobclickAgent.onResume(getContext());
        // Video playback resumes and pauses together with the fragment.
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPageEnd("圈子首页");
        MobclickAgent.onPause(getContext());
        GSYVideoManager.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            // Hiding stops all videos; being shown again does not restart them.
            GSYVideoManager.releaseAllVideos();
        }
        super.onHiddenChanged(hidden);
    }

    public void onRefreshComplete() {

    }

    public void onLoadComplete() {

    }

    @Override
    public void scrollToTop() {
        // Tab 0 posts backToTopEvent(1) and any other tab posts 2, so subscribers can tell which
        // tab's list to scroll.
        if (viewPager.getCurrentItem() == 0) {
            BusFactory.getBus().post(new Event.backToTopEvent(1));
        } else {
            BusFactory.getBus().post(new Event.backToTopEvent(2));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints set by CircleHomeActivity.switchFragment start or end the circleHome page log.
        if (isVisibleToUser) {//圈子首页
            ActionLogUtils.getInstance().onPageStart(getActivity(), "circleHome");
        } else {
            ActionLogUtils.getInstance().onPageEnd(getActivity(), "circleHome");
        }
    }
}
