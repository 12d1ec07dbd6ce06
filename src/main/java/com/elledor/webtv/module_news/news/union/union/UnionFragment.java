/*
 * Top-level union menu: it loads the sections for sectionId with type 0 and shows a chosen subset
 * as tabs, each tab a UnionItemFragment. The chosen ids are stored in Hawk under "union:" plus
 * sectionId. The first load picks the first five sections; later loads keep only the stored ids
 * that appear in the fetched list, and every other section goes to otherBeans. The menu button
 * passes both lists and the same key to "/news/union_type", and an Event.UnionRefresh from the bus
 * reloads and rebuilds the tabs.
 */
package com.elledor.webtv.module_news.news.union.union;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.orhanobut.hawk.Hawk;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.dialog.CommonDialog;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.entity.news.UnionTypeBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聚合菜单
 */
public class UnionFragment extends BaseFragment implements UnionContract.UnionView {

    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout; // 栏目名称区域
    @BindView(R2.id.viewPager)
    public ViewPager viewPager; // 聚合栏目区域

    @BindView(R2.id.back_btn)
    public ImageButton backBtn;

    private String sectionId; // 栏目id
    /**
     * Ids of the sections shown as tabs; replaced by the stored list when one exists, then written
     * back after each load.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * selectedBeans and otherBeans split the fetched list for the menu screen; both are cleared at
     * the start of each showUnions.
     */
    private List<UnionBean> selectedBeans = new ArrayList<>();
    private List<UnionBean> otherBeans = new ArrayList<>();
    private boolean showBack;

    private UnionPresenter presenter;

    /**
     * Last fetched list; it stays null until the first successful load, which the menu button
     * checks.
     */
    private List<UnionBean> unionBeans;

    /**
     * sectionId and showBack are set as fields and kept in the arguments so they survive recreation.
     */
    public static UnionFragment newInstance(String sectionId, boolean showBack) {
        UnionFragment fragment = new UnionFragment();
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        args.putBoolean("showBack", showBack);
        fragment.setArguments(args);
        fragment.setSectionId(sectionId);
        fragment.setShowBack(showBack);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_union, null);
    }

    @Override
    public void initView() {
        BusFactory.getBus().register(this);
        presenter = new UnionPresenter(this);
        Bundle args = getArguments();
        // Arguments override the fields set by newInstance, so a fragment recreated through the
        // no-arg constructor still gets sectionId and showBack.
        if (args != null) {
            sectionId = args.getString("sectionId");
            showBack = args.getBoolean("showBack");
        }
        if (showBack) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
        }
        // Type 0 requests the top-level sections, while UnionItemFragment uses 1 for sub-sections.
        presenter.loadUnions(sectionId, 0);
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

    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        // The dialog cannot be dismissed, so the user must either retry the same load or leave.
        // "退出" closes only when the host is a UnionActivity.
        new CommonDialog.Builder(getActivity())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("重新获取", new View.OnClickListener() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onClick(View v) {
                        presenter.loadUnions(sectionId, 0);
                    }
                })
                .setNegativeButton("退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() instanceof UnionActivity) {
                            ((UnionActivity) getActivity()).closeActivity();
                        }
                    }
                })
                .show();
    }

    @Override
    public void showUnions(List<UnionBean> list) {
        dismissLoading();
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        unionBeans = list;
        otherBeans.clear();
        selectedBeans.clear();
        // The key "union:" + sectionId is also passed to the menu screen as its "tag" extra, so
        // both screens address the same stored list.
        if (Hawk.contains("union:" + sectionId)) {
            // ids and selectedIds come from two separate Hawk reads; the loop below matches
            // against ids and may append to selectedIds.
            List<String> ids = (List<String>) Hawk.get("union:" + sectionId);
            selectedIds = (List<String>) Hawk.get("union:" + sectionId);

            // An empty stored list counts as no selection. The key is deleted and the load
            // restarts, so the next call takes the first-five default branch.
            if (selectedIds == null || selectedIds.size() < 1) {
                Hawk.delete("union:" + sectionId);
                selectedIds = new ArrayList<>();
                presenter.loadUnions(sectionId, 0);
                return;
            }

            // Tabs follow the order of the fetched list, not the stored order. Stored ids that are
            // not fetched are skipped for display but stay in selectedIds. Example: stored [b, x]
            // and fetched [a, b, c] give one tab b, otherBeans [a, c], and [b, x] is written back.
            for (int i = 0; i < list.size(); i++) {
                boolean isContain = false;
                for (int j = 0; j < ids.size(); j++) {
                    if (list.get(i).getId().equals(ids.get(j))) {
                        isContain = true;
                    }
                }
                if (isContain) {
                    titles.add(list.get(i).getName());
                    // 已保存的id不再重复添加
                    if (!selectedIds.contains(list.get(i).getId())) {
                        selectedIds.add(list.get(i).getId());
                    }
                    selectedBeans.add(list.get(i));
                    fragments.add(UnionItemFragment.newInstance(list.get(i).getId()));
                } else {
                    otherBeans.add(list.get(i));
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Without a stored choice, the first five sections become tabs. A list of 8 gives
                // 5 tabs and 3 entries in otherBeans; a list shorter than 5 makes all of them
                // tabs.
                if (i < 5) {
                    titles.add(list.get(i).getName());
                    selectedIds.add(list.get(i).getId());
                    selectedBeans.add(list.get(i));
                    fragments.add(UnionItemFragment.newInstance(list.get(i).getId()));
                } else {
                    otherBeans.add(list.get(i));
                }
            }
        }
        // Written back on every load, so the first load saves the default five and later loads
        // keep the stored selection.
        Hawk.put("union:" + sectionId, selectedIds);
        // Each load builds a new adapter, which replaces every page in the pager.
        Adapter adapter = new Adapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @OnClick({R2.id.back_btn, R2.id.menu_btn})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_btn) {
            if (getActivity() instanceof UnionActivity) {
                ((UnionActivity) getActivity()).closeActivity();
            }
        } else if (i == R.id.menu_btn) {

            // The menu is blocked until a non-empty list has loaded, because the menu screen needs
            // both lists.
            if (unionBeans == null || unionBeans.size() < 1) {
                showToast("暂无获取任何栏目");
            } else {
                UnionTypeBean beans = new UnionTypeBean(selectedBeans, otherBeans);
                // "tag" carries the Hawk key so the menu screen works on the same stored
                // selection. This fragment rebuilds its tabs only when an Event.UnionRefresh
                // arrives.
                ARouter.getInstance().build("/news/union_type").withSerializable("data", beans).withString("tag", "union:" + sectionId).navigation();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops delivering refresh events once
        // the fragment is destroyed.
        BusFactory.getBus().unregister(this);
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(Event.UnionRefresh unionRefresh) {
        if (unionRefresh != null) {
            showLoading();
            presenter.loadUnions(sectionId, 0);
        }
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Positions index both lists, so fragments and titles must have the same length and order, as
     * showUnions builds them.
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
            // POSITION_NONE makes ViewPager treat every existing page as removed on
            // notifyDataSetChanged, so pages are recreated instead of kept at their old positions.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
