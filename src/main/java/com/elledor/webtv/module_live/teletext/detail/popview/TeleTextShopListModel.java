/*
 * Requests the goods of one live by scene id and current site, then hands the reply to the
 * presenter that built this model. The list, possibly null or empty, goes to showShops; any
 * failure goes to showError with the exception's message, with no split between network and other
 * errors.
 */
package com.elledor.webtv.module_live.teletext.detail.popview;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.module_live.common.LiveUrl;

import java.util.List;

public class TeleTextShopListModel implements TeleTextShopListContract.TeleTextShopListModel {
    private TeleTextShopListPresenter presenter;

    public TeleTextShopListModel(TeleTextShopListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadShops(String sceneId) {
        EasyHttp.get(LiveUrl.SHOP_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("sceneId", sceneId)
                .execute(new SimpleCallBack<List<ShoppingListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showError(e.getMsg());
                    }

                    @Override
                    public void onSuccess(List<ShoppingListBean> list) {
                        // No empty check here; the presenter turns a null or empty list into the
                        // empty state.
                        presenter.showShops(list);
                    }
                });
    }
}
