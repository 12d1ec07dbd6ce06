/*
 * Fetches one page of shop items and the user's score record over HTTP for the shop home screen.
 * It hands each result back to the ShopHomePresenter that created it. Both requests send the site
 * id from CommonUtils and complete asynchronously. The callbacks are the only route back to the
 * presenter, which then calls the view.
 */
package com.elledor.webtv.module_user.score;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopListBean2;
import com.elledor.webtv.commonlib.entity.shop.ShopUserInfoBean;
import com.elledor.webtv.module_user.common.UserUrl;

import java.util.List;

public class ShopHomeModel implements ShopHomeContract.ShopHomeModel {

    /**
     * Owning presenter; every request outcome, success or failure, is reported to it.
     */
    private ShopHomePresenter presenter;

    public ShopHomeModel(ShopHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestShopList(final String page) {
        // Every outcome carries a flag that is true for any page except "1". For example, page "1"
        // gives false and page "3" gives true, so the view can tell a first load from a later
        // page.
        EasyHttp.get(UserUrl.ITEM_LIST_URL)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("page", page)
                .execute(new SimpleCallBack<List<ShopListBean2>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 gets the same no-content text as an empty or null list on
                        // success. Every other error code gets a retry prompt.
                        if (e.getCode() == 202) {
                            presenter.onLoadFailed("暂无任何内容！", !page.equals("1"));
                        }else {
                            presenter.onLoadFailed("请求失败，请重新获取！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<ShopListBean2> shopList) {
                        if (shopList != null && shopList.size() > 0) {
                            presenter.showShopList(shopList, !page.equals("1"));
                        }else {
                            presenter.onLoadFailed("暂无任何内容！", !page.equals("1"));
                        }
                    }
                });
    }

    @Override
    public void requestScore(String phone) {
        EasyHttp.get(UserUrl.ORDER_SCORE_INFO_URL)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("phone", phone)
                .execute(new SimpleCallBack<ShopUserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any failure is reported as a null record rather than a message, so the
                        // view must accept a missing score record.
                        presenter.showUserInfo(null);
                    }

                    @Override
                    public void onSuccess(ShopUserInfoBean bean) {
                        presenter.showUserInfo(bean);
                    }
                });
    }
}
