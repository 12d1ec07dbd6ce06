/*
 * Declares the three roles of the section screen: the view shows sections or an error, the
 * presenter relays in both directions, and the model only loads sections by menu id.
 */
package com.elledor.webtv.module_news.news.sunny;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

public interface SunnyContract {

    interface SunnyView{
        void showError(String message);
        void showSections(List<SectionBean> sections);
    }

    interface SunnyPresenter{
        void showError(String message);
        void loadSections(String menuId);
        void showSections(List<SectionBean> sections);
    }

    interface CYSunnyModel{
        void loadSections(String menuId);
    }
}
