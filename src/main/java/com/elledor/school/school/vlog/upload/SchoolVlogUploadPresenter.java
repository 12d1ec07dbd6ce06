/*
 * Forwards the upload screen's calls from the view to SchoolVlogUploadModel and relays the model's
 * asynchronous results back to the view unchanged. It keeps no state beyond its view and model
 * references.
 */
package com.elledor.school.school.vlog.upload;

import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.school.SchoolThemeBean;

import java.util.List;

/**
 * 描述：学校版短视频上传Presenter类
 */
public class SchoolVlogUploadPresenter implements SchoolVlogUploadContract.SchoolVlogUploadPresenter {

    private SchoolVlogUploadContract.SchoolVlogUploadView view;
    private SchoolVlogUploadModel model;

    public SchoolVlogUploadPresenter(SchoolVlogUploadContract.SchoolVlogUploadView view) {
        this.view = view;
        // The model gets this presenter so that its callbacks reach the matching view methods
        // below.
        model = new SchoolVlogUploadModel(this);
    }

    @Override
    public void loadToken(boolean isPublish) {
        model.loadToken(isPublish);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void onTokenReceived(UpTokenBean token, boolean isPublish) {
        // isPublish passes through unchanged; the view decides whether to resume publishing.
        view.onTokenReceived(token, isPublish);
    }

    @Override
    public void onUploadFailed(boolean isPublish) {
        view.onUploadFailed(isPublish);
    }

    @Override
    public void loadThemes() {
        model.loadThemes();
    }

    @Override
    public void onThemesLoaded(List<SchoolThemeBean> themes) {
        // A null list from a failed request is passed on as is.
        view.onThemesLoaded(themes);
    }

    @Override
    public void publishVlog(String summary, String videoUrl,String cover, String userName, int tagId) {
        // Called after the file upload, with the remote URLs in place of the local paths.
        model.publishVlog(summary, videoUrl,cover, userName, tagId);
    }

    @Override
    public void onPublishSuccess(String msg) {
        view.onPublishSuccess(msg);
    }


}
