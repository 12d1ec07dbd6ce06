/*
 * Defines the model, view and presenter roles for the flash-sale detail page. The model and
 * presenter load a gift's detail and submit a purchase. The view and presenter report a detail, a
 * ticket or an error back.
 */
package com.elledor.shop.shop.rush.detail;

import com.elledor.webtv.commonlib.entity.shop.ShopRushDetailBean;
import com.elledor.webtv.commonlib.entity.shop.ShopRushPurchaseTicketBean;

public interface ShopRushPurchaseDetailContract {
    interface ShopRushPurchaseDetailModel{
        /**
         * 描述：加载抢购详情页面
         * @param id 抢购礼品ID
         */
        void loadDetail(int id);

        /**
         * 描述：一键抢兑
         * @param id 抢购礼品ID
         * @param userName 用户名
         * @param token 签名
         */
        void purchase(int id, String userName, String token);
    }

    interface ShopRushPurchaseDetailView{
        void showError(String message);

        void showErrorCode(int errCode, String message);

        void showRushDetail(ShopRushDetailBean rushDetail);

        void showPurchaseTicket(ShopRushPurchaseTicketBean ticket);
    }

    /**
     * The presenter both issues the two requests and relays their outcomes using the view's method
     * names.
     */
    interface ShopRushPurchaseDetailPresenter{
        void showError(String message);

        void showErrorCode(int errCode, String message);

        void showRushDetail(ShopRushDetailBean rushDetail);

        void showPurchaseTicket(ShopRushPurchaseTicketBean ticket);

        void loadDetail(int id);

        void purchase(int id, String userName, String token);
    }
}
