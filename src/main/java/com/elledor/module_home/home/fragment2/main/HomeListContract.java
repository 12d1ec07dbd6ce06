/*
 * Declares the contract for a home list screen split into view, model and presenter roles. A
 * screen calls the HomeListViewPresenter load methods, and the presenter forwards each one to the
 * matching HomeListModel method. The model answers asynchronously through HomeListModelPresenter
 * callbacks, which the presenter turns into HomeListView show calls. Nothing here holds state; the
 * pairing of each load method with its callback is set by the implementations.
 */
package com.elledor.module_home.home.fragment2.main;

import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

public interface HomeListContract {
    interface HomeListView {
        void showHomeError(String errorText);

        void showError(String errorText);

        void showTopNews(boolean isTop, List<HomeBean.TopNews> topNews);

        void showTagGather(List<GatherBean> gathers);

        void showSecMenus(boolean isTop, List<HomeBean.SecMenus> topNews);

        /**
         * In the shown presenter, isTop is true only together with a non-empty list, and false
         * always comes with a null list.
         */
        void showAdv(boolean isTop, List<AdvHomeBean> topNews);

        void showShoppingList(List<ShoppingListBean> list);

        void showRecommendList(List<FollowHomeUserBean.RecommendListBean> list);

        void showTopics(List<UnionBean> topics);

        void showTagSetList(List<GatherBean> tagSets);

        void showTagSet(List<GatherBean> tagSets);

        void showTagGroup(List<GatherBean> groups);

        void showWinners(List<String> winners);

        /**
         * isLoadMore is true when the requested page number was greater than 1.
         */
        void showGatherPage(List<GatherBean> gathers, boolean isLoadMore);

        void showEmptyMessage(String errorText);

        void showEmpty();

        void showFollowEmpty();

        void showCircleEmpty();
    }

    interface HomeListModel {
        void loadHome();

        void loadRecommendList();

        void loadAdv();

        void loadShoppingList();

        void loadWinnerList();

        void loadTagGather();

        void getTopic();

        /**
         * The shown model sends the second argument to the server as the ID query parameter.
         */
        void loadGatherPage(int page, int flag, String tagName);

        void loadTagGroup();

        void loadTagSet();
    }

    interface HomeListViewPresenter {
        void loadHome();

        void loadRecommendList();

        void loadAdv();

        void loadShoppingList();

        void loadWinnerList();

        void loadTagGather();

        void getTopic();

        void loadGatherPage(int page, int flag, String tagName);

        void loadTagGroup();

        void loadTagSet();

        void onDestroy();
    }

    interface HomeListModelPresenter {
        /**
         * The shown model uses flag 1 for a failed home load, 2 for a failed first gather page, 3
         * for a failed later page and 5 for an empty gather result. The presenter decides what
         * each flag shows.
         */
        void onError(int flag, String errorText);

        void onHome(HomeBean homeBean);

        void onRecommendList(List<FollowHomeUserBean.RecommendListBean> list);

        void onAdv(boolean isTop, List<AdvHomeBean> advHomeBeans);

        void onShoppingList(List<ShoppingListBean> list);

        void onWinners(List<String> list);

        void onTagGather(List<GatherBean> tagGathers);

        void onTopics(List<UnionBean> tagTopics);

        void onTagSetList(List<GatherBean> tagSetLists);

        void onTagSet(List<GatherBean> tagSets);

        void onGatherPage(List<GatherBean> tagGatherPages, boolean isLoadMore);

        void onTagGroup(List<GatherBean> tagGroups);
    }
}
