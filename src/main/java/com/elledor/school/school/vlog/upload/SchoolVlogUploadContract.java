/*
 * Contracts for the upload screen: the model issues network requests, the presenter forwards calls
 * between model and view, and the view shows results. The token callbacks carry isPublish back so
 * that a token fetched during publishing can resume the publish.
 */
package com.elledor.school.school.vlog.upload;

import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;

import java.util.List;

/**
 * 描述：学校版短视频上传Contract
 */
public interface SchoolVlogUploadContract {
    interface SchoolVlogUploadView {
        /**
         * isPublish repeats the value given to loadToken.
         */
        void onTokenReceived(UpTokenBean token, boolean isPublish);

        void showError(String msg);

        void onUploadFailed(boolean isPublish);

        /**
         * themes is null when the theme request failed.
         */
        void onThemesLoaded(List<SchoolThemeBean> themes);

        void onPublishSuccess(String msg);
    }

    interface SchoolVlogUploadPresenter {
        void loadToken(boolean isPublish);

        void showError(String msg);

        void onTokenReceived(UpTokenBean token, boolean isPublish);

        void onUploadFailed(boolean isPublish);

        void loadThemes();

        void onThemesLoaded(List<SchoolThemeBean> themes);

        void publishVlog(String summary, String videoUrl, String cover, String userName,int tagId);

        void onPublishSuccess(String msg);
    }

    /**
     * Every model method is asynchronous and reports through the matching presenter callback.
     */
    interface SchoolVlogUploadModel {
        void loadToken(boolean isPublish);


        void loadThemes();


        void publishVlog(String summary, String videoUrl, String cover, String userName,int tagId);
    }
}
