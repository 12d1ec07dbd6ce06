/*
 * Screen routed at /news/info that loads the sections of one menu and shows each as a tab in a
 * ViewPager. ARouter injects the title, menu id, menu type and a service for menu-type-3 pages in
 * onCreate. initView builds the InformationPresenter and resets the mask and lists; setListener
 * wires the reload and back buttons and starts the request. Replies arrive either at showSections
 * or at one of three failure methods, each of which puts the loading mask into a state with a
 * message and a retry button.
 */
package com.elledor.webtv.module_news.news.information.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.commonlib.service.BrokeService;
import com.elledor.webtv.commonlib.utils.config.HomeThemeColorUtil;
import com.elledor.webtv.module_news.news.information.info.fragment.InformationFragment;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 新闻资讯
 */
@Route(path = "/news/info")
public class InformationActivity extends BaseActivity implements InformationContract.InformationView {

    @BindView(R2.id.back_btn)
    public ImageView backBtn;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.mTabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R2.id.mViewPager)
    public ViewPager mViewPager;


    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @Autowired(name = "title")
    public String mTitle;
    /**
     * Sent to the server as menuId, while type is sent as menuType.
     */
    @Autowired(name = "id")
    public String id;
    @Autowired(name = "type")
    public String type;
    @Autowired(name = "/broke/service")
    public BrokeService brokeService;

    private InformationPresenter presenter;

    /**
     * Pages in tab order; page i belongs to sections.get(i).
     */
    private List<Fragment> fragments;
    private List<SectionBean> sections;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_information;
    }

    @Override
    public void initView() {
        presenter = new InformationPresenter(this);
        this.setupData();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No base-class presenter; the screen keeps its own InformationPresenter in the presenter
        // field.
        return null;
    }

    /**
     * 设置状态栏样式
     *
     * @param mImmersionBar
     */
    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        this.setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        this.bindListeners();
        presenter.requestSections(id, type);
    }

    /**
     * 初始化数据
     */
    private void setupData() {
        this.loadMask.setStatus(LoadingLayout.Loading);
        this.sections = new ArrayList<>();
        this.fragments = new ArrayList<>();
        // Falls back to a default title when the route supplied none.
        this.title.setText(mTitle != null ? mTitle : "资讯");
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        //断网提示按钮事件的监听
        loadMask.setOnReloadListener(view -> retryLoad(view));

        backBtn.setOnClickListener(view -> onBackClicked(view));
    }

    /**
     * 重新加载
     */
    private void retryLoad(View view) {
        // The button text shows progress while retrying; showSections and each of the three
        // failure methods set it back to the retry text.
        loadMask.setReloadButtonText("加载中...");
        presenter.requestSections(id, type);
    }

    /**
     * 点击退出事件
     *
     * @param view view
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void showLoadFailed(String msg) {
        // Empty state with msg as its text; reached from the presenter's code 2, for example a 202
        // error or a reply with no sections.
        this.loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showEmpty(String s) {
        // Error state with msg; reached from the presenter's code 1, which the model sends for any
        // error other than 202.
        this.loadMask.setErrorText(s);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showError(String e) {
        // No-network state; reached from the presenter's code 0.
        this.loadMask.setNoNetworkText(e);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
    }

    /**
     * 数据加载成功
     *
     * @param sections
     */
    @Override
    public void showSections(List<SectionBean> sections) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        this.sections = sections;
        // One page per section in the same order, so tab i and page i describe the same section.
        for (int i = 0; i < this.sections.size(); i++) {
            // 菜单类型 3 使用爆料模块提供的页面
            if (this.sections.get(i).getMenuType() == 3){
                fragments.add(brokeService.getFragment((int) this.sections.get(i).getSectionId()));
            }else {
                // Other menu types get an InformationFragment keyed by the section id as a string.
                fragments.add(InformationFragment.newInstance(this.sections.get(i).getSectionId() + ""));
            }
        }
        InformationPageAdapter pageAdapter = new InformationPageAdapter(getSupportFragmentManager(), fragments);
        pageAdapter.setData(sections);
        mViewPager.setAdapter(pageAdapter);
        // 通过反射设置标签的内边距
        try {
            // The padding is written before setViewPager builds the tabs; if the field is missing
            // or inaccessible the exception is printed and the library's default padding stays.
            Field mTabPadding = mTabLayout.getClass().getDeclaredField("mTabPadding");
            mTabPadding.setAccessible(true);
            mTabPadding.set(mTabLayout, StringUtils.dip2px(this, 15.0F));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setTextSelectColor(HomeThemeColorUtil.getSelectColor());
        mTabLayout.setTextUnselectColor(HomeThemeColorUtil.getUnselectColor());
        // Index 0 exists because the model calls showSections only with a non-empty list.
        mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

        // 首次刷新数据
        pageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Autowired fields: title, id and type from the launch extras, and brokeService
        // from the /broke/service route.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page span begun in onResume under the same name.
        MobclickAgent.onPageEnd("资讯");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("资讯");
        MobclickAgent.onResume(this);
    }
}
