/*
 * Shows the unions of the countryside area as tabs of a pager, with a NewListFragment for each
 * union's id as its page. initView restores the title, hides the back button and requests the list
 * for the area id held by CommonUtils. showUnions then builds one tab title and one page fragment
 * per entry, in the same order, and binds the pager to the tab strip. On an error the loading mask
 * shows its error view, and the retry button repeats the request.
 */
package com.elledor.webtv.module_news.news.union.town2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.module_news.news.newslist.NewListFragment;
import com.elledor.webtv.module_news.news.union.union.UnionContract;
import com.elledor.webtv.module_news.news.union.union.UnionItemFragment;
import com.elledor.webtv.module_news.news.union.union.UnionPresenter;
import com.flyco.tablayout.SlidingTabLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab with the towns of the countryside area as tabs, each page the town's news.
 */
public class Town2ListMainFragment extends BaseFragment implements UnionContract.UnionView {

    public LoadingLayout loadMask;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    private UnionPresenter presenter;
    private String title;

    /**
     * The title is kept both in the field and in the arguments. initView prefers the arguments, so
     * a recreated fragment shows the same title.
     */
    public static Town2ListMainFragment newInstance(String title) {
        Town2ListMainFragment fragment = new Town2ListMainFragment();
        fragment.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_section_tabs, container, false);
    }

    @Override
    public void initView() {
        View root = getView();
        // Without arguments, the title set by newInstance stays in use.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
        ((TextView) root.findViewById(R.id.toolbar_title)).setText(title);
        root.findViewById(R.id.back_btn).setVisibility(View.GONE);
        loadMask = root.findViewById(R.id.load_mask);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.viewPager);
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new UnionPresenter(this);
        presenter.loadUnions(CommonUtils.getInstance().getCountrysideId(), 0);
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.loadUnions(CommonUtils.getInstance().getCountrysideId(), 0);
        });
    }

    @Override
    public void showError(String msg) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showUnions(List<UnionBean> list) {
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are filled in one loop, so index i of each list refers to the same
        // union when both go to the pager adapter together.
        for (UnionBean union : list) {
            titles.add(union.getName());
            fragments.add(NewListFragment.newInstance(union.getId()));
        }
        // The child fragment manager scopes the pages to this fragment. A later successful load,
        // such as one after a retry, installs a new adapter and rebinds the tab strip instead of
        // updating the old adapter.
        viewPager.setAdapter(new UnionItemFragment.Adapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
    }
}
