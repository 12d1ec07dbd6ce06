/*
 * MVP contract for the order screen. The view shows the detail, load errors, pay errors and pay
 * info. The presenter mirrors those four callbacks and adds the two requests, which the model
 * carries out over the network. Calls go view → presenter → model, and results come back model →
 * presenter → view.
 */
package com.elledor.shop.shop.rush.detail.order;

import com.elledor.webtv.commonlib.entity.shop.ShopGiftDetailBean;
import com.elledor.webtv.commonlib.entity.shop.ShopPayResultBean;

public interface ShopOrderContract {
    interface ShopOrderView {
        void showGiftDetail(ShopGiftDetailBean giftDetail);

        void showMessage(String msg);

        void onOrderError(String msg);

        void onPayInfoReceived(ShopPayResultBean result);
    }

    interface ShopOrderPresenter {
        void showGiftDetail(ShopGiftDetailBean giftDetail);

        void showMessage(String msg);

        void onOrderError(String msg);

        void onPayInfoReceived(ShopPayResultBean result);

        void loadGiftDetail(int userGiftId);

        void requestPay(int userGiftId, String phoneNum, String sign, int payType);
    }

    interface ShopOrderModel {
        void loadGiftDetail(int userGiftId);

        void requestPay(int userGiftId, String phoneNum, String sign, int payType);
    }
}
