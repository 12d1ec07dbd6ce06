/*
 * Declares the three roles of the address edit screen. The view receives a result message, the
 * model performs an add or an update, and the presenter accepts those same calls and relays the
 * model's outcome to the view.
 */
package com.elledor.webtv.module_user.score.detail.order.address.edit;

public interface ShopAddressEditContract {
    interface ShopAddressEditView {

        void onSuccess(String msg);

        void onError(String msg);
    }

    interface ShopAddressEditModel {
        void addAddress(String isMain, String siteName, String accountId, String receiver, String phone, String address, String region);

        void updateAddress(String recId, String isMain, String receiver, String phone, String address, String region);
    }

    interface ShopAddressEditPresenter {
        void addAddress(String isMain, String siteName, String accountId, String receiver, String phone, String address, String region);

        void updateAddress(String recId, String isMain, String receiver, String phone, String address, String region);

        void onSuccess(String msg);

        void onError(String msg);
    }

}
