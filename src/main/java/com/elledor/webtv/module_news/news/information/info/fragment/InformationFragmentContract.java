/*
 * Defines the three roles of the information list screen. The model issues the network requests,
 * the presenter receives their outcomes and passes them on, and the view renders news pages, ads,
 * a top-article index or status messages.
 */
package com.elledor.webtv.module_news.news.information.info.fragment;

import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public interface InformationFragmentContract {
    interface InformationFragmentView{
        void showToast(String msg);
        void showEmptyMessage(String message);
        void showNoMoreMessage(String message);
        void showLoadError(String message);
        void showParseError(String message);
        /**
         * In the shown model, isChange is false for a first page (id "0" or "1") and true for any
         * later page.
         */
        void showNewsList(List<NewsBean> list, boolean isChange);
        void showAdvs(List<AdvHomeBean> adList);
        void showTopIndex(int topIndex);
        void showAdMessage(String message);
        void showTopArticleError();
    }
    interface InformationFragmentPresenter{
        /**
         * state chooses which view method shows the message; the implementing presenter handles
         * codes 0 to 5.
         */
        void showStateMessage(int state,String message);
        void loadNewsList(String tagName, String id);
        void showNewsList(List<NewsBean> list, boolean isChange);
        void loadAdvs(String catalogId);
        void showAdvs(List<AdvHomeBean> adList);
        void loadTopArticle(String catalogId);
        void showTopIndex(int topIndex);
        void showAdMessage(String message);
        void showTopArticleError();
    }
    interface InformationFragmentModel{
        void requestNewsList(String tagName,String id);
        void requestAdvs(String catalogId);
        void requestTopArticle(String catalogId);
    }
}
