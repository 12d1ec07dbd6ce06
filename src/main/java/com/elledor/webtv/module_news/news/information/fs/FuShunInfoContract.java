/*
 * Declares view, presenter and model roles for one section list: requestSections runs from
 * presenter to model, and showSections carries the result back to the view.
 */
package com.elledor.webtv.module_news.news.information.fs;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

public interface FuShunInfoContract {
    interface FuShunInfoView {
        void showSections(List<SectionBean> sections);

    }

    interface FuShunInfoPresenter {
        void showSections(List<SectionBean> sections);

        void requestSections(String menuId);
    }

    interface FuShunInfoModel {
        void requestSections(String menuId);
    }
}
