/*
 * Sits between the news list view and NewsListModel. It builds its own model, passing itself in,
 * sends each load request on to the model, and passes each model callback to the matching view
 * method. onStatus turns the model's numeric codes into the view's message methods.
 */
package com.elledor.webtv.module_news.news.newslist;

import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

/**
 * 新闻列表获取有关的Presenter
 */

public class NewsListPresenter implements NewsListContract.NewsListPresenter {

    private NewsListContract.NewsListView view;
    /**
     * Created in the constructor with this, so the model and the presenter refer to each other.
     */
    private NewsListModel model;

    public NewsListPresenter(NewsListContract.NewsListView view) {
        this.view = view;
        model = new NewsListModel(this);
    }

    @Override
    public void onNewsList(List<NewsBean> newsList,boolean isRefresh) {
        view.showNewsList(newsList,isRefresh);
    }

    @Override
    public void onAdvs(List<AdvHomeBean> homeBannerList) {
        view.showAdvs(homeBannerList);
    }

    @Override
    public void onAdvMessage(String msg) {
        view.showAdvMessage(msg);
    }

    @Override
    public void onLoadFailed() {
        view.showFailure();
    }

    @Override
    public void onTopArticle(int topPosition) {
        view.showTopArticle(topPosition);
    }

    @Override
    public void onRecommendUsers(List<FollowHomeUserBean.RecommendListBean> list) {
        view.showRecommendUsers(list);
    }

    @Override
    public void onStatus(int status, String msg) {
        // Mapping: 0 gives a message, 1 and 5 give a load error, 2 empty, 3 parse error, 4 no
        // more. Any other code is ignored. Example: a failed load of a later page sends 5 and
        // shows the same load error as 1.
        switch (status) {
            case 0:
                view.showMessage(msg);
                break;
            case 1:
                //加载错误
                view.showLoadError(msg);
                break;
            case 2:
                //加载内容为空
                view.showEmpty(msg);
                break;
            case 4:
                //没有更多内容
                view.showNoMore(msg);
                break;
            case 3:
                //解析出错
                view.showParseError(msg);
                break;
            case 5:
                view.showLoadError(msg);
            default:
                break;
        }
    }

    @Override
    public void loadNewsList(String innerCode,String id) {
        model.loadNewsList(innerCode,id);
    }

    @Override
    public void loadRecommendUsers() {
        model.loadRecommendUsers();
    }

    @Override
    public void loadAdvs(String catalogId) {
        model.loadAdvs(catalogId);
    }

    @Override
    public void loadTopArticle(String catalogId,String method) {
        // The catch covers only exceptions thrown by the call itself. Failures reported later come
        // through onLoadFailed instead.
        try {
            model.loadTopArticle(catalogId,method);
        }catch (Exception e){
            view.showFailure();
        }
    }
}
