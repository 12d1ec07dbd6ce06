/*
 * Declares the view, presenter and model roles for the order page. The presenter interface repeats
 * every view callback so the model can report results to it, and adds the four requests the model
 * carries out: delete an address, load the list, set a default and submit an order.
 */
package com.elledor.webtv.module_user.score.detail.order;

import com.elledor.webtv.commonlib.entity.shop.ShopAddressListBean;

import java.util.List;

public interface ShopOrderContract {

    interface ShopOrderView {

        void showError(String msg);

        void onAddressDeleted(String message, int id);

        void onSetDefaultResult(String message);

        void onOrderSuccess(String message);

        void showAddressList(List<ShopAddressListBean> list, boolean isLoadMore);
        
        void showLoadError(String message, boolean isLoadMore);
    }

    interface ShopOrderPresenter {

        void showError(String msg);

        void onAddressDeleted(String message, int id);

        void onSetDefaultResult(String message);

        void onOrderSuccess(String message);

        void showAddressList(List<ShopAddressListBean> list, boolean isLoadMore);

        void showLoadError(String message, boolean isLoadMore);

        void deleteAddress(int id);

        /**
         * page "1" is the first page; the model marks results for any other value as load-more.
         */
        void loadAddressList(String userId, String page);

        void setDefaultAddress(String addressId);

        void submitOrder(String siteUserId, String userId, String shopId, String number, String addressId);
    }

    interface ShopOrderModel {
        void deleteAddress(int id);

        void loadAddressList(String userId, String page);
        
        void setDefaultAddress(String addressId);

        void submitOrder(String siteUserId, String userId, String shopId, String number, String addressId);
    }

}
