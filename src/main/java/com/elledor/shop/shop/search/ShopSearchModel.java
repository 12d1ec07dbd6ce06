/*
 * Posts a keyword search with the site id and page number to the shop search URL. A successful
 * list goes to the presenter's showList, and any API error goes to its showError as a fixed
 * failure message.
 */
package com.elledor.shop.shop.search;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopListBean;

import java.util.List;

public class ShopSearchModel implements ShopSearchContract.ShopSearchModel {
    private ShopSearchPresenter presenter;

    /**
     * Every callback from search goes to the presenter passed in here.
     */
    public ShopSearchModel(ShopSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void search(String keyword, int page) {
        EasyHttp.post(ShopUrl.shopSearchUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("keyword", keyword)
                .params("page", page + "")
                .execute(new SimpleCallBack<List<ShopListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The ApiException details are dropped, and only this fixed text is passed
                        // on.
                        presenter.showError("搜索失败！");
                    }

                    @Override
                    public void onSuccess(List<ShopListBean> shopListBeans) {
                        // The list is passed on unchanged, including when it is null.
                        presenter.showList(shopListBeans);
                    }
                });
    }
}
