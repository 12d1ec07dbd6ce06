/*
 * Declares the vlog list roles: the model and presenter take loadVideos(lastId, boost) and
 * reset(), and results return through showThemes, showVlogs and showError, whose boolean the
 * fragment treats as load-more (append) versus first page (replace).
 */
package com.elledor.school.school.vlog;

import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;

import java.util.List;

public interface SchoolVlogContract {

    interface SchoolVlogView{
        void showThemes(List<SchoolThemeBean> themeList);

        void showError(String msg, boolean success);

        void showVlogs(List<SchoolVlogBean> vlogList, boolean success);
    }

    interface SchoolVlogPresenter{

        void showThemes(List<SchoolThemeBean> themeList);

        void showError(String msg, boolean success);

        void showVlogs(List<SchoolVlogBean> vlogList, boolean success);

        void loadVideos(int lastId, int boost);

        void reset();
    }

    interface SchoolVlogModel{
        void loadVideos(int lastId, int boost);

        void reset();
    }

}
