/*
 * Forwards the shop item page's requests to its own TeleTextShopDetailModel and passes the model's
 * results back to the view, guarding against null replies. checkExchange is the stock step: it
 * asks the model for the stock, and the count arrives in the view's exchangeGoods, which decides
 * what follows. A null item or null user info is turned into an error message instead of being
 * handed on.
 */
package com.elledor.webtv.module_live.teletext.detail.popview.detail;

import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingUserInfoBean;

public class TeleTextShopDetailPresenter implements TeleTextShopDetailContract.TeleTextShopDetailPresenter {
    private TeleTextShopDetailContract.TeleTextShopDetailView view;
    private TeleTextShopDetailModel model;

    public TeleTextShopDetailPresenter(TeleTextShopDetailContract.TeleTextShopDetailView view) {
        this.view = view;
        this.model = new TeleTextShopDetailModel(this);
    }

    @Override
    public void loadDetail(String id) {
        model.loadDetail(id);
    }

    @Override
    public void loadUserInfo(String userName) {
        model.loadUserInfo(userName);
    }

    @Override
    public void checkExchange(String id) {
        model.loadStock(id);
    }

    @Override
    public void exchange(String nickName, String userName, String id, String num) {
        model.exchange(nickName, userName, id, num);
    }

    public void showShopDetail(ShoppingListBean bean) {
        // A null item takes the same path as a failed request, so the view's showShopDetail never
        // sees null.
        if (bean == null) {
            view.showLoadError("暂无商品信息");
        } else {
            view.showShopDetail(bean);
        }
    }

    public void showLoadError(String message) {
        view.showLoadError(message);
    }

    public void onUserInfoLoaded(ShoppingUserInfoBean userInfo) {
        // Null user info is reported through showOrderError, the path the stock and exchange steps
        // also use.
        if (userInfo == null) {
            view.showOrderError("获取用户信息失败！");
        } else {
            view.onUserInfoLoaded(userInfo);
        }
    }

    public void onStockLoaded(int stock) {
        // Passes the count through unchanged; the model has already turned a missing stock into 0.
        view.exchangeGoods(stock);
    }

    public void showExchangeSuccess(String id) {
        view.showExchangeSuccess(id);
    }

    public void showOrderError(String error) {
        view.showOrderError(error);
    }
}
