/*
 * Declares the home fragment's model-view-presenter roles. The model has four loaders: home data,
 * ads, shopping and a paged gather list. The presenter has a matching callback for each loader,
 * plus one error callback that takes a numeric code. The view has show methods, several of which
 * take a flag that says whether any data arrived.
 */
package com.elledor.module_home.home.fragment;

import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;

import java.util.List;

public interface HomeFragmentContract {
    interface HomeFragmentModel{
        void loadHomeData();
        void loadAdvs();
        void loadShopping();
        /**
         * The model implementation sends flag as the "ID" request parameter.
         */
        void loadGather(int page,int flag,String newsType);
    }

    interface HomeFragmentPresenter{
        void onShoppingLoaded(List<ShoppingListBean> list);
        /**
         * In the shown implementation, isLoaded false always comes with a null list.
         */
        void onAdvLoaded(boolean isLoaded, List<AdvHomeBean> advHomeBeans);
        void onHomeLoaded(HomeBean initData);
        /**
         * errorCode values 1 to 5 each select a different display path in the presenter.
         */
        void onError(int errorCode, String msg);
        void loadHomeData();
        void loadAdvs();
        void loadShopping();
        void loadGather(int page, int flag, String newsType);
        /**
         * isLoadMore is true for pages after the first, so the view appends instead of replacing.
         */
        void onGatherLoaded(List<GatherBean> list, boolean isLoadMore);
    }

    interface HomeFragmentView{
        void showEmptyMessage(String msg);
        void showShopping(List<ShoppingListBean> list);
        void showTopNews(boolean isLoaded, List<HomeBean.TopNews> topNewsList);
        void showSecMenus(boolean isLoaded, List<HomeBean.SecMenus> secMenusList);
        void showAdvs(boolean isLoaded, List<AdvHomeBean> advHomeBeans);
        void showMessage(String msg);
        void showGather(List<GatherBean> list, boolean isLoadMore);
        void showCacheError(String msg);
    }
}
