/*
 * Turns the channel menus into pager pages and hands them to the view in one showTabs call. Each
 * menu's typeId picks the page: type 1 is the home feed built here, and the others come from the
 * news or live service found through ARouter paths. When a service is missing, that menu's page
 * and title are both left out, so the two lists stay aligned. The isNanBu flag switches the news
 * list and live types to their NanBu pages.
 */
package com.elledor.module_home.home.fragment2;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.module_home.home.fragment2.main.HomeListFragment;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;
import com.elledor.webtv.commonlib.service.LiveService;
import com.elledor.webtv.commonlib.service.NewsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one page per channel menu, by the menu's typeId. Type 1 is the home feed; the others
 * come from the news and live modules' services.
 */
public class HomePresenterImpl implements HomeContract.HomeViewPresenter {
    private HomeContract.HomeView view;
    /**
     * NanBu sites use their own news and live pages.
     */
    private boolean isNanBu;

    public HomePresenterImpl(HomeContract.HomeView view) {
        this.view = view;
    }

    public HomePresenterImpl(HomeContract.HomeView view, boolean isNanBu) {
        this.view = view;
        this.isNanBu = isNanBu;
    }

    @Override
    public void loadTabs(List<AppConfigBean.ThreeMenus> menus) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Both services are looked up once per call, before the loop; a null result removes every
        // menu that needs that service.
        NewsService newsService = (NewsService) ARouter.getInstance().build("/news/service").navigation();
        LiveService liveService = (LiveService) ARouter.getInstance().build("/live/service").navigation();
        // A null or empty list still yields one page, so the view always gets at least one tab
        // from this branch.
        if (menus == null || menus.isEmpty()) {
            // Without channel menus the home feed is the only page.
            fragments.add(new HomeListFragment());
            titles.add("推荐");
        } else {
            for (int i = 0; i < menus.size(); i++) {
                AppConfigBean.ThreeMenus menu = menus.get(i);
                Fragment fragment = null;
                switch (menu.getTypeId()) {
                    case 1:
                        fragment = new HomeListFragment();
                        break;
                    case 2:
                        if (newsService != null) {
                            // The index passed here is the menu's position in the list, not its
                            // page position; if an earlier menu was dropped they differ, e.g.
                            // menus [type 10 with no live service, type 2] give i = 1 for page 0.
                            fragment = isNanBu ? newsService.getNanBuNewListFragment(menu.getUrl(), i)
                                    : newsService.getNewListFragment(menu.getUrl());
                        }
                        break;
                    case 3:
                        if (newsService != null) fragment = newsService.getFushunInfoFragment(menu.getUrl());
                        break;
                    case 4:
                        if (newsService != null) fragment = newsService.getTitleNewsFragment(menu.getUrl(), menu.getMenuName());
                        break;
                    case 5:
                        if (newsService != null) fragment = newsService.getPoliticsFragment(menu.getUrl());
                        break;
                    case 6:
                        if (newsService != null) fragment = newsService.getSunnyFragment(menu.getUrl());
                        break;
                    case 7:
                        if (newsService != null) fragment = newsService.getGoodLifeFragment();
                        break;
                    case 8:
                        if (newsService != null) fragment = newsService.getProgramFragment(menu.getUrl(), menu.getMenuName());
                        break;
                    case 9:
                        if (newsService != null) fragment = newsService.getUnionFragment(menu.getUrl(), false);
                        break;
                    case 10:
                        if (liveService != null) {
                            fragment = isNanBu ? liveService.getNanBuLiveFragment() : liveService.getNewLiveListFragment();
                        }
                        break;
                    case 11:
                        if (newsService != null) fragment = newsService.getTown2ListMainFragment(menu.getMenuName());
                        break;
                    case 12:
                        if (newsService != null) fragment = newsService.getSDColumnFragment(menu.getUrl(), i);
                        break;
                    // Unknown type ids fall back to the plain news list, the same as type 2
                    // outside NanBu.
                    default:
                        if (newsService != null) fragment = newsService.getNewListFragment(menu.getUrl());
                        break;
                }
                // A title is added only with its page, e.g. menus [1 "A", 10 "B", 2 "C"] with no
                // live service give pages A and C and titles {"A", "C"}.
                if (fragment != null) {
                    fragments.add(fragment);
                    titles.add(menu.getMenuName());
                }
            }
        }
        view.showTabs(fragments, titles.toArray(new String[0]));
    }
}
