/*
 * Performs the screen's four HTTP calls with EasyHttp and reports each outcome to the presenter
 * through its callback methods instead of returning values. User info is fetched by phone and site
 * id, item details and stock by item id, and the order is posted with site id, name, phone, item
 * id and quantity.
 */
package com.elledor.webtv.module_user.score.detail.order.old;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.shop.ShopUserInfoBean;
import com.elledor.webtv.module_user.common.UserUrl;

public class ShopDetailOldModel implements ShopDetailOldContract.ShopDetailOldModel {
  private ShopDetailOldPresenter presenter;

  public ShopDetailOldModel(ShopDetailOldPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void loadUserInfo(String phone) {
    EasyHttp.get(UserUrl.DECODE_USER_INFO_URL)
            .params("phone", phone)
            .params("siteId", CommonUtils.getInstance().getSiteId() + "")
            .execute(new SimpleCallBack<ShopUserInfoBean>() {
              @Override
              public void onError(ApiException e) {
                // Any failure is reported as a load error, so the view's error mask replaces the
                // page even when the item itself loaded.
                presenter.showLoadError("获取用户信息失败！");
              }

              @Override
              public void onSuccess(ShopUserInfoBean s) {
                presenter.showUserInfo(s);
              }
            });
  }

  @Override
  public void loadShoppingItem(String itemId) {
    EasyHttp.get(UserUrl.ITEM_DETAILS_URL)
            .params("itemId", itemId)
            .execute(new SimpleCallBack<ShoppingListBean>() {
              @Override
              public void onError(ApiException e) {
                // Code 202 gets a message containing 暂无, which the view shows with the
                // empty-content picture; every other failure gets the generic retry message.
                if (e.getCode() == 202) {
                  presenter.showLoadError("暂无任何内容！");
                } else {
                  presenter.showLoadError("请求失败，请重新获取！");
                }
              }

              @Override
              public void onSuccess(ShoppingListBean s) {
                presenter.showShoppingItem(s);
              }
            });
  }

  @Override
  public void submitExchange(String name,String phone, String itemId, String count) {
    EasyHttp.post(UserUrl.ORDER_PURCHASE_URL)
            .params("siteId", CommonUtils.getInstance().getSiteId() + "")
            .params("name", name)
            .params("phone", phone)
            .params("itemId", itemId)
            .params("number", count)
            .execute(new SimpleCallBack<String>() {
              @Override
              public void onError(ApiException e) {
                presenter.showOrderError(e.getMessage());
              }

              @Override
              public void onSuccess(String s) {
                // The response string is parsed again as an ApiResult. Empty data counts as a
                // failed order and shows the server message, while non-empty data is taken as the
                // order id.
                ApiResult<String> apiResult = new Gson().fromJson(s, ApiResult.class);
                if(StringUtils.isEmpty(apiResult.getData()))
                  presenter.showOrderError(apiResult.getMessage());
                else
                  presenter.showExchangeSuccess(apiResult.getData());
              }
            });
  }

  @Override
  public void loadStock(String itemId) {
    EasyHttp.get(UserUrl.ITEM_STOCK_URL)
            .params("itemId", itemId)
            .execute(new SimpleCallBack<Integer>() {
              @Override
              public void onError(ApiException e) {
                // A failed stock request reports a count of 0, which the view treats as out of
                // stock.
                presenter.checkExchange(0);
              }

              @Override
              public void onSuccess(Integer s) {
                presenter.checkExchange(s);
              }
            });
  }

}
