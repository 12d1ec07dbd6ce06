/*
 * Declares the roles for the tabbed section screen: the model fetches, the presenter routes either
 * a list or a numeric result code with a message, and the view shows tabs or a failure state.
 */
package com.elledor.webtv.module_news.news.information.info;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.List;

public interface InformationContract {

    interface InformationPresenter {
        void handleResult(int what, String msg);

        void showSections(List<SectionBean> sections);

        void requestSections(String id, String type);

    }

    interface InformationModel {
        void requestSections(String id, String type);

    }

    interface InformationView {
        void showLoadFailed(String msg);

        void showEmpty(String msg);

        void showError(String msg);

        void showSections(List<SectionBean> sections);
    }
}
