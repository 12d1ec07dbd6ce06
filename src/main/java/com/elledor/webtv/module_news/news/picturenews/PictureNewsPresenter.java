/*
 * Relays calls between the picture news activity and its model. Requests such as requestData,
 * loadPictures, loadDetail and loadPage go to the model. Results and states (list, picture,
 * message, error, empty, hidden loading) go back to the activity. The model is built with this
 * presenter, so its replies return through these methods.
 */
package com.elledor.webtv.module_news.news.picturenews;

import com.elledor.webtv.commonlib.entity.news.PictureBean;

public class PictureNewsPresenter implements PictureNewsContract.PictureNewsPresenter{
    private PictureNewsActivity activity;
    private PictureNewsModel model;

    public PictureNewsPresenter(PictureNewsActivity activity) {
        this.activity = activity;
        model = new PictureNewsModel(this);
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void showError(String errorMessage) {
        activity.showError(errorMessage);
    }

    @Override
    public void dispatchResult(int hasRecommend, String sectionId) {
        if (hasRecommend == 0){
            activity.onResultTypeZero(sectionId);
        }else if (hasRecommend == 1){
            activity.onResultTypeOne(sectionId);
        }else {
            activity.onResultTypeOther(sectionId);
        }
    }

    @Override
    public void requestData(String sectionId) {
        model.requestData(sectionId);
    }

    @Override
    public void loadPictures(String id) {
        model.loadPictures(id);
    }

    @Override
    public void showList(String hasNext) {
        activity.showList(hasNext);
    }

    @Override
    public void loadDetail(String id) {
        model.loadDetail(id);
    }

    @Override
    public void loadPage(String id) {
        model.loadPage(id);
    }

    @Override
    public void showMessage(String message) {
        activity.showMessage(message);
    }

    @Override
    public void showPicture(PictureBean data) {
        activity.showPicture(data);
    }

    @Override
    public void showEmpty() {
        activity.showEmpty();
    }
}
