package com.elledor.module_home.home.fragment;

import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;

import java.util.List;

/**
 * Receives results from HomeFragmentModel and turns them into view calls. It splits the home
 * payload into carousel news and menu icons. For each part, it sends a false flag when that part
 * is missing or empty. Error codes choose between a plain message, a cache-error display and an
 * empty-result message.
 */
public class HomeFragmentPresenter implements HomeFragmentContract.HomeFragmentPresenter {
    private HomeFragmentContract.HomeFragmentView view;
    private HomeFragmentModel model;

    public HomeFragmentPresenter(HomeFragmentContract.HomeFragmentView view) {
        this.view = view;
        model = new HomeFragmentModel(this);
    }

    @Override
    public void onShoppingLoaded(List<ShoppingListBean> list) {
        view.showShopping(list);
    }

    @Override
    public void onAdvLoaded(boolean isLoaded, List<AdvHomeBean> advHomeBeans) {
        // Whenever isLoaded is false, the view gets null even if a list was passed.
        if (isLoaded){
            view.showAdvs(true, advHomeBeans);
        } else {
            view.showAdvs(false, null);
        }
    }

    @Override
    public void onHomeLoaded(HomeBean homeBean) {
        // 接口可能返回空数据
        List<HomeBean.TopNews> topNews = homeBean == null ? null : homeBean.getTopNews();
        List<HomeBean.SecMenus> secMenus = homeBean == null ? null : homeBean.getSecMenus();

        // A null homeBean, a null list and an empty list all give the same result:
        // showTopNews(false, null).
        if (topNews == null || topNews.size() == 0){
            //轮播
            view.showTopNews(false, null);
        } else {
            view.showTopNews(true, topNews);
        }

        if (secMenus == null || secMenus.size() ==0){
            //菜单图标
            view.showSecMenus(false, null);
        } else {
            view.showSecMenus(true, secMenus);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        // For a failed home refresh, the cache-error display appears only when no "home" entry is
        // stored; the message is shown in both cases.
        if (errorCode == 1){
            if (Hawk.contains("home")){
            } else {
                view.showCacheError(msg);
            }
            view.showMessage(msg);
        } else if (errorCode == 2){
            view.showMessage(msg);
        } else if (errorCode == 3){
            view.showMessage(msg);
        } else if (errorCode == 4){
            view.showMessage(msg);
        } else if (errorCode == 5){
            // The fixed empty-result text replaces msg here.
            view.showEmptyMessage("无结果！");
        }
    }

    @Override
    public void loadHomeData() {
        model.loadHomeData();
    }

    @Override
    public void loadAdvs() {
        model.loadAdvs();
    }

    @Override
    public void loadShopping() {
        model.loadShopping();
    }

    @Override
    public void loadGather(int page, int flag, String newsType) {
        model.loadGather(page, flag, newsType);
    }

    @Override
    public void onGatherLoaded(List<GatherBean> list, boolean isLoadMore) {
        // If the view throws while showing the list, the exception is swallowed and both cached
        // "home" and "gather" entries are removed, so they are not shown again.
        try {
            view.showGather(list, isLoadMore);
        } catch (Exception e){
            Hawk.delete("home");
            Hawk.delete("gather");
        }
    }
}
