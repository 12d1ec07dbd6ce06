/*
 * Declares the three roles of the shop home screen. The view shows score info, a page of shop
 * items or a load error. The presenter starts loads and receives their results. The model makes
 * the two requests. List results and errors carry isLoadMore, so a first page can be told from an
 * appended one.
 */
package com.elledor.webtv.module_user.score;

import com.elledor.webtv.commonlib.entity.shop.ShopListBean2;
import com.elledor.webtv.commonlib.entity.shop.ShopUserInfoBean;

import java.util.List;

public interface ShopHomeContract {
  interface ShopHomeView {
    void showUserInfo(ShopUserInfoBean info);

    void showShopList(List<ShopListBean2> list,boolean isLoadMore);

    void showLoadError(String error,boolean isLoadMore);
  }

  interface ShopHomePresenter{
    void showUserInfo(ShopUserInfoBean info);

    void showShopList(List<ShopListBean2> list,boolean isLoadMore);

    void loadShopList(String page);

    void onLoadFailed(String error,boolean isLoadMore);

    void loadScore(String userName);
  }

  interface ShopHomeModel{
    void requestShopList(String page);

    void requestScore(String userName);
  }
}
