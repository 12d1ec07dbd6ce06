package com.elledor.module_home.home.fragment2;

import androidx.fragment.app.Fragment;

import com.elledor.webtv.commonlib.entity.config.AppConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract of the tabbed home pages: the channel menus (threeMenus) become one page each.
 */
public interface HomeContract {
    interface HomeView {
        void showTabs(ArrayList<Fragment> fragments, String[] titles);
    }

    interface HomeViewPresenter {
        void loadTabs(List<AppConfigBean.ThreeMenus> menus);
    }
}
