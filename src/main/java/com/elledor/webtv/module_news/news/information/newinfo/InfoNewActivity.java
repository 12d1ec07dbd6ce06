/*
 * Shows a tabbed pager of news sections for the menu id the screen was launched with. initView
 * creates the presenter and requests the sections. The presenter answers either with showSections,
 * which builds one fragment and one tab title per section, or with showErrorDialog, whose retry
 * button repeats the same request. id and brokeService must be injected before initView and
 * showSections run, because those methods use them.
 */
package com.elledor.webtv.module_news.news.information.newinfo;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.dialog.CommonDialog;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.commonlib.service.BrokeService;
import com.elledor.webtv.module_news.news.newslist.NewListFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/info_new")
public class InfoNewActivity extends BaseActivity implements InfoNewContract.InfoNewView {

    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;

    /**
     * Menu id taken from the intent extra "id", passed unchanged to every section request.
     */
    @Autowired(name = "id")
    public String id;
    /**
     * Supplies the fragment for sections whose menu type is 3.
     */
    @Autowired(name = "/broke/service")
    public BrokeService brokeService;
    private InfoNewPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_info_new;
    }

    @Override
    public void initView() {
        presenter = new InfoNewPresenter(this);
        presenter.loadSections(id);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }


    @Override
    public void setListener() {

    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void showSections(List<SectionBean> list) {
        // titles and fragments get one entry each per section, so the adapter can use the same
        // position in both lists.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            titles.add(list.get(i).getSectionName());
            // Menu type 3 sections get a fragment from brokeService, keyed by the section id
            // narrowed to int. All other sections get a news list fragment keyed by the id as a
            // string, so id 12 with type 1 gives NewListFragment.newInstance("12").
            if(list.get(i).getMenuType() == 3){
                fragments.add(brokeService.getFragment((int)list.get(i).getSectionId()));
            }else{
                fragments.add(NewListFragment.newInstance(""+list.get(i).getSectionId()));
            }

        }
        // The adapter is set before setViewPager so the tab layout can read the page count and
        // titles from it.
        viewPager.setAdapter(new Adapter(getSupportFragmentManager(),fragments,titles));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void showErrorDialog(String msg) {
        // Back and outside touches cannot dismiss the dialog, so the user must either retry or
        // leave the screen.
        new CommonDialog.Builder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("重新获取", new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        // Retries with the same id; another failure opens a new dialog.
                        presenter.loadSections(id);
                    }
                })
                .setNegativeButton("退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    @OnClick({R2.id.back_btn})
    public void onClick() {
        finish();
    }

    /**
     * Serves pages from the two parallel lists built in showSections. getCount uses the fragment
     * list's size, so titles needs at least as many entries.
     */
    public static class Adapter extends FragmentPagerAdapter{
        private List<Fragment> fragments;
        private List<String> titles;
        public Adapter(@NonNull FragmentManager fm, List<Fragment> fragments,List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
