/*
 * Builds the app's home screen: a bottom tab bar and a non-swiping pager whose pages are chosen
 * from a remote app configuration. initData creates a HomePresenter and asks it to load the
 * configuration. The HomeView callbacks then either build the tabs (showConfig) or offer a restart
 * (showError), and showConfig also asks the presenter for a version check that returns through
 * showVersion. Push targets arrive three ways: static pending values in PathConfigConstant, a
 * "msg" intent extra, and pushSkip events on the event bus, and the pushParameters field keeps
 * these from overlapping. The back key needs a second press within 800 ms to exit, and that exit
 * also clears some cached app state.
 */
package com.elledor.module_home.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.module_home.city.CityNewFragment;
import com.elledor.module_home.home.fragment.HomeFragment;
import com.elledor.module_home.home.fragment2.HomeFragment2;
import com.elledor.module_home.home.fushun.FushunHomeFragment;
import com.elledor.module_home.home.interaction.InteractionFragment;
import com.elledor.module_home.home.nanbu.NanBuHomeFragment;
import com.elledor.module_home.utils.AndroidBug5497Workaround;
import com.elledor.module_home.utils.ltab.HomeTab;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.CommonDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.HomeStyle;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.PushParametersBean;
import com.elledor.webtv.commonlib.entity.VersionBean;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;
import com.elledor.webtv.commonlib.service.ActivitiesService;
import com.elledor.webtv.commonlib.service.BrokeService;
import com.elledor.webtv.commonlib.service.CircleService;
import com.elledor.webtv.commonlib.service.LiveService;
import com.elledor.webtv.commonlib.service.NewsService;
import com.elledor.webtv.commonlib.service.PracticeService;
import com.elledor.webtv.commonlib.service.ShopService;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.ApkUpdateUtils;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.commonlib.utils.push.PushTools;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.NoScrollViewPager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.cynovel.statistics.StatisticsCore;
import com.cynovel.statistics.models.BaseParam;
import com.cynovel.statistics.models.STAppExitParam;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/homeAct")
public class HomeActivity extends BaseActivity implements HomeContract.HomeView, BaseActivity.InputListener {

    @Autowired(name = "/news/service")
    public NewsService newsService;
    @Autowired(name = "/broke/service")
    public BrokeService brokeService;
    @Autowired(name = "/shop/service")
    public ShopService shopService;
    @Autowired(name = "/user/userInfo")
    public UserService userService;
    @Autowired(name = "/live/service")
    public LiveService liveService;
    @Autowired(name = "/circles/services")
    public CircleService circleService;
    @Autowired(name = "/act/service")
    public ActivitiesService activitiesService;
    @Autowired(name = "/practice/service")
    public PracticeService practiceService;
    /**
     * ButterKnife binds these views in onCreate, so they are null before that call.
     */
    @BindView(R2.id.tabbar_home)
    public HomeTab tabbar;
    @BindView(R2.id.viewPager_home)
    public NoScrollViewPager viewPager;
    @BindView(R2.id.home_layout)
    public LinearLayout homelayout;
    /**
     * Built in showConfig over the same list instance as fragments, so pager positions follow the
     * order of the config menus.
     */
    private HomePagerAdapter pagerAdapter;
    /**
     * One page per config menu in menu order, except type 4, which adds none.
     */
    private List<Fragment> fragments;
    /**
     * Created in initData and kept here because createPresenter returns null.
     */
    private HomePresenter presenter;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long lastBackPressTime;
    /**
     * Parallel to normalIcons and preIcons, with one entry per config menu, filled in showConfig.
     */
    private String[] menuNames;
    /**
     * Same data as menuNames and the icon arrays, with every entry whose name is empty removed.
     * Only these go to the tab bar.
     */
    private String[] visibleMenuNames;
    private String[] normalIcons;
    private String[] visibleNormalIcons;
    private String[] preIcons;
    private String[] visibleSelectedIcons;
    /**
     * Number of menus with an empty name. It sizes the visible arrays as total minus this count.
     */
    private int emptyMenuNameCount;
    /**
     * The push currently being handled. It is cleared after a successful navigation, and
     * pushMessage ignores events while it is non-null.
     */
    private PushParametersBean pushParameters;
    /**
     * Given to fragments from the services so they can register keyboard listeners and hide the
     * tab bar without holding a reference to this activity.
     */
    private HomeActivityInterface homeCallback = new HomeActivityInterface() {
        @Override
        public void addInputListener(InputListener listener) {
            HomeActivity.this.addInputListener(listener);
        }

        @Override
        public void removeInputListener(InputListener listener) {
            HomeActivity.this.removeInputListener(listener);
        }

        @Override
        public void hideTabBar() {
            HomeActivity.this.hideTabBar();
        }
    };

    public HomeActivity() {
        this.fragments = new ArrayList();
        this.lastBackPressTime = 0;
        this.emptyMenuNameCount = 0;
    }

    /**
     * Restarts through the package's launch intent with CLEAR_TOP and finishes this activity. It
     * is used by the retry button in showError.
     */
    private void restartApp(View v) {
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
        finish();
    }

    private void exitActivity(View v) {
        finish();
    }

    /**
     * Navigates only when the bean carries a non-empty news ID, and only then clears
     * pushParameters. A bean with an empty ID stays stored, so pushMessage keeps skipping events
     * while it is set.
     */
    private void handlePushParameters(PushParametersBean parametersBean) {
        if (parametersBean != null && StringUtils.isNotEmpty(parametersBean.getNewID())) {
            RouterManager.navigatePush(parametersBean, this);
            pushParameters = null;
        }
    }

    /**
     * Opens a pending target stored in static fields. CACHED_VALUE is a numeric type code that
     * picks the router path and the bundle key (id, newsId, actId, playerId or itemId), and
     * CURRENT_PATH is the value for that key. For example, "9" with "abc" opens /broke/detail with
     * id=abc. Both fields must be non-empty. A non-numeric code makes parseInt throw, and that is
     * not caught here.
     */
    private void routePushSkip() {
        if (!StringUtils.isEmpty(PathConfigConstant.CURRENT_PATH) && !StringUtils.isEmpty(PathConfigConstant.CACHED_VALUE)) {
            switch (Integer.parseInt(PathConfigConstant.CACHED_VALUE)) {
                case 1:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/news/normal", bundle1);
                    break;
                case 2:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/news/picture", bundle2);
                    break;
                case 3:
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/news/catch", bundle3);
                    break;
                case 4:
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("newsId", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/rec/video", bundle4);
                    break;
                case 5:
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("newsId", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/news/goodLifeDetail", bundle5);
                    break;
                case 8:
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("id", PathConfigConstant.CURRENT_PATH);
                    // The config value is unboxed with an int cast, so it must be a stored
                    // Integer. When it is 1, the title page is told not to offer sharing.
                    if ((int) AppConfigUtil.getInstance().get("linkUrlShare") == 1) {
                        bundle6.putBoolean("hasShare", false);
                    }
                    RouterManager.navigate("/news/title", bundle6);
                    break;

                case 9:
                    Bundle bundle7 = new Bundle();
                    bundle7.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/broke/detail", bundle7);
                    break;
                case 10:
                    Bundle bundle8 = new Bundle();
                    bundle8.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/news/detailTown", bundle8);
                    break;
                case 11:
                    Bundle bundle9 = new Bundle();
                    bundle9.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/news/detailGov", bundle9);
                    break;
                case 12:
                    Bundle bundle10 = new Bundle();
                    bundle10.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/news/detailSpecial", bundle10);
                    break;
                case 13:
                    Bundle bundle11 = new Bundle();
                    bundle11.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/live/liveRadio", bundle11);
                    break;
                case 14:
                    Bundle bundle12 = new Bundle();
                    bundle12.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/live/liveVideo", bundle12);
                    break;
                case 15:
                    Bundle bundle13 = new Bundle();
                    bundle13.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/circle/detail", bundle13);
                    break;
                case 16:
                    Bundle bundle14 = new Bundle();
                    bundle14.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/news/video", bundle14);
                    break;
                // Codes 17 and 18 open the same luck-draw page with the same key.
                case 17:
                    Bundle bundle15 = new Bundle();
                    bundle15.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/news/luckDraw", bundle15);
                    break;
                case 18:
                    Bundle bundle18 = new Bundle();
                    bundle18.putString("id", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/news/luckDraw", bundle18);
                    break;
                case 19:
                    Bundle bundle17 = new Bundle();
                    bundle17.putString("actId", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/act/newdetail", bundle17);
                    // Only this route also logs a flow-scene action for the activity detail page.
                    ActionLogUtils.getInstance().logAction("flowScene", "home", "activityDetail");
                    break;
                case 20:
                    Bundle bundle16 = new Bundle();
                    bundle16.putString("playerId", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/act/playerDetail", bundle16);
                    break;
                // The only route that passes no bundle and so ignores CURRENT_PATH.
                case 21:
                    RouterManager.navigate("/users/shareHome");
                    break;
                case 22://商品详情
                    Bundle bundleG = new Bundle();
                    bundleG.putString("itemId", PathConfigConstant.CURRENT_PATH);
                    RouterManager.navigate("/home/couponGoodsDetailsActivity", bundleG);
                    break;
            }
            // Only CURRENT_PATH is cleared, so a later call finds it empty and does nothing.
            // Unknown codes also reach this line and are cleared without navigating.
            PathConfigConstant.CURRENT_PATH = "";
        }
    }

    @Override
    public void showVersion(VersionBean versionBean) {
        // A null result is ignored; otherwise its data goes to the APK update helper.
        if (versionBean != null) {
            ApkUpdateUtils.getInstance(this).checkUpdate(versionBean.getData());
        }
    }

    /**
     * Called with the loaded configuration. It first hooks layout changes and the keyboard resize
     * workaround on the content view and registers this activity as an input listener, so
     * onInputHide can restore the tab bar. Then it builds the pages and tabs.
     */
    @Override
    public void showConfig(AppConfigBean bean) {
        // Read once and used by types 13 and 17 to fall back to a placeholder page below Lollipop.
        int ver = Build.VERSION.SDK_INT;
        homelayout.addOnLayoutChangeListener(this);
        AndroidBug5497Workaround.assistView(findViewById(android.R.id.content));
        addInputListener(this);
        try {
            List<AppConfigBean.tabMenus> menusList = bean.getTabMenus();
            // The first menu is marked selected. An empty menu list makes this throw, which the
            // catch below turns into the restart dialog.
            menusList.get(0).setCheck(true);
            menuNames = new String[menusList.size()];
            normalIcons = new String[menusList.size()];
            preIcons = new String[menusList.size()];
            for (int i = 0; i < menusList.size(); i++) {
                menuNames[i] = menusList.get(i).getMenuName();
                normalIcons[i] = menusList.get(i).getMenuIcon();
                preIcons[i] = menusList.get(i).getMenuIconPre();
                // The type ID picks which page to create. Most types ask an injected service for
                // its fragment and pass the menu name, url or tab ID.
                int typeId = menusList.get(i).getTypeId();
                switch (typeId) {
                    // The home tab first scans every menu for a type 17 tab so the home fragment
                    // knows whether a circle tab exists. Then the site ID, and after that
                    // homeStyle, choose the home layout.
                    case 1:
                        boolean hasCircle = false;
                        for (AppConfigBean.tabMenus mMenu : menusList) {
                            if (mMenu.getTypeId() == 17) {
                                hasCircle = true;
                                break;
                            }
                        }
                        //首页样式
                        if (CommonUtils.getInstance().getSiteId() == 148
                                || CommonUtils.getInstance().getSiteId() == 143) {
                            fragments.add(NanBuHomeFragment.newInstance(bean.getThreeMenus(), hasCircle, bean.getAppTitleLogo()));
                        } else if (CommonUtils.getInstance().getSiteId() == 145 || CommonUtils.getInstance().getSiteId() == 127) {
                            fragments.add(FushunHomeFragment.newInstance(bean.getThreeMenus(),
                                    bean.getAppLogo(), bean.getAppTitleLogoAndroid()));
                        } else if (!TextUtils.isEmpty(bean.getHomeStyle()) && !"1".equals(bean.getHomeStyle())) {
                            fragments.add(HomeFragment2.newInstance(bean.getHomeStyle(), bean.getAppLogo(),
                                    bean.getAppTitleLogo(), bean.getThreeMenus(), hasCircle));
                        } else {
                            fragments.add(HomeFragment.newInstance(hasCircle, bean.getAppTitleLogo()));
                        }
                        break;
                    case 3:
                        fragments.add(CityNewFragment.newInstance(true));
                        break;
                    case 4:
                        // Adds no page, although the menu still gets name and icon entries.
                        break;
                    case 5:
                        fragments.add(userService.getUserCenterFragment(homeCallback));
                        break;
                    case 6:
                        fragments.add(liveService.getLiveListFragment(menusList.get(i).getMenuName()));
                        break;
                    case 7:
                        fragments.add(newsService.getTitleNewsFragment(menusList.get(i).getUrl(), menusList.get(i).getMenuName()));
                        break;
                    case 8:
                    case 18:
                        fragments.add(activitiesService.getActivityTempFragment(menusList.get(i).getMenuName(), false, 1));
                        break;
                    case 9:
                        String areaId_tag = CommonUtils.getInstance().getCountrysideId();
                        fragments.add(newsService.getTownListFragment(menusList.get(i).getMenuName(), areaId_tag));
                        break;
                    case 10:
                        String areaId_gov = CommonUtils.getInstance().getAffairsId();
                        fragments.add(newsService.getGovernmentListFragment(menusList.get(i).getMenuName(), areaId_gov));
                        break;
                    case 11:
                        String areaId_sp = CommonUtils.getInstance().getSectionId();
                        fragments.add(newsService.getSpecialListFragment(menusList.get(i).getMenuName(), areaId_sp, true));
                        break;
                    case 12:
                        fragments.add(liveService.getTeleTextFragment(menusList.get(i).getMenuName()));
                        break;
                    case 13:
                        if (ver >= Build.VERSION_CODES.LOLLIPOP) {
                            fragments.add(brokeService.getScoopHomeFragment());
                        } else {
                            fragments.add(new TestFragment());
                        }
                        break;
                    case 14:
                        // Types 14, 15 and 16 use the same mixed live list and differ only in the
                        // second argument: "", "2" and "1".
                        fragments.add(liveService.getMixLiveListFragment(menusList.get(i).getMenuName(), ""));
                        break;
                    case 15:
                        fragments.add(liveService.getMixLiveListFragment(menusList.get(i).getMenuName(), "2"));
                        break;
                    case 16:
                        fragments.add(liveService.getMixLiveListFragment(menusList.get(i).getMenuName(), "1"));
                        break;
                    case 17:
                        if (ver >= Build.VERSION_CODES.LOLLIPOP) {
                            BaseFragment test = circleService.getCircleHomeFragment(menusList.get(i).getMenuName(), homeCallback);
                            fragments.add(test);
                        } else {
                            fragments.add(new TestFragment());
                        }
                        break;
                    case 19:
                        // The numeric tab ID is turned into a string by concatenation.
                        fragments.add(newsService.getLuckDrawHomeFragment("" + menusList.get(i).getTabId(),
                                menusList.get(i).getMenuName(), homeCallback));
                        break;
                    case 20:
                        //暂无
                        fragments.add(new TestFragment());
                        break;
                    case 21:
                        String areaId_tag3 = CommonUtils.getInstance().getCountrysideId();
                        fragments.add(newsService.getTown3ListFragment(menusList.get(i).getMenuName(), areaId_tag3));
                        break;
                    case 22:
                        int mtid;
                        // The url field carries a numeric ID here. If it is empty, 0 is used; if
                        // it is not numeric, parseInt throws and the catch below shows the restart
                        // dialog.
                        if (StringUtils.isEmpty(menusList.get(i).getUrl())) {
                            mtid = 0;
                        } else {
                            mtid = Integer.parseInt(menusList.get(i).getUrl());
                        }
                        fragments.add(brokeService.getScoopAddPictureFragment(menusList.get(i).getMenuName(), mtid, homeCallback, true));
                        break;
                    case 23:
                        fragments.add(liveService.getNewLiveListFragment(menusList.get(i).getMenuName(), true));
                        break;
                    case 24:
                        fragments.add(newsService.getJLNewsListFragment(0));
                        break;
                    case 25:
                        fragments.add(newsService.getJLNewsListFragment(1));
                        break;
                    case 26:
                        fragments.add(newsService.getJLMultiNewsFragment());
                        break;
                    case 30:
                        fragments.add(liveService.getSanDuLiveFragment(menusList.get(i).getUrl()));
                        break;
                    case 33:
                        String menuAreaId = menusList.get(i).getUrl();  //menuAreaId从menusList里获取
                        fragments.add(practiceService.getPracticeHomeFragment(menuAreaId, menusList.get(i).getMenuName(),
                                true, HomeStyle.QIXIA, false));
                        break;
                    case 35:
                        fragments.add(liveService.getFuShunLiveFragment(menusList.get(i).getMenuName()));
                        break;
                    case 36:
                        fragments.add(shopService.getFragment(false, menusList.get(i).getMenuName()));
                        break;
                    case 37:
                        fragments.add(brokeService.getScoopRewardFragment(false));
                        break;
                    case 38:
                        fragments.add(liveService.getFuShunTeletextFragment(true, menusList.get(i).getMenuName()));
                        break;
                    case 41:
                        fragments.add(new InteractionFragment(true, false,
                                menusList.get(i).getMenuName(), bean.getSeconedMenus()));
                        break;
                    // Unknown type IDs get a placeholder page so the menu still has a page.
                    default:
                        fragments.add(new TestFragment());
                        break;

                }

            }
            pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setHasScrollAnim(false);
            viewPager.setAdapter(pagerAdapter);

            // Counts menus without a name. These keep their page in the pager but get no tab
            // button.
            for (String menuName : menuNames) {
                if (StringUtils.isEmpty(menuName)) {
                    emptyMenuNameCount++;
                }
            }
            // Example: names ["News", "", "Me"] give a count of 1 and visible arrays of length 2.
            // The loop below copies ["News", "Me"] with their own icons, keeping their order.
            visibleMenuNames = new String[menusList.size() - emptyMenuNameCount];
            visibleNormalIcons = new String[menusList.size() - emptyMenuNameCount];
            visibleSelectedIcons = new String[menusList.size() - emptyMenuNameCount];

            int newCount = 0;
            for (int j = 0; j < menuNames.length; j++) {
                if (StringUtils.isNotEmpty(menuNames[j])) {
                    visibleMenuNames[newCount] = menuNames[j];

                    visibleNormalIcons[newCount] = normalIcons[j];
                    visibleSelectedIcons[newCount] = preIcons[j];
                    newCount++;
                }
            }
            // All tab bar settings, including icons, colors, sizes and texts, are set before
            // setupWithViewPager links the bar to the pager.
            tabbar.setSeleUrls(visibleSelectedIcons);
            tabbar.setNormalUrls(visibleNormalIcons);
            // Padding and icon sizes are given in dp and converted to pixels for this screen.
            tabbar.setImgPaddint(StringUtils.dip2px(this, 2));
            tabbar.setSeleColor(ContextCompat.getColor(ContextUtilts.getInstance().getContext(), R.color.home_dark_main));
            tabbar.setNormalColor(ContextCompat.getColor(ContextUtilts.getInstance().getContext(), R.color.home_gray_deep));
            tabbar.setDataText(visibleMenuNames);

            tabbar.setTextSize(12);
            tabbar.setImgSize(StringUtils.dip2px(this, 25), StringUtils.dip2px(this, 25));

            tabbar.setupWithViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
            new CommonDialog.Builder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("警告", R.color.global_base)
                    .setMessage("界面配置信息出错,是否重启App?")
                    .setPositiveButton("重启", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                            // The launch intent can be null, so the flag is added only when one
                            // exists.
                            if (mStartActivity != null) {
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            startActivity(mStartActivity);
                            finish();
                        }
                    }, R.color.global_base).setNegativeButton("退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, R.color.global_black_lv2).show();
        }
        // Runs whether or not the tab building above failed. It sends the installed version code
        // to the presenter's update check.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            presenter.checkVersion(versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_home;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Restores the update-in-progress flag from Hawk storage, defaulting to false.
        PathConfigConstant.IS_UPDATING = Hawk.get("isLoading", false);
        // The presenter must exist before loadConfig. Its result comes back later through
        // showConfig or showError.
        presenter = new HomePresenter(this);
        presenter.loadConfig();
        // A pending target in the static fields is opened first. Then the "msg" intent extra is
        // read and handled by handlePushParameters.
        routePushSkip();
        pushParameters = (PushParametersBean) getIntent().getSerializableExtra("msg");
        handlePushParameters(pushParameters);
    }

    @Override
    public void showError() {
        // Cannot be dismissed. Retry restarts the whole app through restartApp, and the other
        // button only finishes this activity.
        new CommonDialog.Builder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("提示", R.color.global_black_lv1)
                .setMessage("重新获取配置信息，否则将退出", R.color.global_gray_lv1)
                .setPositiveButton("重新获取", v -> restartApp(v), R.color.global_black_lv2)
                .setNegativeButton("残忍退出", v -> exitActivity(v), R.color.global_base).show();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter is supplied to the base class; this activity makes its own HomePresenter in
        // initData.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {

    }

    @Override
    public void setListener() {

    }

    /**
     * Binds the views, registers for bus events so pushMessage can receive them, and injects the
     * ARouter services used by showConfig.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        BusFactory.getBus().register(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * Undoes the listener and bus registrations from onCreate and showConfig.
     */
    @Override
    public void onDestroy() {

        removeInputListener(this);
        BusFactory.getBus().unregister(this);
        // Pending version-check work is cancelled unless the update helper reports a forced
        // upgrade (value 1), so a forced update is not stopped.
        if (ApkUpdateUtils.getInstance(this).getForceUpgrade() != 1) {
            AllenVersionChecker.getInstance().cancelAllMission();
        }
        super.onDestroy();
    }

    /**
     * Back first leaves full-screen video if that is showing. Otherwise two presses are needed.
     * Example: with the last hint at 10000 ms, a press at 10500 ms (500 ≤ 800) exits, while a
     * press at 11000 ms shows the hint again and stores the new time.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Long currentTime = System.currentTimeMillis();
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            } else {
                if ((currentTime - lastBackPressTime) > 800) {
                    lastBackPressTime = currentTime;
                    Toasty.normal(this, "再按一次退出").show();
                    return true;
                } else {
                    // Only these two site IDs record an app-exit statistic with the current user
                    // name.
                    if ((CommonUtils.getInstance().getSiteId() == 148) || (CommonUtils.getInstance().getSiteId() == 145)) {
                        STAppExitParam exitParam = new STAppExitParam();
                        exitParam.setUserId(CommonUtils.getInstance().getUserName());
                        StatisticsCore.record((BaseParam) exitParam);
                    }

                    // Before exit, the cached circle data, the cached version bean and the push
                    // account binding are cleared.
                    if (Hawk.contains("circle_local")) {
                        Hawk.delete("circle_local");
                    }
                    CommonUtils.getInstance().setAppConfig("versionBean", null);
                    PushTools.unbindAccount(CommonUtils.getInstance().getUserName());
                    finish();
                }
            }
        }
        // Reached for non-back keys and after finish() on the exit path.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page and session tracking, paired with onResume under the same page name.
        MobclickAgent.onPageEnd("首页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首页");
        MobclickAgent.onResume(this);
    }

    /**
     * Runs on the main thread. An event is ignored while an earlier push is still stored in
     * pushParameters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(Event.pushSkip event) {
        if (event != null && pushParameters == null) {
            pushParameters = event.getParameters();
            handlePushParameters(pushParameters);
        }
    }

    /**
     * Called when the keyboard hides, because this activity registered itself in showConfig. It
     * shows the tab bar again after hideTabBar.
     */
    @Override
    public void onInputHide() {
        tabbar.setVisibility(View.VISIBLE);
    }

    /**
     * Called by fragments through homeCallback; onInputHide undoes it.
     */
    public void hideTabBar() {
        tabbar.setVisibility(View.GONE);
    }
}
