/*
 * Shows a two-column grid of image tiles, one per SecMenus entry, and opens another screen when a
 * tile is tapped. The display flags, title and list come from the four-argument constructor, which
 * also copies them into the arguments bundle. After recreation through the empty constructor,
 * initView reads them back from that bundle. initView builds the adapter that setListener later
 * attaches its click listener to, so initView must run first. A click takes the entry at the
 * clicked position and passes it to navigateMenu. navigateMenu picks a route and extras from the
 * entry's typeId, and for some types its styleId, and often logs an action as well.
 */
package com.elledor.module_home.home.interaction;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.ToastUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.List;

public class InteractionFragment extends BaseFragment {
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.back_btn)
    public ImageButton backBtn;

    private String titleText;
    private boolean showBack;
    private boolean showTitle;
    /**
     * Both the adapter and the click handler use this list, and the handler indexes it by adapter
     * position. The adapter keeps the list object it was given in initView, so assigning a new
     * list here afterwards would make clicks read a different list than the one shown.
     */
    private List<AppConfigBean.SecMenus> secMenus;
    private CommonAdapter<AppConfigBean.SecMenus> adapter;

    /**
     * Fills the fields for immediate use and also writes them into the arguments so a recreated
     * instance can restore them. The list must be a Serializable implementation such as ArrayList,
     * or the cast throws ClassCastException; a null list passes the cast and is stored as null.
     */
    public InteractionFragment(boolean showTitle, boolean showBack, String titleText, List<AppConfigBean.SecMenus> secMenus) {
        this.showTitle = showTitle;
        this.showBack = showBack;
        this.titleText = titleText;
        this.secMenus = secMenus;
        Bundle args = new Bundle();
        args.putBoolean("showTitle", showTitle);
        args.putBoolean("showBack", showBack);
        args.putString("titleText", titleText);
        args.putSerializable("secMenus", (Serializable) secMenus);
        setArguments(args);
    }

    /**
     * The framework recreates the fragment with this constructor; initView then takes the values
     * back from the arguments.
     */
    public InteractionFragment() {
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Only a null list triggers the restore, so an instance built with the four-argument
        // constructor keeps its own field values. An instance made with the empty constructor
        // starts with false flags and null text and takes every value from the bundle; a missing
        // key yields false or null.
        if (secMenus == null && getArguments() != null) {
            showTitle = getArguments().getBoolean("showTitle");
            showBack = getArguments().getBoolean("showBack");
            titleText = getArguments().getString("titleText");
            secMenus = (List<AppConfigBean.SecMenus>) getArguments().getSerializable("secMenus");
        }
        // When showTitle is false the whole title layout is set to GONE, so it takes no space and
        // the title text is not set.
        if (showTitle) {
            titleLayout.setVisibility(View.VISIBLE);
            title.setText(titleText);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        // Back-button visibility is decided only by showBack, separately from showTitle.
        if (showBack) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
        }
        // Two columns; each SecMenus entry becomes one item_home_interaction cell, in list order.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new CommonAdapter<AppConfigBean.SecMenus>(getContext(), R.layout.item_home_interaction, secMenus) {
            @Override
            public void convert(ViewHolder holder, AppConfigBean.SecMenus secMenus, int position) {
                ResizableImageView cover = holder.getView(R.id.cover);
                // Glide.with(fragment) ties the request to this fragment's lifecycle, so loads
                // stop when the fragment is destroyed.
                Glide.with(InteractionFragment.this)
                        .load(secMenus.getMenuImg())
                        .into(cover);
            }
        };
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params declared on the XML root are not resolved
        // against a container.
        return inflater.inflate(R.layout.home_fragment_interaction, null);
    }

    @Override
    public void setListener() {
        // adapter is created in initView; if this runs before initView, adapter is still null and
        // this call throws NullPointerException.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter shows this same list unchanged, so the click position is also the
                // index of the tapped entry here.
                AppConfigBean.SecMenus secMenus = InteractionFragment.this.secMenus.get(position);
                navigateMenu(secMenus);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed and lets them do nothing special.
                return false;
            }
        });
    }

    @Override
    public void initImmersionBar() {
        // The white status bar with dark icons is applied only when the back button is hidden.
        // With the back button shown, the status bar is left as other code sets it.
        if (!showBack) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    @OnClick(R2.id.back_btn)
    public void onClick() {
        // Finishes the whole host activity rather than only this fragment.
        getActivity().finish();
    }

    /**
     * Every tile tap ends here; extras are keyed strings that each target screen reads back. Most
     * branches pass the menu name as "title", and many pass getUrl() or getSecondId() as an id.
     * Ids built from int values are turned into text by concatenation, for example secondId 37
     * becomes "37".
     */
    private void navigateMenu(AppConfigBean.SecMenus sec) {
        // Any typeId without a case here falls to the default route; type 5 is matched but does
        // nothing.
        switch (sec.getTypeId()) {
            case 1:
                // Example: typeId 1 with styleId 1 and secondId 37 opens /news/info with id "37".
                // Any other styleId opens /new/program with menuId "37" and also logs an action;
                // both branches send type "-1".
                if (sec.getStyleId() == 1) {
                    Bundle b1 = new Bundle();
                    b1.putString("title", sec.getMenuName());
                    b1.putString("id", sec.getSecondId() + "");
                    b1.putString("type", "-1");//菜单进去时刻为-1
                    RouterManager.navigate("/news/info", b1);
                } else {
                    Bundle b1 = new Bundle();
                    b1.putString("title", sec.getMenuName());
                    b1.putString("menuId", sec.getSecondId() + "");
                    b1.putString("type", "-1");
                    RouterManager.navigate("/new/program", b1);
                    ActionLogUtils.getInstance().logAction("flowScene", "home", "information");
                }
                break;
            case 2://活动
                Bundle b2 = new Bundle();
                b2.putString("title", sec.getMenuName());
                // Type 16 opens this same route with the same extra, but type 16 also logs an
                // action.
                RouterManager.navigate("/act/actList", b2);
                break;
            case 3://直播
                Bundle b3 = new Bundle();
                b3.putString("title", sec.getMenuName());
                RouterManager.navigate("/live/liveList", b3);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "liveList");
                break;
            case 22:
                Bundle b22 = new Bundle();
                b22.putString("title", sec.getMenuName());
                // Type 11 uses this same route but also sends id and type.
                RouterManager.navigate("/live/newliveList", b22);
                break;
            case 4://广告
                Bundle bundle = new Bundle();
                bundle.putString("title", sec.getMenuName());
                bundle.putString("id", "");
                // hasShare is false only when the config value for linkUrlShare is 1. Example: 1
                // gives false and 0 gives true. The stored value is cast to int, so it must be an
                // Integer.
                bundle.putBoolean("hasShare", (int) AppConfigUtil.getInstance().get("linkUrlShare") != 1);
                bundle.putString("url", sec.getUrl());
                // The target receives the menu url, an empty id and hasJS set to true.
                bundle.putBoolean("hasJS", true);
                RouterManager.navigate("/adv/advDetail", bundle);
                break;
            case 5:
                break;
            case 6:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", sec.getMenuName());
                // styleId 5 opens nb_list with catalogId taken from getUrl() and an int type of 6.
                // Any other styleId opens newsList with the url passed as id.
                if (sec.getStyleId() == 5) {
                    bundle2.putString("catalogId", sec.getUrl());
                    // type goes in as an int here and in types 24 and 25, but as a String in types
                    // 1, 11, 23 and 52. The receiving screen must read it with the matching
                    // getter.
                    bundle2.putInt("type", 6);
                    RouterManager.navigate("/news/nb_list", bundle2);
                } else {
                    bundle2.putString("id", sec.getUrl());
                    // hasSearch is added only when the menu name equals this exact literal; for
                    // other names the key is absent, not false.
                    if (sec.getMenuName().equals("求职招聘")) {
                        bundle2.putBoolean("hasSearch", true);
                    }
                    RouterManager.navigate("/news/newsList", bundle2);
                }
                // Logged for both styleId branches of type 6.
                ActionLogUtils.getInstance().logAction("flowScene", "home", "sections");
                break;
            case 9:
                // For type 9, styleId chooses among four routes, each getting the url as
                // sectionId. The inner breaks leave only this inner switch, and the break after it
                // ends the outer case.
                switch (sec.getStyleId()) {
                    case 1:
                        Bundle b1 = new Bundle();
                        b1.putString("title", sec.getMenuName());
                        b1.putString("sectionId", sec.getUrl());
                        RouterManager.navigate("/news/townList", b1);
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "townDetail");
                        break;
                    case 2:
                        Bundle gov = new Bundle();
                        gov.putString("title", sec.getMenuName());
                        gov.putString("sectionId", sec.getUrl());
                        RouterManager.navigate("/news/gov", gov);
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "govDetail");
                        break;
                    case 3:
                        Bundle special = new Bundle();
                        special.putString("title", sec.getMenuName());
                        special.putString("sectionId", sec.getUrl());
                        if (sec.getMenuName().equals("乡村振兴")) {
                            special.putBoolean("hasSearch", true);
                        }
                        RouterManager.navigate("/news/specialList", special);
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "speciaDetail");
                        break;
                    case 4:
                        Bundle b5 = new Bundle();
                        b5.putString("title", sec.getMenuName());
                        b5.putString("sectionId", sec.getUrl());
                        RouterManager.navigate("/news/unionTown3", b5);
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "townDetail");
                        break;
                    default:
                        // An unrecognized styleId for type 9 shows a short toast and opens
                        // nothing.
                        Toasty.normal(getContext(), "类型出错！", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            case 17://抽奖
                Bundle lucky = new Bundle();
                lucky.putString("title", sec.getMenuName());
                lucky.putString("id", sec.getSecondId() + "");
                RouterManager.navigate("/news/luckDraw", lucky);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "luckDrawHome");
                break;
            case 18:
                Bundle beautiful = new Bundle();
                beautiful.putString("title", sec.getMenuName());
                RouterManager.navigate("/home/city", beautiful);
                break;
            case 19:
                Bundle broke = new Bundle();
                broke.putString("title", sec.getMenuName());
                RouterManager.navigate("/broke/home", broke);
                break;
            case 20:
                Bundle coupon = new Bundle();
                coupon.putString("title", sec.getMenuName());
                RouterManager.navigate("/home/couponHomeActivity", coupon);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "couponHome");
                break;
            case 21:
                // This route is opened with no extras at all.
                RouterManager.navigate("/home/bestoneType");
                break;
            case 26:
                Bundle b26 = new Bundle();
                b26.putString("title", sec.getMenuName());
                RouterManager.navigate("/news/jl_multi_list", b26);
                break;
            case 24:
                Bundle b24 = new Bundle();
                b24.putString("title", sec.getMenuName());
                // Types 24 and 25 open the same route and differ only in the int type: 0 here, 1
                // for type 25.
                b24.putInt("type", 0);
                RouterManager.navigate("/news/jl_list", b24);
                break;
            case 25:
                Bundle b25 = new Bundle();
                b25.putString("title", sec.getMenuName());
                b25.putInt("type", 1);
                RouterManager.navigate("/news/jl_list", b25);
                break;
            case 7:
                RouterManager.navigate("/news/goodlife");
                ActionLogUtils.getInstance().logAction("flowScene", "home", "goodLife");
                break;
            case 8:
                RouterManager.navigate("/news/smallvideo");
                ActionLogUtils.getInstance().logAction("flowScene", "home", "smallvideo");
                break;
            case 53://学校
                RouterManager.navigate("/school/home");
                break;
            case 56:
                Bundle bundle56 = new Bundle();
                bundle56.putString("title", sec.getMenuName());
                bundle56.putString("id", sec.getUrl());
                RouterManager.navigate("/micro/classic_detail_new", bundle56);
                break;
            case 57://微信小程序
                // Opens a WeChat mini program through the WeChat SDK. The API object is created
                // with the app id from CommonUtils. The request carries a fixed userName, the menu
                // url as the path and the release program type, and sendReq hands it to WeChat.
                String appId = CommonUtils.getInstance().getShareWeixinAppid();
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 小程序的原始ID
                req.userName = "gh_placeholder";
                req.path = sec.getUrl();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//小程序类型
                api.sendReq(req);
                break;
            case 63://抖音
                // Checks the installed package list first; if the package is absent, only a toast
                // is shown.
                if (isAppInstalled(getActivity(), "com.ss.android.ugc.aweme") == true) {
                    String name = sec.getUrl();
                    Intent intent = new Intent();
                    // The menu url is appended as is to the profile URI, and the implicit intent
                    // is resolved by whatever app handles that scheme.
                    intent.setData(Uri.parse("snssdk1128://user/profile/" + name));
                    startActivity(intent);
                } else
                    ToastUtils.showToast(getActivity(), "未安装此应用");
                break;
            // Types 29 and 37 fall through to the same route with the same extras.
            case 29:
            case 37:
                Bundle practice = new Bundle();
                practice.putString("id", sec.getUrl());
                practice.putString("title", sec.getMenuName());
                RouterManager.navigate("/practice/home", practice);
                break;
            case 43:
                Bundle circle = new Bundle();
                circle.putString("title", sec.getMenuName());
                RouterManager.navigate("/circle/home", circle);
                break;
            case 45:
                RouterManager.navigate("/question/home");
                break;
            case 49:
                Bundle shopList = new Bundle();
                shopList.putString("title", sec.getMenuName());
                RouterManager.navigate("/live/shopList", shopList);
                break;
            case 52:
                Bundle newsletter = new Bundle();
                newsletter.putString("title", sec.getMenuName());
                newsletter.putString("menuId", "" + sec.getSecondId());
                newsletter.putString("type", "-1");
                newsletter.putBoolean("hasNew", false);
                RouterManager.navigate("/news/nb_list", newsletter);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "information");
                break;
            case 59:
                // Built through ARouter directly, passing the title with withString instead of a
                // Bundle.
                ARouter.getInstance().build("/shop/home")
                        .withString("title", sec.getMenuName())
                        .navigation();
                break;
            case 65:
                Bundle fsHome = new Bundle();
                fsHome.putString("title", sec.getMenuName());
                fsHome.putBoolean("isFollow", false);
                RouterManager.navigate("/circle/FShome", fsHome);
                break;
            case 74:
                RouterManager.navigate("/broke/reward");
                break;
            case 10:
                Bundle bundle10 = new Bundle();
                bundle10.putString("title", sec.getMenuName());
                RouterManager.navigate("/live/teletextList", bundle10);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "teletextList");
                break;
            case 11:
                Bundle b11 = new Bundle();
                b11.putString("title", sec.getMenuName());
                b11.putString("id", sec.getUrl());
                b11.putString("type", sec.getStyleId() + "");
                RouterManager.navigate("/live/newliveList", b11);
                break;
            case 12:
                Bundle bundle12 = new Bundle();
                bundle12.putString("title", sec.getMenuName());
                bundle12.putString("id", "");
                // Types 12, 13 and 14 open the same route and log the same action; they differ
                // only in id: empty here, "2" for 13 and "1" for 14.
                RouterManager.navigate("/live/mixLive", bundle12);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "mixLive");
                break;
            case 13:
                Bundle b13 = new Bundle();
                b13.putString("title", sec.getMenuName());
                b13.putString("id", "2");
                RouterManager.navigate("/live/mixLive", b13);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "mixLive");
                break;
            case 14:
                Bundle b14 = new Bundle();
                b14.putString("title", sec.getMenuName());
                b14.putString("id", "1");
                RouterManager.navigate("/live/mixLive", b14);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "mixLive");
                break;
            case 15:
                Bundle b15 = new Bundle();
                b15.putString("title", sec.getMenuName());
                b15.putString("id", sec.getUrl());
                RouterManager.navigate("/news/union_town2", b15);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "townDetail");
                break;
            case 16:
                Bundle b16 = new Bundle();
                b16.putString("title", sec.getMenuName());
                RouterManager.navigate("/act/actList", b16);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "activityList");
                break;
            case 23:
                Bundle singlePage = new Bundle();
                singlePage.putString("title", sec.getMenuName());
                singlePage.putString("type", "-1");
                singlePage.putString("id", sec.getSecondId() + "");
                // Same route and extras as type 1 with styleId 1.
                RouterManager.navigate("/news/info", singlePage);
                break;
            case 55:
                Bundle nanbu = new Bundle();
                nanbu.putString("title", sec.getMenuName());
                RouterManager.navigate("/live/nanbu", nanbu);
                break;
            default://默认类别
                Bundle b = new Bundle();
                b.putString("title", sec.getMenuName());
                // Any unmatched typeId opens the default screen with only the title.
                RouterManager.navigate("/home/default", b);
                break;
        }
    }

    /**
     * Returns true only when an installed package's name exactly equals packagename. A null or
     * empty name, or an empty package list, gives false without further checks.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        if (packagename == null || packagename.isEmpty())
            return false;
        // Flag 0 asks for basic package info with no extra data; only packageName is compared
        // below.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos == null || packageInfos.isEmpty())
            return false;
        // Linear scan that stops at the first match. Example: with three packages where the second
        // matches, it returns true after two comparisons.
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packagename.equals(packageInfos.get(i).packageName))
                return true;
        }
        return false;
    }
}
