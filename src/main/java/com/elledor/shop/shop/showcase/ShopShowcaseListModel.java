/*
 * Sends the showcase notice and item list requests for a shop as POST calls through EasyHttp and
 * reports each outcome to the presenter passed to the constructor. A list failure is reported as a
 * fixed error message, while a notice failure is reported as a null notice, so the screen still
 * goes on to load its list. The list result is handed on as received, and the presenter sorts out
 * empty or null results.
 */
package com.elledor.shop.shop.showcase;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseBean;
import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseNoticeBean;

import java.util.List;

public class ShopShowcaseListModel implements ShopShowcaseListContract.ShopShowcaseListModel{
    private ShopShowcaseListPresenter presenter;

    public ShopShowcaseListModel(ShopShowcaseListPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void loadList(int shopId, int page) {
        EasyHttp.post(ShopUrl.itemListByShopIdUrl)
                .params("shopId",shopId+"")
                .params("page",page+"")
                .execute(new SimpleCallBack<List<ShopShowcaseBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The exception is dropped; the view decides from its page number how to
                        // show this message.
                        presenter.showError("获取列表失败！");
                    }

                    @Override
                    public void onSuccess(List<ShopShowcaseBean> demandBoard) {
                        presenter.showShowcaseList(demandBoard);
                    }
                });
    }

    @Override
    public void loadNotice(int shopId) {
        EasyHttp.post(ShopUrl.noticeInfoUrl)
                .params("shopId", shopId+"")
                .execute(new SimpleCallBack<ShopShowcaseNoticeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A null notice means no header, not an error.
                        presenter.showNotice(null);
                    }

                    @Override
                    public void onSuccess(ShopShowcaseNoticeBean notice) {
                        presenter.showNotice(notice);
                    }
                });
    }
}
