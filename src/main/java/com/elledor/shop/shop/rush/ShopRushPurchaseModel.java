/*
 * Posts either the site-wide or the per-shop gift list request and hands the outcome to the
 * presenter that created this model. Both loads send the current site id, the user name from
 * CommonUtils and the page number as string parameters; the per-shop load also sends shopId. Both
 * use the same callback shape: any error becomes one fixed failure message, and a success passes
 * the list on unchanged.
 */
package com.elledor.shop.shop.rush;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopRushListBean;

import java.util.List;

/**
 * Loads one page of gifts to rush for, site-wide or for one shop. The user's phone is sent so the
 * server can mark the gifts already received or paid.
 */
public class ShopRushPurchaseModel implements ShopRushPurchaseContract.ShopRushPurchaseModel {
    /**
     * Every result goes to this presenter. It is set only in the constructor, so it must be
     * non-null before any load is started.
     */
    private ShopRushPurchasePresenter presenter;

    public ShopRushPurchaseModel(ShopRushPurchasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadSiteData(int pageNum) {
        // Numbers are joined with "" because params takes strings; for example, page 2 is sent as
        // "2".
        EasyHttp.post(ShopUrl.giftListBySiteUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("phoneNum", CommonUtils.getInstance().getUserName())
                .params("page", pageNum + "")
                .execute(callBack());
    }

    @Override
    public void loadShopData(int shopId, int pageNum) {
        EasyHttp.post(ShopUrl.giftListByShopUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("phoneNum", CommonUtils.getInstance().getUserName())
                .params("shopId", shopId + "")
                .params("page", pageNum + "")
                .execute(callBack());
    }

    /**
     * A new callback is built for each request. The ApiException detail is dropped, so the view
     * only ever sees the fixed message.
     */
    private SimpleCallBack<List<ShopRushListBean>> callBack() {
        return new SimpleCallBack<List<ShopRushListBean>>() {
            @Override
            public void onError(ApiException e) {
                presenter.showError("获取列表失败！");
            }

            @Override
            public void onSuccess(List<ShopRushListBean> datas) {
                presenter.showData(datas);
            }
        };
    }
}
