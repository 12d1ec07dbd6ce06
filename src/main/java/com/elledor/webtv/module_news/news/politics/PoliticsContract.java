/*
 * Defines the view, presenter and model roles for the sectioned politics screen. The presenter
 * carries both the load requests, which it passes to the model, and the on...Loaded callbacks,
 * which it passes to the view. The int position names the section index that a reply belongs to.
 */
package com.elledor.webtv.module_news.news.politics;

import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

public interface PoliticsContract {
    interface PoliticsView {
        void onChildrenLoaded(List<UnionBean> data,int position);

        void onCategoriesLoaded(List<UnionBean> data);

        void onNewsLoaded(List<NewsBean> data,int position);
    }

    interface PoliticsPresenter {

        void onChildrenLoaded(List<UnionBean> data,int position);

        void loadChildren(String catalogId,int position);

        void loadNews(String catalogId,int position);

        void onCategoriesLoaded(List<UnionBean> data);

        void loadCategories(String catalogId);

        void onNewsLoaded(List<NewsBean> data,int position);
    }

    interface PoliticsModel {

        void loadChildren(String catalogId,int position);

        void loadNews(String catalogId, int position);

        void loadCategories(String catalogId);
    }
}
