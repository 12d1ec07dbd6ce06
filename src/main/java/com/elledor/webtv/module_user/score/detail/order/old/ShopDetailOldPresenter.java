/*
 * Sends the view's requests to a model and sends the model's results straight back to the view,
 * keeping no state and changing no values on the way. The constructor builds the model with this
 * presenter as its callback target. Each result therefore reaches the view that created the
 * presenter.
 */
package com.elledor.webtv.module_user.score.detail.order.old;

import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.shop.ShopUserInfoBean;

public class ShopDetailOldPresenter implements ShopDetailOldContract.ShopDetailOldPresenter {
  private ShopDetailOldContract.ShopDetailOldView view;
  private ShopDetailOldModel model;

  public ShopDetailOldPresenter(ShopDetailOldContract.ShopDetailOldView view) {
    this.view = view;
    model = new ShopDetailOldModel(this);
  }

  @Override
  public void loadUserInfo(String phone) {
    model.loadUserInfo(phone);
  }

  @Override
  public void loadShoppingItem(String itemId) {
    model.loadShoppingItem(itemId);
  }

  @Override
  public void showUserInfo(ShopUserInfoBean msg) {
    view.showUserInfo(msg);
  }

  @Override
  public void showShoppingItem(ShoppingListBean msg) {
    view.showShoppingItem(msg);
  }

  @Override
  public void showLoadError(String msg) {
    view.showLoadError(msg);
  }

  @Override
  public void submitExchange(String name,String phone, String itemId, String count) {
    model.submitExchange(name,phone,itemId, count);
  }

  @Override
  public void showExchangeSuccess(String id) {
    view.showExchangeSuccess(id);
  }

  @Override
  public void showOrderError(String msg) {
    view.showOrderError(msg);
  }

  @Override
  public void loadStock(String itemId) {
    model.loadStock(itemId);
  }

  @Override
  public void checkExchange(int count) {
    // Carries the stock count from the model, which is 0 when the stock request failed.
    view.checkExchange(count);
  }

}
