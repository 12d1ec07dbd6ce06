/*
 * Fetches the section list of one menu from the server and turns it into a tab strip over a pager,
 * with one InformationFragment per section. The factories, or subclasses through setMenu, set the
 * menu id, title, menu type and finish flag. keepArgs copies these into the arguments, and
 * initView reads them back from there before it sends the request. A loading mask covers the
 * screen meanwhile. An error or an empty list leaves the mask in its error state, and its reload
 * button repeats the request.
 */
package com.elledor.webtv.module_news.news.information.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.SectionBean;
import com.elledor.webtv.module_news.common.NewsUrl;
import com.elledor.webtv.module_news.news.information.info.InformationPageAdapter;
import com.elledor.webtv.module_news.news.information.info.fragment.InformationFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections of one menu as tabs, each page the section's news. The finish button is shown when the
 * page stands alone in an activity.
 */
public class ProgramFragment extends BaseFragment {

    public LoadingLayout loadMask;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    private String menuId;
    private String title;
    /**
     * Starts as "" so that the request sends an empty menu type when the factory gives none.
     */
    private String menuType = "";
    private boolean isShowFinish;

    public static ProgramFragment newInstance(String menuId, String title) {
        ProgramFragment fragment = new ProgramFragment();
        fragment.menuId = menuId;
        fragment.title = title;
        fragment.keepArgs();
        return fragment;
    }

    /**
     * category becomes the menu type, and the title stays null, so the title bar shows only when
     * isShowFinish is true.
     */
    public static ProgramFragment newInstanceShowFinish(String menuId, String category, boolean isShowFinish) {
        ProgramFragment fragment = new ProgramFragment();
        fragment.menuId = menuId;
        fragment.menuType = category;
        fragment.isShowFinish = isShowFinish;
        fragment.keepArgs();
        return fragment;
    }

    /**
     * Subclass factories call this right after construction. Because it calls setArguments through
     * keepArgs, it belongs before the fragment is added, not later.
     */
    protected void setMenu(String menuId, String menuType, String title) {
        this.menuId = menuId;
        this.menuType = menuType;
        this.title = title;
        keepArgs();
    }

    /**
     * Keeps the creation values in the arguments, so a recreated fragment gets them back.
     */
    protected void keepArgs() {
        Bundle args = new Bundle();
        args.putString("menuId", menuId);
        args.putString("title", title);
        args.putString("menuType", menuType);
        args.putBoolean("isShowFinish", isShowFinish);
        setArguments(args);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_section_tabs, container, false);
    }

    @Override
    public void initView() {
        // Arguments override the fields, so a recreated fragment, whose fields start empty, gets
        // the same menu back. The menu type falls back to "" when the key is absent.
        Bundle args = getArguments();
        if (args != null) {
            menuId = args.getString("menuId");
            title = args.getString("title");
            menuType = args.getString("menuType", "");
            isShowFinish = args.getBoolean("isShowFinish");
        }
        View root = getView();
        TextView titleTxt = root.findViewById(R.id.toolbar_title);
        titleTxt.setText(title);
        // The title is hidden only when it is empty and no back button is shown. In standalone
        // mode the title bar stays visible even if it is blank.
        titleTxt.setVisibility(StringUtils.isEmpty(title) && !isShowFinish ? View.GONE : View.VISIBLE);
        View backBtn = root.findViewById(R.id.back_btn);
        backBtn.setVisibility(isShowFinish ? View.VISIBLE : View.GONE);
        // The back button finishes the whole host activity, which is why it is visible only when
        // isShowFinish is set.
        backBtn.setOnClickListener(v -> getActivity().finish());
        loadMask = root.findViewById(R.id.load_mask);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.viewPager);
        loadMask.setStatus(LoadingLayout.Loading);
        loadSections();
    }

    @Override
    public void setListener() {
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            loadSections();
        });
    }

    private void loadSections() {
        EasyHttp.get(NewsUrl.SECTION_LIST)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("menuId", menuId == null ? "" : menuId)
                .params("menuType", menuType == null ? "" : menuType)
                .execute(new SimpleCallBack<List<SectionBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 202 is shown as "no content". Every other error is shown as a
                        // data-loading failure.
                        showError(e.getCode() == 202 ? "暂无任何内容！" : "解析出错，数据加载失败！");
                    }

                    @Override
                    public void onSuccess(List<SectionBean> sections) {
                        // A null or empty list gets the same "no content" message as code 202.
                        if (sections != null && sections.size() > 0) {
                            showSections(sections);
                        } else {
                            showError("暂无任何内容！");
                        }
                    }
                });
    }

    private void showError(String msg) {
        // Without the mask there is nothing to show the error on, so the callback does nothing.
        if (loadMask == null) {
            return;
        }
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    private void showSections(List<SectionBean> sections) {
        // The answer can arrive after the fragment has left its activity. getChildFragmentManager
        // would then throw, so the result is dropped.
        if (loadMask == null || !isAdded()) {
            return;
        }
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        List<Fragment> fragments = new ArrayList<>();
        for (SectionBean section : sections) {
            // Section ids become strings for the child pages, and the tab order follows the order
            // of the server's list.
            fragments.add(InformationFragment.newInstance(section.getSectionId() + ""));
        }
        // The child fragment manager makes the section pages belong to this fragment. setData
        // passes the same list, so tab i is titled by section i.
        InformationPageAdapter adapter = new InformationPageAdapter(getChildFragmentManager(), fragments);
        adapter.setData(sections);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }
}
