/*
 * Passes calls between the activity and the model and adds no logic of its own. It builds a
 * ShopAddressEditModel with itself as the callback target, forwards add and update calls to it,
 * and hands each success or error message back to the activity that constructed it.
 */
package com.elledor.webtv.module_user.score.detail.order.address.edit;

public class ShopAddressEditPresenter implements ShopAddressEditContract.ShopAddressEditPresenter{

    private ShopAddressEditActivity view;
    private ShopAddressEditModel model;

    /**
     * Holds the concrete activity rather than the view interface, and creates its model here.
     */
    public ShopAddressEditPresenter(ShopAddressEditActivity view) {
        this.view = view;
        model = new ShopAddressEditModel(this);
    }

    @Override
    public void addAddress(String isMain, String siteName, String accountId, String receiver, String phone, String address, String region) {
        model.addAddress(isMain, siteName, accountId, receiver, phone, address, region);
    }

    @Override
    public void updateAddress(String recId, String isMain, String receiver, String phone, String address, String region) {
        model.updateAddress(recId, isMain, receiver, phone, address, region);
    }

    @Override
    public void onSuccess(String msg) {
        view.onSuccess(msg);
    }

    @Override
    public void onError(String msg) {
        view.onError(msg);
    }
}
