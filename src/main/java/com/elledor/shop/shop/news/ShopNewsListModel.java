/*
 * Requests one page of news for the current site by posting the site id and page number to
 * ShopUrl.newsListBySiteUrl through EasyHttp. The request is asynchronous: loadData returns at
 * once, and the callback later hands the parsed list to the presenter's showData, or a fixed
 * message to its showError. Both parameters are sent as strings built by concatenation with "".
 */
package com.elledor.shop.shop.news;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopDetailNewsBean;

import java.util.List;

public class ShopNewsListModel implements ShopNewsListContract.ShopNewsListModel {
    private ShopNewsListPresenter presenter;

    public ShopNewsListModel(ShopNewsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData(final int pageNum) {
        EasyHttp.post(ShopUrl.newsListBySiteUrl)    //获取动态商品列表
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("page", "" + pageNum)
                .execute(new SimpleCallBack<List<ShopDetailNewsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Every ApiException is replaced by one fixed message. It does not contain
                        // "暂无", so the view shows it as a load error rather than an empty list.
                        presenter.showError("获取列表失败！");
                    }

                    @Override
                    public void onSuccess(List<ShopDetailNewsBean> datas) {
                        // The list is passed on as received; a null value is turned into the empty
                        // state by the view's showData.
                        presenter.showData(datas);
                    }
                });
    }
}
