package com.elledor.webtv.module_live.teletext.detail.popview.detail;

import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingUserInfoBean;

/**
 * Detail of one live-shop item and its exchange steps: user info, stock check, order.
 */
public class TeleTextShopDetailContract {
    public interface TeleTextShopDetailView {
        void showShopDetail(ShoppingListBean bean);

        void showLoadError(String message);

        void onUserInfoLoaded(ShoppingUserInfoBean userInfo);

        /**
         * stock is the item's current stock.
         */
        void exchangeGoods(int stock);

        /**
         * id is the new order's id.
         */
        void showExchangeSuccess(String id);

        void showOrderError(String error);
    }

    public interface TeleTextShopDetailPresenter {
        void loadDetail(String id);

        void loadUserInfo(String userName);

        void checkExchange(String id);

        void exchange(String nickName, String userName, String id, String num);
    }

    public interface TeleTextShopDetailModel {
        void loadDetail(String id);

        void loadUserInfo(String userName);

        void loadStock(String id);

        void exchange(String nickName, String userName, String id, String num);
    }
}
