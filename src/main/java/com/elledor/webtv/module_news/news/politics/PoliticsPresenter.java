/*
 * Passes load requests from the politics view to the model and the model's results back to the
 * view, without changing them. The model is created here with this presenter, so each reply comes
 * back through the matching on...Loaded method with its section position.
 */
package com.elledor.webtv.module_news.news.politics;

import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

public class PoliticsPresenter implements PoliticsContract.PoliticsPresenter {
    private PoliticsContract.PoliticsView view;
    private PoliticsModel model;

    public PoliticsPresenter(PoliticsContract.PoliticsView view) {
        this.view = view;
        model = new PoliticsModel(this);
    }

    @Override
    public void onChildrenLoaded(List<UnionBean> data,int position) {
        view.onChildrenLoaded(data,position);
    }

    @Override
    public void loadChildren(String catalogId,int position) {
        model.loadChildren(catalogId,position);
    }

    @Override
    public void loadNews(String catalogId,int position) {
        model.loadNews(catalogId,position);
    }

    @Override
    public void onCategoriesLoaded(List<UnionBean> data) {
        view.onCategoriesLoaded(data);
    }

    @Override
    public void loadCategories(String catalogId) {
        model.loadCategories(catalogId);
    }

    @Override
    public void onNewsLoaded(List<NewsBean> data,int position) {
        view.onNewsLoaded(data,position);
    }
}
