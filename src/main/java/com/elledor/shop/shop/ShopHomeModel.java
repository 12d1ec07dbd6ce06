/*
 * Fetches the shop home data over HTTP. Both loads POST the current site id to a ShopUrl endpoint,
 * then report either the parsed list or a fixed failure message to the presenter given at
 * construction.
 */
package com.elledor.shop.shop;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopAdvSpaceBean;
import com.elledor.webtv.commonlib.entity.shop.ShopTypeBean;

import java.util.List;

public class ShopHomeModel implements ShopHomeContract.ShopHomeModel {

    /**
     * The presenter receives every result, and because ShopHomePresenter creates this model with
     * itself, the two objects refer to each other.
     */
    private ShopHomePresenter presenter;

    public ShopHomeModel(ShopHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadAdvSpaces() {
        // The site id is turned into a string by appending "", so a value of 12 is sent as "12".
        EasyHttp.post(ShopUrl.advertiseUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<List<ShopAdvSpaceBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The ApiException details are dropped, and the presenter gets only this
                        // fixed text.
                        presenter.onError("获取广告列表失败！");
                    }

                    @Override
                    public void onSuccess(List<ShopAdvSpaceBean> advSpaces) {
                        // The list is handed to the presenter as the callback delivers it, with no
                        // null or empty check here.
                        presenter.onAdvSpacesLoaded(advSpaces);
                    }
                });
    }

    @Override
    public void loadShopTypes() {
        EasyHttp.post(ShopUrl.shopTypeListUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<List<ShopTypeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // As with the advertisement load, only a fixed message reaches the
                        // presenter.
                        presenter.onError("获取类型列表失败！");
                    }

                    @Override
                    public void onSuccess(List<ShopTypeBean> shopTypes) {
                        presenter.onShopTypesLoaded(shopTypes);
                    }
                });
    }
}
