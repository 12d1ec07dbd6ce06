/*
 * Shows one news list under a toolbar, opened through the "/news/newsList" route with "id" and
 * "title" intent extras. initView reads both extras, puts the title in the toolbar, and places the
 * fragment from createList into fragment_layout through showFragment. showFragment and
 * switchFragment share currentFragment to decide what to hide, add or show, and they reuse a
 * fragment already registered under the same tag. No presenter is created here. onResume and
 * onPause report the page to the analytics agent.
 */
package com.elledor.webtv.module_news.news.newslist;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;

@Route(path = "/news/newsList")
public class NewsListActivity extends BaseActivity {

    /**
     * ButterKnife binds these views through R2 ids, because annotation values in a library module
     * must be constants.
     */
    @BindView(R2.id.toolbar_layout)
    public Toolbar toolbarLayout;
    @BindView(R2.id.toolbar_title)
    public TextView toolbarTitle;

    private String newsTitle;
    private String newsId;
    /**
     * The fragment last added or shown in the container. It is null until the first showFragment
     * call, and it is the one hidden when another fragment is shown.
     */
    private Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_newslist;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Either extra may be null. newsId is passed to the list fragment as it is, and a missing
        // title falls back to the default text below.
        newsId = getIntent().getStringExtra("id");
        newsTitle = getIntent().getStringExtra("title");
        setSupportActionBar(toolbarLayout);
        // The title is drawn in toolbarTitle, so the action bar's own title is turned off to keep
        // it from appearing twice.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(StringUtils.isEmpty(newsTitle) ? "新闻列表" : newsTitle);
        // The tag "title" lets findFragmentByTag find a fragment the system restored after
        // recreation, so a second copy is not added.
        showFragment(createList(), R.id.fragment_layout, "title");
    }

    /** The list under the title; the pages of NewsListPages show the other news lists. */
    protected Fragment createList() {
        return NewListFragment.newInstance(newsId);
    }

    /**
     * Returns null when the intent has no extra of that name.
     */
    protected String extra(String name) {
        return getIntent().getStringExtra(name);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 处理标题栏菜单项的点击事件
        if (android.R.id.home == item.getItemId()) {
            // 当点击返回按钮时，执行返回逻辑，与点击物理返回按钮相同
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the start and end
        // events pair up.
        com.umeng.analytics.MobclickAgent.onPageEnd("新闻列表");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("新闻列表");//标记界面打开
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    /**
     * Example: on the first call no fragment has the tag and the new one is not added, so it is
     * added and becomes currentFragment. After recreation the restored fragment replaces the new
     * instance and goes to switchFragment.
     */
    public void showFragment(Fragment fragment, int containerId, String name) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        //复用已存在的同名fragment
        Fragment fragmentLocal = fragmentManager.findFragmentByTag(name);
        if (fragmentLocal != null) {
            fragment = fragmentLocal;
        }
        if (fragment.isAdded()) {
            switchFragment(ft, fragment, containerId, name);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                ft.hide(currentFragment).add(containerId, fragment, name).commit();
            } else {
                ft.add(containerId, fragment, name).commit();
            }
            currentFragment = fragment;
        }
    }

    /**
     * Uses the transaction the caller began. On the early return nothing is committed. Otherwise
     * the old fragment's visible hint is set to false and the new one's to true.
     */
    private void switchFragment(FragmentTransaction ft, Fragment willShowFragment, int containerId, String name) {
        //若果要显示的fragment和当前正在展示的fragment相同，返回
        if (currentFragment == willShowFragment) {
            return;
        }
        //如果要显示的fragment没有被add过，隐藏当前正在展示的，添加要显示的
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (!willShowFragment.isAdded()) {
            ft.add(containerId, willShowFragment, name).commit();
        } else {
            //如果要显示的已经add过，隐藏当前正在展示的，展示要显示的
            ft.show(willShowFragment).commit();
        }
        //将要显示的赋值给，正在展示的
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = willShowFragment;
        willShowFragment.setUserVisibleHint(true);
    }
}
