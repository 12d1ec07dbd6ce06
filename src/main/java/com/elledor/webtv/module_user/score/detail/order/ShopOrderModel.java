/*
 * Sends the order page's address and order requests with EasyHttp and reports each outcome to the
 * ShopOrderPresenter given at construction. Each request returns its result asynchronously through
 * a SimpleCallBack. The site id comes from CommonUtils, and isLoadMore is derived from whether the
 * page string equals "1".
 */
package com.elledor.webtv.module_user.score.detail.order;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopAddressListBean;
import com.elledor.webtv.module_user.common.UserUrl;

import java.util.List;

/**
 * @class name：com.elledor.webtv.module_user.score.detail.order
 * @class 类描述：兑换商品下单的数据请求
 */
public class ShopOrderModel implements ShopOrderContract.ShopOrderModel {

	/**
	 * Receives every result; it must be set before any request completes.
	 */
	private ShopOrderPresenter presenter;

	/**
	 * 构造函数，传入解析数据结果监听器
	 *
	 * @param presenter 监听器
	 */
	public ShopOrderModel(ShopOrderPresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * 加载地址列表
	 */
	@Override
	public void loadAddressList(String phone, final String page) {
		// The phone parameter carries whatever user value the caller passes, which the order page
		// fills with the user name.
		EasyHttp.get(UserUrl.ADDRESS_LIST_URL)
				.params("siteId", "" + CommonUtils.getInstance().getSiteId())
				.params("page", page)
				.params("phone", phone)
				.execute(new SimpleCallBack<List<ShopAddressListBean>>() {
					@Override
					public void onError(ApiException e) {
						// Code 202 is handled as an empty list rather than a failure, so the view
						// shows the add-address state instead of the error mask.
						if(e.getCode() == 202){
							// page "1" gives isLoadMore false; page "2" gives true.
							presenter.showAddressList(null, !page.equals("1"));
						} else {
							presenter.showLoadError("获取失败，请稍后再试！", !page.equals("1"));
						}
					}

					@Override
					public void onSuccess(List<ShopAddressListBean> list) {
						// An empty list is passed on as null, so the view handles only one form of
						// no data.
						if (list != null && list.size() > 0) {
							presenter.showAddressList(list, !page.equals("1"));
						} else {
							presenter.showAddressList(null, !page.equals("1"));
						}
					}
				});
	}

	@Override
	public void setDefaultAddress(String addressId) {
		EasyHttp.post(UserUrl.ADDRESS_MAIN_URL)
				.params("recId", addressId)
				.execute(new SimpleCallBack<String>() {
					@Override
					public void onError(ApiException e) {
						// Only a fixed message is reported; the exception's details are not passed
						// on.
						presenter.onSetDefaultResult("设置失败，请稍后再试！");
					}

					@Override
					public void onSuccess(String response) {
						presenter.onSetDefaultResult("设置成功！");
					}
				});
	}

	@Override
	public void submitOrder(String siteUserId, String userId, String shopId, String number, String addressId) {
		EasyHttp.post(UserUrl.ORDER_PURCHASE_URL)
				.params("siteId", "" + CommonUtils.getInstance().getSiteId())
				.params("name", siteUserId)
				.params("phone", userId)
				.params("itemId", shopId)
				.params("number", number)
				.params("addrId", addressId)
				.execute(new SimpleCallBack<String>() {
					@Override
					public void onError(ApiException e) {
						presenter.showError(e.getMessage());
					}

					@Override
					public void onSuccess(String response) {
						// A successful HTTP call can still fail the order: the body is parsed as
						// ApiResult, and only code 200 counts as success; otherwise the result's
						// own message goes to showError.
						ApiResult result = new Gson().fromJson(response, ApiResult.class);
						if(result.getCode() == 200){
							presenter.onOrderSuccess("下单成功！");
						} else {
							presenter.showError(result.getMessage());
						}
					}
				});
	}

	@Override
	public void deleteAddress(final int addressId) {
		EasyHttp.post(UserUrl.ADDRESS_DELETE_URL)
				.params("recId", "" + addressId) // 地址Id
				.execute(new SimpleCallBack<String>() {
					@Override
					public void onError(ApiException e) {
						// Both outcomes pass the id back so the receiver can tell which address
						// the message concerns.
						presenter.onAddressDeleted("删除失败，请稍后再试！", addressId);
					}

					@Override
					public void onSuccess(String response) {
						presenter.onAddressDeleted("删除成功！", addressId);
					}
				});
	}
}
