/*
 * Defines the view, presenter and model of one live's goods list, where sceneId is the live's id
 * and each reply ends in exactly one of the three view methods.
 */
package com.elledor.webtv.module_live.teletext.detail.popview;

import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;

import java.util.List;

/**
 * Goods offered in one teletext live.
 */
public class TeleTextShopListContract {
    public interface TeleTextShopListView {
        /**
         * list holds at least one item.
         */
        void showShops(List<ShoppingListBean> list);

        void showEmpty(String message);

        void showError(String message);
    }

    public interface TeleTextShopListPresenter {
        void loadShops(String sceneId);
    }

    public interface TeleTextShopListModel {
        void loadShops(String sceneId);
    }
}
