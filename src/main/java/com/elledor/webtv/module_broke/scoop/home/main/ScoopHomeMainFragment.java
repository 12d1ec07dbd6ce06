/*
 * Shows scoop topics as swipeable tabs. initView puts the loading mask up and creates a presenter
 * that fetches the topics. showTopics then builds one list page per topic, with an all-topics page
 * at id -1 placed first, and wires the pages into the pager and tab strip. It also keeps the
 * topics for the floating button, which passes them to the picture or video submission route.
 * showError switches the mask to an error state. The back button is shown only when the host is
 * ScoopHomeActivity, and onClick handles the back and search clicks.
 */
package com.elledor.webtv.module_broke.scoop.home.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.broke.ScoopTopicBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.elledor.webtv.module_broke.scoop.home.ScoopHomeActivity;
import com.elledor.webtv.module_broke.scoop.home.ScoopHomeListFragment;
import com.elledor.webtv.module_broke.utils.view.floatactionbutton.MultiFloatingActionButton;
import com.elledor.webtv.module_broke.utils.view.floatactionbutton.TagFabLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ScoopHomeMainFragment extends BaseFragment implements ScoopHomeMainContract.ScoopHomeMainView {
    @BindView(R2.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.back_btn)
    public ImageButton backBtn;
    @BindView(R2.id.floating_button)
    public MultiFloatingActionButton floatingButton;

    /**
     * Created in initView. The presenter builds its own model with itself as the callback, so each
     * fragment instance drives one presenter-model pair.
     */
    private ScoopHomeMainPresenter presenter;
    /**
     * Set by showTopics and read by the floating button. It is null until topics load, and it
     * stays null when the load yields a null list, in which case the bundle carries null.
     */
    private List<ScoopTopicBean> topics;

    public static ScoopHomeMainFragment newInstance() {
        ScoopHomeMainFragment fragment = new ScoopHomeMainFragment();
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.broke_fragment_home_main, null);
    }

    @Override
    public void initView() {
        // The mask stays in the loading state until showTopics or showError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ScoopHomeMainPresenter(this);

        if (getActivity() instanceof ScoopHomeActivity) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
        }

        presenter.getTopic();
    }

    @Override
    public void setListener() {
        floatingButton.setOnFabItemClickListener(new MultiFloatingActionButton.OnFabItemClickListener() {
            @Override
            public void onFabItemClick(TagFabLayout fabLayout, int position) {
                Bundle bundle = new Bundle();
                // The cast throws if the runtime list type is not Serializable. A null list passes
                // through as null.
                bundle.putSerializable("taglist", (Serializable) topics);
                // Only menu positions 2 and 3 navigate, to the picture and video routes. Any other
                // position does nothing.
                switch (position){
                    case 2:
                        RouterManager.navigate(getContext(),bundle,"/broke/scoopPic");
                        break;
                    case 3:
                        RouterManager.navigate(getContext(),bundle,"/broke/scoopVideo");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void showTopics(List<ScoopTopicBean> topics) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        this.topics = topics;
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // The all-topics tab is always added first, so a null or empty topic list still yields one
        // page. For example, with topics A and B the titles become [all, A, B] and three fragments
        // are created, with indexes aligned.
        titles.add("全部");
        fragments.add(ScoopHomeListFragment.newInstance(-1));
        if (topics != null && topics.size() > 0) {
            for (int i = 0; i < topics.size(); i++) {
                titles.add(topics.get(i).getName());
                fragments.add(ScoopHomeListFragment.newInstance(topics.get(i).getId()));
            }
        }
        // Pages live inside this fragment, so the child fragment manager hosts them. The tab strip
        // is attached after the adapter is set because it reads page titles from that adapter.
        viewPager.setAdapter(new Adapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void showError(String msg) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(msg);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @OnClick({R2.id.back_btn, R2.id.search_btn})
    public void onClick(View view){
        // Back closes the page only when hosted by ScoopHomeActivity; elsewhere the click does
        // nothing.
        if (view.getId()==R.id.back_btn){
            if (getActivity() instanceof ScoopHomeActivity){
                ((ScoopHomeActivity) getActivity()).closePage();
            }
        } else if (view.getId()==R.id.search_btn){
            RouterManager.navigate("/broke/search");
        }
    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Holds the fragment and title lists by reference. Both lists must have the same size, because
     * getCount uses fragments while getPageTitle indexes titles.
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
