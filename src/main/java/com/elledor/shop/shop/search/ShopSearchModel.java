package com.elledor.shop.shop.search;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopListBean;

import java.util.List;

/**
 * Sends the search request and hands either the list or a fixed failure message to the presenter.
 */
public class ShopSearchModel implements ShopSearchContract.ShopSearchModel {
    private ShopSearchPresenter presenter;

    public ShopSearchModel(ShopSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void b(String keyword, int page) {
        // siteId and page are sent as strings.
        EasyHttp.J(ShopUrl.shopSearchUrl)
                .E("siteId", CommonUtils.getInstance().getSiteId() + "")
                .E("keyword", keyword)
                .E("page", page + "")
                .o0(new SimpleCallBack<List<ShopListBean>>() {
                    @Override
                    public void d(ApiException e) {
                        // Every failure becomes the same message. It lacks "暂无", so the view shows
                        // the error picture, not the empty one.
                        presenter.a("搜索失败！");
                    }

                    @Override
                    public void f(List<ShopListBean> shopListBeans) {
                        presenter.d(shopListBeans);
                    }
                });
    }
}
