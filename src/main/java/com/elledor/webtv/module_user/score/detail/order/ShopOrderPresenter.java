/*
 * Sits between the order page's view and ShopOrderModel, forwarding requests from the view to the
 * model and results from the model back to the view without changing them. The constructor builds
 * its own model bound to this presenter, so each presenter has exactly one model.
 */
package com.elledor.webtv.module_user.score.detail.order;

import com.elledor.webtv.commonlib.entity.shop.ShopAddressListBean;

import java.util.List;

public class ShopOrderPresenter implements ShopOrderContract.ShopOrderPresenter {

	private ShopOrderContract.ShopOrderView view;
	private ShopOrderModel model;

	/**
	 * 构造函数，传入View
	 *
	 * @param view View实例
	 */
	public ShopOrderPresenter(ShopOrderContract.ShopOrderView view) {
		this.view = view;
		// The model keeps this presenter to report results, so the presenter must exist before any
		// request is sent.
		model = new ShopOrderModel(this);
	}

	@Override
	public void showError(String msg) {
		// Each callback is passed to the view unchanged; showing messages and closing the page are
		// left to the view.
		view.showError(msg);
	}

	@Override
	public void onAddressDeleted(String message, int id) {
		view.onAddressDeleted(message, id);
	}

	@Override
	public void onSetDefaultResult(String message) {
		view.onSetDefaultResult(message);
	}

	@Override
	public void onOrderSuccess(String message) {
		view.onOrderSuccess(message);
	}

	@Override
	public void showAddressList(List<ShopAddressListBean> list, boolean isLoadMore) {
		view.showAddressList(list, isLoadMore);
	}

	@Override
	public void showLoadError(String message, boolean isLoadMore) {
		view.showLoadError(message, isLoadMore);
	}

	@Override
	public void deleteAddress(int id) {
		// Each request goes to the model unchanged; its result arrives later through one of the
		// callbacks above.
		model.deleteAddress(id);
	}

	@Override
	public void loadAddressList(String userId, String page) {
		model.loadAddressList(userId, page);
	}

	@Override
	public void setDefaultAddress(String addressId) {
		model.setDefaultAddress(addressId);
	}

	@Override
	public void submitOrder(String siteUserId, String userId, String shopId, String number, String addressId) {
		model.submitOrder(siteUserId, userId, shopId, number, addressId);
	}
}
