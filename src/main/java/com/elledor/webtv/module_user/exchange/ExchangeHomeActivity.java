/*
 * Hosts the exchange screen: a three-tab ViewPager holding a lucky-draw page, a shop page and a
 * rules web page, with a ranking popup shown over it. initView() builds the popup, then asks the
 * injected integral service for lucky-draw activities. Either callback fills the fragment list,
 * attaches the adapter to the pager and tab strip, bolds the first tab title and shows the popup.
 * setListener() records the selected page in currentPage. onKeyDown() reads it so that Back on the
 * first tab is offered to the lucky-draw fragment before the activity closes.
 */
package com.elledor.webtv.module_user.exchange;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.LuckDrawAdvBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.elledor.webtv.module_user.score.ShopHomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换页面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/users/exchange_home", extras = 1)
public class ExchangeHomeActivity extends BaseActivity {

    /**
     * Filled by the generated ARouter injector from the "/intergral/service" path; initView() calls it
     * with no null check.
     */
    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;
    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;

    /**
     * Index of the page last selected. It starts at 0 to match the pager's first tab, and only
     * onPageSelected changes it.
     */
    private int currentPage = 0;//当前页

    private ExchangeRankPopupView rankPopup;//排行榜

    /**
     * Set by whichever getLuckDraw callback runs and null until then; onKeyDown checks for that
     * null.
     */
    private LuckDrawFragment luckDrawFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_home;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter here: data comes from the integral service and from the popup's own
        // presenter.
        return null;
    }

    @Override
    public void initView() {
        // The guard means a repeated initView() never builds a second popup. Building it also starts
        // the ranking request.
        if (rankPopup == null) {
            rankPopup = new ExchangeRankPopupView(this);
            rankPopup.setPopupAnimaStyle(R.style.login_exchange_popup_anim);
            rankPopup.setDismissWhenTouchOuside(true);
        }
        // Titles are added in tab order, and each callback adds fragments in the same order, so
        // position i pairs title i with fragment i.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("抽奖大转盘");
        titles.add("融币兑换");
        titles.add("规则说明");
        intergralService.getLuckDraw(new IntergralService.LuckDraw() {
            @Override
            public void onError(String message) {
                // On failure the draw tab gets activity id 0 and the rules tab an empty URL, but
                // the same three tabs are still built.
                fragments.add(luckDrawFragment = LuckDrawFragment.newInstance(0));
                // The shop tab is told whether a non-empty user name is currently stored.
                fragments.add(ShopHomeFragment.newInstance(!TextUtils.isEmpty(CommonUtils.getInstance().getUserName())));
                fragments.add(LinkFragment.newInstance(""));
                Adapter adapter = new Adapter(getSupportFragmentManager(), fragments, titles);

                viewPager.setAdapter(adapter);
                tabLayout.setViewPager(viewPager);

                // getTitleView(0) relies on the tab strip having been bound to the pager just
                // above; it marks the first tab, the one selected at start.
                tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

                // The popup opens on either outcome of the lucky-draw request.
                rankPopup.showPopupWindow();
            }

            @Override
            public void onSuccess(List<LuckDrawAdvBean> list) {
                // Only the first activity's id is used; with two activities returned, the draw
                // opens for list.get(0). A null or empty list falls back to id 0, as on error.
                if (list != null && list.size() > 0) {
                    fragments.add(luckDrawFragment = LuckDrawFragment.newInstance(list.get(0).getActId()));
                } else {
                    fragments.add(luckDrawFragment = LuckDrawFragment.newInstance(0));
                }
                fragments.add(ShopHomeFragment.newInstance(!TextUtils.isEmpty(CommonUtils.getInstance().getUserName())));
                // Only this path gives the rules tab a real page to load.
                fragments.add(LinkFragment.newInstance("http://rules.example/ruleH5/biRule.html"));
                Adapter adapter = new Adapter(getSupportFragmentManager(), fragments, titles);

                viewPager.setAdapter(adapter);
                tabLayout.setViewPager(viewPager);
                tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

                rankPopup.showPopupWindow();
            }
        });
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        // A white status bar with dark icons, and content kept clear of the system bars.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void setListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Kept so onKeyDown can tell whether the draw tab is showing.
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R2.id.back_btn, R2.id.bottom_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();

        } else if (id == R.id.bottom_btn) {
            // Reopens the popup built in initView(); this call makes no ranking request of its
            // own.
            rankPopup.showPopupWindow();

        }
    }

    /**
     * 点击返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // On the draw tab, Back goes to the fragment first. If canGoBack() returns true
                // the activity stays open; if the fragment does not exist yet or returns false,
                // the activity finishes. On any other tab Back finishes at once.
                if (currentPage == 0) {
                    if (luckDrawFragment == null || !luckDrawFragment.canGoBack()) finish();
                } else finish();
                // Back is always consumed here, so the default Back handling never runs.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Serves fragments and titles by position. Both lists are held by reference, so getCount
     * follows the fragment list, and titles must be at least as long as it.
     */
    public class Adapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<Fragment> fragments;

        public Adapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
            return titles.get(position);
        }
    }

}
