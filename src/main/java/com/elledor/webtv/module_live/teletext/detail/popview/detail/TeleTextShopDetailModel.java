/*
 * Performs the four requests of the live-shop item page, handing each result to the presenter that
 * built this model: item detail, user info, current stock and the exchange order. A detail failure
 * goes to showLoadError, while failures of the other three go to showOrderError, so loading errors
 * and order errors reach different view methods. Replies are normalized on the way: a null stock
 * becomes 0, and a null or JSON-null order id becomes an empty string. The four calls are
 * independent; any order of user info, stock check and exchange is up to the callers.
 */
package com.elledor.webtv.module_live.teletext.detail.popview.detail;

import com.google.gson.JsonElement;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingUserInfoBean;
import com.elledor.webtv.module_live.common.LiveUrl;

public class TeleTextShopDetailModel implements TeleTextShopDetailContract.TeleTextShopDetailModel {
    private TeleTextShopDetailPresenter presenter;

    public TeleTextShopDetailModel(TeleTextShopDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(String id) {
        EasyHttp.get(LiveUrl.SHOP_DETAIL)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("id", id)
                .execute(new SimpleCallBack<ShoppingListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showLoadError(e.getMsg());
                    }

                    @Override
                    public void onSuccess(ShoppingListBean bean) {
                        presenter.showShopDetail(bean);
                    }
                });
    }

    @Override
    public void loadUserInfo(String userName) {
        EasyHttp.get(LiveUrl.SHOP_USER_INFO)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("username", userName)
                .execute(new SimpleCallBack<ShoppingUserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Reported as an order error, not a load error, so it reaches the view the
                        // same way as stock and exchange failures.
                        presenter.showOrderError(e.getMsg());
                    }

                    @Override
                    public void onSuccess(ShoppingUserInfoBean bean) {
                        presenter.onUserInfoLoaded(bean);
                    }
                });
    }

    /**
     * The answer's data is the item's current stock.
     */
    @Override
    public void loadStock(String id) {
        // Unlike the other three requests, this one sends only the item id, with no siteId.
        EasyHttp.get(LiveUrl.SHOP_STOCK)
                .params("id", id)
                .execute(new SimpleCallBack<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showOrderError(e.getMsg());
                    }

                    @Override
                    public void onSuccess(Integer stock) {
                        // A null stock reaches the presenter as 0, e.g. a reply with no data gives
                        // onStockLoaded(0).
                        presenter.onStockLoaded(stock == null ? 0 : stock);
                    }
                });
    }

    /**
     * The answer's data is the new order's id; a refused order (e.g. "库存不足！") comes back as
     * an error with the server's message.
     */
    @Override
    public void exchange(String nickName, String userName, String id, String num) {
        EasyHttp.post(LiveUrl.SHOP_EXCHANGE)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("nickName", nickName)
                .params("username", userName)
                .params("itemId", id)
                .params("num", num)
                .execute(new SimpleCallBack<JsonElement>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showOrderError(e.getMsg());
                    }

                    @Override
                    public void onSuccess(JsonElement orderId) {
                        // The reply is parsed as a JsonElement, and getAsString turns a numeric or
                        // string id into text, e.g. 123 becomes "123"; null or JSON null becomes
                        // "".
                        presenter.showExchangeSuccess(orderId == null || orderId.isJsonNull() ? "" : orderId.getAsString());
                    }
                });
    }
}
