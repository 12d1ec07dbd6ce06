/*
 * Declares the three layers of the old shop item detail screen. The view receives display and
 * check callbacks. The presenter takes requests from the view and results from the model under the
 * same names. The model issues the network requests. Item ids and the order quantity travel as
 * strings.
 */
package com.elledor.webtv.module_user.score.detail.order.old;

import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.shop.ShopUserInfoBean;

/**
 * 契约接口
 */
public interface ShopDetailOldContract {

  /**
   * UI交互
   */
  interface ShopDetailOldView {
    void showUserInfo(ShopUserInfoBean msg);

    void showShoppingItem(ShoppingListBean msg);

    void showLoadError(String msg);

    void showExchangeSuccess(String id);

    void showOrderError(String msg);

    void checkExchange(int count);
  }

  /**
   * P层
   */
  interface ShopDetailOldPresenter {
    void loadUserInfo(String phone);

    void loadShoppingItem(String itemId);

    void showUserInfo(ShopUserInfoBean msg);

    void showShoppingItem(ShoppingListBean msg);

    void showLoadError(String msg);

    void submitExchange(String name,String phone, String itemId, String count);

    void showExchangeSuccess(String id);

    void showOrderError(String msg);

    void loadStock(String itemId);

    void checkExchange(int count);
  }

  /**
   * 数据层
   */
  interface ShopDetailOldModel {
    void loadUserInfo(String phone);

    void loadShoppingItem(String itemId);

    void submitExchange(String name,String phone, String itemId, String count);

    void loadStock(String itemId);
  }
}
