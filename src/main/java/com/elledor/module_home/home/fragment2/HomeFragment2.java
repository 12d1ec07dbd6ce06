/*
 * Builds a tabbed home screen: a header with logo, site title, a search button and one button that
 * either publishes or opens messages, and below it a pager with one page per channel menu.
 * Creation values are kept in fields and also in an argument bundle, and initView reads them back
 * from the bundle when the fields are empty. The presenter made in createPresenter receives the
 * menus in initData and answers through showTabs with matching fragment and title lists, which
 * fill the pager and the tab strip. Subclasses change how pages are built by overriding
 * createPresenter.
 */
package com.elledor.module_home.home.fragment2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_home.R;
import com.elledor.module_home.utils.HomeMainViewPager;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Home page with channel tabs (home styles other than "1"): logo, search and message/publish
 * button on top, one page per channel menu below.
 */
public class HomeFragment2 extends BaseFragment implements HomeContract.HomeView {

    protected ImageView appLogo;
    protected TextView appName;
    protected TextView searchBtn;
    protected TextView messageBtn;
    protected LinearLayout topBg;
    protected SlidingTabLayout tabLayout;
    protected HomeMainViewPager homeVp;

    protected String homeStyle;
    protected String logoUrl;
    protected String titleLogoUrl;
    /**
     * Channel menus that the presenter turns into pages; when null or empty, the page list holds
     * just the home feed.
     */
    protected List<AppConfigBean.ThreeMenus> menus;
    /**
     * With a circle tab in the app the top button publishes to the circle; otherwise it opens the
     * message centre.
     */
    protected boolean hasCircle;

    /**
     * Set in createPresenter and used in initData, so initData needs createPresenter to have run
     * first.
     */
    protected HomeContract.HomeViewPresenter presenter;

    public static HomeFragment2 newInstance(String homeStyle, String logoUrl, String titleLogoUrl,
                                            List<AppConfigBean.ThreeMenus> menus, boolean hasCircle) {
        HomeFragment2 fragment = new HomeFragment2();
        fragment.homeStyle = homeStyle;
        fragment.logoUrl = logoUrl;
        fragment.titleLogoUrl = titleLogoUrl;
        fragment.menus = menus;
        fragment.hasCircle = hasCircle;
        // The fields above serve a fresh instance; the bundle serves one the system has recreated,
        // whose fields start empty.
        fragment.setArguments(arguments(logoUrl, titleLogoUrl, menus, hasCircle));
        return fragment;
    }

    /**
     * The creation values as arguments, so a recreated fragment gets them back in initView.
     */
    protected static Bundle arguments(String logoUrl, String titleLogoUrl,
                                      List<AppConfigBean.ThreeMenus> menus, boolean hasCircle) {
        Bundle args = new Bundle();
        args.putString("logoUrl", logoUrl);
        args.putString("titleLogoUrl", titleLogoUrl);
        // The cast requires the menu list to be Serializable, such as an ArrayList; any other list
        // type throws ClassCastException here.
        args.putSerializable("menus", (Serializable) menus);
        args.putBoolean("hasCircle", hasCircle);
        return args;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_home2, container, false);
        appLogo = view.findViewById(R.id.app_logo);
        appName = view.findViewById(R.id.app_name);
        searchBtn = view.findViewById(R.id.search_btn);
        messageBtn = view.findViewById(R.id.message_btn);
        topBg = view.findViewById(R.id.top_bg);
        tabLayout = view.findViewById(R.id.tabLayout);
        homeVp = view.findViewById(R.id.home2_vp);
        return view;
    }

    @Override
    public void createPresenter() {
        presenter = new HomePresenterImpl(this);
    }

    @Override
    public void initView() {
        // Restores values only when menus is unset, which is the case after recreation; a fragment
        // built through newInstance keeps its fields.
        if (menus == null && getArguments() != null) {
            logoUrl = getArguments().getString("logoUrl");
            titleLogoUrl = getArguments().getString("titleLogoUrl");
            menus = (List<AppConfigBean.ThreeMenus>) getArguments().getSerializable("menus");
            hasCircle = getArguments().getBoolean("hasCircle");
        }
        if (StringUtils.isNotEmpty(logoUrl)) {
            // The launcher icon is shown while loading and also if the load fails.
            Glide.with(this).load(logoUrl).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round)).into(appLogo);
        }
        appName.setText(CommonUtils.getInstance().getSiteTitle());
        if (StringUtils.isNotEmpty(titleLogoUrl)) {
            // The title logo is the header's background image.
            Glide.with(this).asBitmap().load(titleLogoUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    topBg.setBackground(new BitmapDrawable(getResources(), bitmap));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        // The label follows hasCircle, the same flag onMessageClick uses to choose its route.
        messageBtn.setText(hasCircle ? "发布" : "消息");
    }

    @Override
    public void initData() {
        // The presenter answers synchronously by calling showTabs.
        presenter.loadTabs(menus);
    }

    @Override
    public void setListener() {
        searchBtn.setOnClickListener(v -> {
            RouterManager.navigate("/home/search");
            ActionLogUtils.getInstance().logAction("flowScene", "home", "search");
        });
        messageBtn.setOnClickListener(v -> onMessageClick());
    }

    protected void onMessageClick() {
        // The login check runs asynchronously, so the spinner is dismissed in both callbacks.
        showLoading();
        CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
            @Override
            public void onResult(boolean isLogin) {
                dismissLoading();
                // Logged-out users go to login first; only logged-in users reach the publish or
                // message-centre route.
                if (!isLogin) {
                    RouterManager.navigateToLogin(getContext(), 0);
                } else if (hasCircle) {
                    RouterManager.navigate("/circle/fsPublish");
                } else {
                    RouterManager.navigate("/home/newMessage");
                }
            }

            @Override
            public void onError(String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons, readable against a light header.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void showTabs(ArrayList<Fragment> fragments, String[] titles) {
        // The adapter is set even when the list is empty, so the pager never keeps pages from an
        // earlier call.
        homeVp.setAdapter(new TabAdapter(getChildFragmentManager(), fragments, titles));
        if (fragments.isEmpty()) {
            // With no pages there is no title view 0, so the tab-strip setup below would fail.
            return;
        }
        tabLayout.setViewPager(homeVp);
        // The first tab starts selected and bold; the listener below moves the bold style when the
        // page changes.
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        tabLayout.setCurrentTab(0);
        homeVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the selected tab's title is bold.
                for (int j = 0; j < fragments.size(); j++) {
                    // For example, selecting page 2 of 4 sets bold on title 2 and clears it on
                    // titles 0, 1 and 3; invalidate redraws each title with its new paint.
                    tabLayout.getTitleView(j).getPaint().setFakeBoldText(j == position);
                    tabLayout.getTitleView(j).invalidate();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Page start and end are logged on every change of visibility, so each visible period is
        // counted once under "home".
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActionLogUtils.getInstance().onPageStart(getActivity(), "home");
        } else {
            ActionLogUtils.getInstance().onPageEnd(getActivity(), "home");
        }
    }

    /**
     * Pages and titles are parallel by index: page i shows titles[i], so both must be the same
     * length and in the same order, as the presenter builds them.
     */
    public static class TabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final String[] titles;

        public TabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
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
}
