package com.elledor.webtv.module_news.news.picturenews;

import com.elledor.webtv.commonlib.entity.news.PictureBean;

/**
 * Picture news page: the picture set of one news, and the next set of the same section.
 */
public interface PictureNewsContract {

    interface PictureNewsView {
        void hideLoading();

        void showError(String errorMessage);

        void showEmpty();

        void showMessage(String message);

        void showPicture(PictureBean data);

        /** hasNext is the id of the next picture news of the section, empty when there is none. */
        void showList(String hasNext);

        // the section has other picture news
        void onResultTypeOne(String sectionId);

        // the section has no other picture news
        void onResultTypeZero(String sectionId);

        // the section could not be read
        void onResultTypeOther(String sectionId);
    }

    interface PictureNewsPresenter {
        void hideLoading();

        void showError(String errorMessage);

        /** hasRecommend: 0 none, 1 some, anything else failure. */
        void dispatchResult(int hasRecommend, String sectionId);

        void requestData(String sectionId);

        void loadPictures(String id);

        void showList(String hasNext);

        void loadDetail(String id);

        void loadPage(String id);

        void showMessage(String message);

        void showPicture(PictureBean data);

        void showEmpty();
    }

    interface PictureNewsModel {
        // whether the section has other picture news
        void requestData(String sectionId);

        // the pictures of one news
        void loadPictures(String id);

        // the detail of one news with its pictures
        void loadDetail(String id);

        // the next picture news of a section
        void loadPage(String sectionId);
    }
}
