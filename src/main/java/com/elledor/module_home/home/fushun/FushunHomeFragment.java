/*
 * Builds a home screen whose header (logo, search and message buttons, tab strip) sits above a
 * swipeable pager of child fragments. Menus, logo URL and background URL arrive through
 * newInstance. initData reads them, loads the images, switches the header to a white theme when a
 * background URL is given, and hands the menus to the presenter, while showTabs fills the pager
 * and tab strip. The message button runs an async login check and then verification before it
 * opens the publish page. Visibility and resume callbacks drive analytics logging and the shared
 * video player.
 */
package com.elledor.module_home.home.fushun;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.module_home.home.fragment2.HomeContract;
import com.elledor.module_home.home.fragment2.HomePresenterImpl;
import com.elledor.module_home.utils.HomeMainViewPager;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.VerifyUtils;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 抚顺首页Fragment
 */
public class FushunHomeFragment extends BaseFragment implements HomeContract.HomeView {

    @BindView(R2.id.app_logo)
    public ImageView appLogo;
    @BindView(R2.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.home2_vp)
    public HomeMainViewPager home2Vp;
    @BindView(R2.id.message_btn)
    public TextView messageBtn;
    @BindView(R2.id.layout_bg)
    public RelativeLayout layoutBg;
    @BindView(R2.id.app_name)
    public TextView appName;
    @BindView(R2.id.search_btn)
    public TextView searchBtn;
    @BindView(R2.id.top_bg)
    public LinearLayout topBg;

    /**
     * Logo image URL; Glide shows the launcher icon while it loads and if the load fails.
     */
    private String logoUrl;
    /**
     * A non-empty value both loads the header background and switches the header to white text,
     * indicator and icons.
     */
    private String bgUrl;

    private HomeContract.HomeViewPresenter presenter;

    /**
     * Tab configuration that initData passes to presenter.loadTabs as its last step.
     */
    private List<AppConfigBean.ThreeMenus> menus;

    @Override
    public void createPresenter() {

    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void initView() {

    }

    /**
     * Values are set in fields here, and initData reads them later, so these setters must run
     * before the view is created. They are kept in the arguments too, for a recreated fragment.
     */
    public static FushunHomeFragment newInstance(List<AppConfigBean.ThreeMenus> menus, String logoUrl, String bgUrl) {
        FushunHomeFragment fragment = new FushunHomeFragment();
        fragment.setMenus(menus);
        fragment.setLogoUrl(logoUrl);
        fragment.setBgUrl(bgUrl);
        Bundle args = new Bundle();
        // The cast needs menus to be a Serializable list or null; any other List implementation
        // throws ClassCastException here.
        args.putSerializable("menus", (Serializable) menus);
        args.putString("logoUrl", logoUrl);
        args.putString("bgUrl", bgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showTabs(final ArrayList<Fragment> fragments, String[] titles) {

        //初始化主内容区
        Adapter adapter = new Adapter(getChildFragmentManager(), fragments, titles);
        // The adapter and the page listener below share the fragments list; titles is indexed by
        // page position, so it needs at least fragments.size() entries.
        home2Vp.setAdapter(adapter);
        //绑定切换表
        tabLayout.setViewPager(home2Vp);
        // Only bolding is applied to the first tab here; the 15.5sp size is first set when
        // onPageSelected fires.
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);//实现tab加粗
        tabLayout.setCurrentTab(0);
        home2Vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Restyles every tab on each selection: selecting page 2 of 3 makes tab 2 bold at
                // 15.5sp and tabs 0 and 1 plain at 15sp, with sp converted to pixels for the text
                // paint.
                for (int j = 0; j < fragments.size(); j++) {
                    if (j == i) {
                        tabLayout.getTitleView(j).getPaint().setFakeBoldText(true);
                        tabLayout.getTitleView(j).getPaint().setTextSize(StringUtils.sp2px(getContext(), 15.5f));
                    } else {
                        tabLayout.getTitleView(j).getPaint().setFakeBoldText(false);
                        tabLayout.getTitleView(j).getPaint().setTextSize(StringUtils.sp2px(getContext(), 15));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {
        // A null menus field means the setters did not run, as when the system recreates the
        // fragment through its no-argument constructor, so all three values are restored from the
        // arguments together.
        if (menus == null && getArguments() != null) {
            menus = (List<AppConfigBean.ThreeMenus>) getArguments().getSerializable("menus");
            logoUrl = getArguments().getString("logoUrl");
            bgUrl = getArguments().getString("bgUrl");
        }
        // loadTabs is called only at the end of this method, after the header has been styled.
        presenter = new HomePresenterImpl(this);

        Glide.with(this).load(logoUrl).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round)).into(appLogo);

        if(StringUtils.isNotEmpty(bgUrl)){
            // The loaded bitmap becomes topBg's background drawable; onLoadCleared does nothing,
            // so the last background set stays in place.
            Glide.with(this).asBitmap().load(bgUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    topBg.setBackground(new BitmapDrawable(getResources(),bitmap));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

            // With a background image the header uses white text, indicator and icons and the
            // white search box; without one, the layout's own colors stay.
            tabLayout.setTextSelectColor(getResources().getColor(R.color.white));
            tabLayout.setTextUnselectColor(getResources().getColor(R.color.global_gray_lv3));
            tabLayout.setIndicatorColor(getResources().getColor(R.color.white));
            appName.setTextColor(getResources().getColor(R.color.white));
            searchBtn.setTextColor(getResources().getColor(R.color.white));
            searchBtn.setBackgroundResource(R.drawable.home_search_bg_fushun_white);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.home_search_new_icon);
            searchBtn.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

            messageBtn.setTextColor(getResources().getColor(R.color.white));
            messageBtn.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), R.drawable.icon_fs_home_pub_white), null, null);

        }
        presenter.loadTabs(menus);
    }

    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent does not attach the view and ignores the container's layout
        // params, which the lint suppression covers.
        return inflater.inflate(R.layout.home_fragment_home_fushun, null);
    }


    @Override
    public void setListener() {

        // Only the message button is wired here; the search button's click reaches onClick through
        // the generated binding.
        messageBtn.setOnClickListener(this::onMessageClicked);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }


    /**
     * Serves pages and titles straight from the lists given to showTabs; the constructor stores
     * those references, so later changes to the lists are seen by the pager.
     */
    public class Adapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;
        private String[] titles;

        public Adapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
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
            return titles[position];
        }
    }

    @OnClick(R2.id.search_btn)
    public void onClick() {
        // Each click both navigates and writes an action log; repeated taps are debounced by the
        // binding's listener.
        RouterManager.navigate("/home/search");

        //行为日志
        ActionLogUtils.getInstance().logAction("flowScene","home","search");

    }

    private void onMessageClicked(View v) {
        // The loading indicator stays up until the async login check resolves; every path of the
        // check, including an error, dismisses it.

        showLoading();
        CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onResult(boolean isLogin) {
                if (isLogin) {
                    // A logged-in user must still pass verification. A failure's message is only
                    // shown as a toast, and only onSuccess opens the publish page.
                    VerifyUtils.verify(new VerifyUtils.VerifyCallBack() {
                        @Override
                        public void onFail(String msg) {
                            dismissLoading();
                            showToast(msg);
                        }

                        @Override
                        public void onSuccess() {
                            dismissLoading();
                            RouterManager.navigate("/circle/fsPublish");
                        }
                    });
                } else {
                    // 未登录，去做登录操作
                    dismissLoading();
                    // Logged-out users go to the login page instead of the publish page, and this
                    // method does not resume the publish flow afterwards.
                    RouterManager.navigateToLogin(getContext(), 0);
                }

            }

            @Override
            public void onError(String error) {
                // A failed check shows the error text as a toast and opens no page.
                dismissLoading();
                showToast(error);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首页");
        MobclickAgent.onResume(getContext());

        // Resumes playback in the shared video manager alongside the Umeng page and session
        // tracking above.
        GSYVideoManager.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Start and end action logs are paired under the "home" page name; becoming hidden also
        // releases all videos in the shared player before the end is logged.
        if (isVisibleToUser) {
            //行为日志
            ActionLogUtils.getInstance().onPageStart(getActivity(),"home");
        }else{
            GSYVideoManager.releaseAllVideos();

            //行为日志
            ActionLogUtils.getInstance().onPageEnd(getActivity(),"home");
        }
    }

    /**
     * Called by newInstance before the view exists; setting menus after initData has run does not
     * reload tabs, since loadTabs is only called there.
     */
    public void setMenus(List<AppConfigBean.ThreeMenus> menus) {
        this.menus = menus;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
