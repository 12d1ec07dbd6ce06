/*
 * Shows the sub-sections of one union section. initView requests them with type 1 through its own
 * UnionPresenter, and showUnions builds one tab and one NewListFragment for each returned entry.
 * The LoadingLayout shows Loading at the start, Error with the message on failure, and Success
 * once the tabs are built; its reload button repeats the same request. It implements the same view
 * interface as UnionFragment, so both use UnionPresenter and UnionModel.
 */
package com.elledor.webtv.module_news.news.union.union;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.module_news.news.newslist.NewListFragment;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚合子栏目列表
 */
public class UnionItemFragment extends BaseFragment implements UnionContract.UnionView {

    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout; // 栏目名称区域
    @BindView(R2.id.viewPager)
    public ViewPager viewPager; // 新闻列表区域
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask; // 页面加载转换控件

    private String sectionId; // 栏目id
    private UnionPresenter presenter;

    public static UnionItemFragment newInstance(String sectionId) {
        UnionItemFragment fragment = new UnionItemFragment();
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        fragment.setArguments(args);
        fragment.setSectionId(sectionId);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_union_item, null);
    }

    @Override
    public void initView() {
        // 加载中
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new UnionPresenter(this);
        // newInstance sets the field directly. The arguments are read only when the field is null,
        // as after recreation through the no-arg constructor.
        if (sectionId == null && getArguments() != null) {
            sectionId = getArguments().getString("sectionId");
        }
        // Type 1 asks for the sub-sections of sectionId, unlike the type 0 used by UnionFragment.
        presenter.loadUnions(sectionId, 1);
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // The button shows a loading text while the request runs; showError and showUnions
                // both reset it.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadUnions(sectionId, 1);
            }
        });
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void showError(String msg) {
        // The error state keeps the mask on screen with the model's message, for example "暂无任何内容！"
        // when the list came back empty.
        loadMask.setReloadButtonText("重新加载~");
        // 错误
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(msg);
    }

    @Override
    public void showUnions(List<UnionBean> list) {
        // 成功
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("重新加载~");
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // There is no limit here: every returned sub-section becomes a tab, in the order received.
        for (int i = 0; i < list.size(); i++) {
            titles.add(list.get(i).getName());
            fragments.add(NewListFragment.newInstance(list.get(i).getId()));
        }
        Adapter adapter = new Adapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Same shape as UnionFragment.Adapter, but its pages are NewListFragment instances.
     */
    public static class Adapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public Adapter(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
            super(manager);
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
            return titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

}
