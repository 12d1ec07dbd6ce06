/*
 * Sets out the three roles of the news list screen. The view calls a load method on the presenter,
 * the presenter calls the same method on the model, the model reports back through the presenter's
 * on methods, and the presenter calls the matching show method on the view. Status codes passed to
 * onStatus choose which show method handles a message.
 */
package com.elledor.webtv.module_news.news.newslist;

import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

/**
 * 新闻
 */
public interface NewsListContract {

    /**
     * View新闻列表View
     */
    interface NewsListView {

        //显示提示信息
        void showMessage(String text);

        //显示新闻列表数据
        void showNewsList(List<NewsBean> newsList,boolean isRefresh);

        //空页面
        void showEmpty(String msg);

        //无更多界面
        void showNoMore(String msg);

        //解析出错
        void showParseError(String msg);

        //加载错误
        void showLoadError(String msg);

        //显示广告集合
        void showAdvs(List<AdvHomeBean> homeBanner);

        /**
         * Receives a text when the ad list comes back empty or the ad request fails.
         */
        void showAdvMessage(String msg);

        /**
         * Called when the top-article request fails or its answer cannot be read as a number.
         */
        void showFailure();

        /**
         * The position is the number parsed from the server's returnMeg field.
         */
        void showTopArticle(int topPosition);

        //显示推荐用户
        void showRecommendUsers(List<FollowHomeUserBean.RecommendListBean> list);
    }

    /**
     * Presenter新闻列表获取
     */
    interface NewsListPresenter {

        //新闻列表数据请求后，将结果通知view显示
        void onStatus(int status, String msg);

        //新闻列表数据请求成功后，将结果通知view显示
        void onNewsList(List<NewsBean> newsList,boolean isRefresh);

        //请求广告，将结果通知view显示
        void onAdvs(List<AdvHomeBean> homeBannerList);

        //广告请求失败或无广告
        void onAdvMessage(String msg);

        /**
         * Passed on to the view as showFailure.
         */
        void onLoadFailed();

        void onTopArticle(int topPosition);

        //获取推荐用户数据
        void onRecommendUsers(List<FollowHomeUserBean.RecommendListBean> list);

        //请求新闻列表
        void loadNewsList(String innerCode,String ID);

        //请求广告数据
        void loadAdvs(String catalogId);

        /**
         * catalogId chooses the catalog whose top article is queried.
         */
        void loadTopArticle(String catalogId,String  method);

        //获取推荐用户数据
        void loadRecommendUsers();

    }

    /**
     * Model新闻列表获取-用于请求数据
     */
    interface NewsListModel {

        //请求新闻列表数据
        void loadNewsList(String innerCode,String ID);

        //请求广告数据
        void loadAdvs(String catalogId);

        void loadTopArticle(String catalogId,String  method);

        //获取推荐用户数据
        void loadRecommendUsers();
    }
}
