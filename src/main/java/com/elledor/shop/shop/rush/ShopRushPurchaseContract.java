/*
 * Splits the rush-purchase list into view, presenter and model roles. The presenter forwards load
 * requests to the model. The model reports results back through the presenter's showData and
 * showError, which pass them on to the view.
 */
package com.elledor.shop.shop.rush;

import com.elledor.webtv.commonlib.entity.shop.ShopRushListBean;

import java.util.List;

/**
 * @Describe 抢购列表: the whole site's gifts, or one shop's.
 */
public interface ShopRushPurchaseContract {

    interface ShopRushPurchaseView {
        void showData(List<ShopRushListBean> datas);

        void showError(String msg);
    }

    interface ShopRushPurchasePresenter {
        void loadSiteData(int pageNum);

        void loadShopData(int shopId, int pageNum);

        void showData(List<ShopRushListBean> datas);

        void showError(String msg);
    }

    interface ShopRushPurchaseModel {
        void loadSiteData(int pageNum);

        void loadShopData(int shopId, int pageNum);
    }
}
