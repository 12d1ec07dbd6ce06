/*
 * Posts an item id to the item detail URL and reports the parsed ShopShowcaseBean, or a fixed
 * failure message, back to the presenter it was built with. The call returns at once; the result
 * arrives later through the callback.
 */
package com.elledor.shop.shop.showcase.detail;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseBean;

public class ShopShowcaseDetailModel implements ShopShowcaseDetailContract.ShopShowcaseDetailModel {
    /**
     * Holds the concrete presenter class rather than the contract interface; both results go back
     * through it.
     */
    private ShopShowcaseDetailPresenter presenter;

    public ShopShowcaseDetailModel(ShopShowcaseDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestDetail(int itemId) {
        EasyHttp.post(ShopUrl.itemDetailUrl)
                .params("itemId", itemId + "")
                .execute(new SimpleCallBack<ShopShowcaseBean>() {
                    @Override
                    public void onSuccess(ShopShowcaseBean bean) {
                        presenter.showDetail(bean);
                    }

                    @Override
                    public void onError(ApiException t) {
                        // The ApiException's own details are not passed on; the view always gets
                        // this same message.
                        presenter.showError("获取详情失败！");
                    }
                });
    }
}
