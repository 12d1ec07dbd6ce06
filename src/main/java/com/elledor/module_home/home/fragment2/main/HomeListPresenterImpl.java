/*
 * Sits between the home list view and HomeListModelImpl: load requests go straight to the model,
 * and the model's callbacks are reshaped into view calls. Most callbacks forward their data
 * unchanged. onHome splits the home bean into its top news and secondary menus, onAdv drops the
 * list when flagged false, and onError maps numeric flags to view messages. Hawk entries written
 * by the model are read here for home errors and deleted when showing a gather page throws.
 */
package com.elledor.module_home.home.fragment2.main;

import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

public class HomeListPresenterImpl implements HomeListContract.HomeListViewPresenter, HomeListContract.HomeListModelPresenter {
    private HomeListContract.HomeListView view;
    private HomeListContract.HomeListModel model;

    public HomeListPresenterImpl(HomeListContract.HomeListView view) {
        // The model keeps this presenter as its callback, so every model result returns through
        // the on methods below to the view given here.
        model = new HomeListModelImpl(this);
        this.view = view;
    }

    @Override
    public void onShoppingList(List<ShoppingListBean> list) {
        view.showShoppingList(list);
    }

    @Override
    public void onTagGather(List<GatherBean> gatherBeans) {
        view.showTagGather(gatherBeans);
    }

    @Override
    public void onAdv(boolean isTop, List<AdvHomeBean> advHomeBeans) {
        // When isTop is false, any list passed in is dropped and the view gets null.
        if (isTop) {
            view.showAdv(true, advHomeBeans);
        } else {
            view.showAdv(false, null);
        }
    }

    @Override
    public void onHome(HomeBean homeBean) {
        // Each part is shown with true only when it is non-empty. A null or empty part is shown as
        // false with null, independently of the other part.
        List<HomeBean.TopNews> topNews = homeBean.getTopNews();
        List<HomeBean.SecMenus> secMenus = homeBean.getSecMenus();
        if (topNews != null && topNews.size() != 0) {
            view.showTopNews(true, topNews);
        } else {
            view.showTopNews(false, null);
        }
        if (secMenus != null && secMenus.size() != 0) {
            view.showSecMenus(true, secMenus);
        } else {
            view.showSecMenus(false, null);
        }
    }

    @Override
    public void onRecommendList(List<FollowHomeUserBean.RecommendListBean> list) {
        view.showRecommendList(list);
    }


    @Override
    public void onTopics(List<UnionBean> tagGatherBeans) {
        view.showTopics(tagGatherBeans);
    }

    @Override
    public void onWinners(List<String> list) {
        view.showWinners(list);
    }

    @Override
    public void onTagGroup(List<GatherBean> gatherBeans) {
        view.showTagGroup(gatherBeans);
    }

    @Override
    public void onError(int flag, String errorText) {
        // Flags come from the model: 1 is a home failure, 2 and 3 are gather page failures, and 5
        // is an empty gather page. Flags 2 to 4 all show the error text, and any other value shows
        // nothing.
        if (flag == 1) {
            // The home error is shown only when no home data has been cached, and showError runs
            // in both cases.
            if (!Hawk.contains("home")) {
                view.showHomeError(errorText);
            }
            view.showError(errorText);
        } else if (flag == 2) {
            view.showError(errorText);
        } else if (flag == 3) {
            view.showError(errorText);
        } else if (flag == 4) {
            view.showError(errorText);
        } else if (flag == 5) {
            // The model's text is ignored here in favour of a fixed message.
            view.showEmptyMessage("无结果！");
        }
    }

    @Override
    public void loadHome() {
        model.loadHome();
    }

    @Override
    public void loadRecommendList() {
        model.loadRecommendList();
    }

    @Override
    public void loadAdv() {
        model.loadAdv();
    }

    @Override
    public void loadShoppingList() {
        model.loadShoppingList();
    }

    @Override
    public void loadWinnerList() {
        model.loadWinnerList();
    }

    @Override
    public void loadTagGather() {
        model.loadTagGather();
    }

    @Override
    public void getTopic() {
        model.getTopic();
    }

    @Override
    public void loadGatherPage(int page, int id, String tagName) {
        // The id travels in the position the model declares as flag.
        model.loadGatherPage(page, id, tagName);
    }

    @Override
    public void loadTagGroup() {
        model.loadTagGroup();
    }

    @Override
    public void loadTagSet() {
        model.loadTagSet();
    }

    @Override
    public void onTagSetList(List<GatherBean> tagSetLists) {
        view.showTagSetList(tagSetLists);
    }

    @Override
    public void onTagSet(List<GatherBean> tagSets) {
        view.showTagSet(tagSets);
    }

    @Override
    public void onGatherPage(List<GatherBean> tagGatherPages, boolean isLoadMore) {
        // If the view throws while showing the page, the exception is swallowed and the cached
        // home and gather entries are removed instead of the exception reaching the caller.
        try {
            view.showGatherPage(tagGatherPages, isLoadMore);
        } catch (Exception e) {
            Hawk.delete("home");
            Hawk.delete("gather");
        }
    }

    @Override
    public void onDestroy() {

    }
}
