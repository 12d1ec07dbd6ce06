/*
 * Fetches one page of the user's gifts with a POST request and reports the result to the presenter
 * that created it. The result comes back through a SimpleCallBack rather than as a return value.
 */
package com.elledor.shop.shop.gift;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopRushListBean;

import java.util.List;

public class ShopGiftListModel implements ShopGiftListContract.ShopGiftListModel {
    private ShopGiftListPresenter presenter;

    public ShopGiftListModel(ShopGiftListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadList(String phoneNum, int page) {
        EasyHttp.post(ShopUrl.userGiftListUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("phoneNum", phoneNum)
                .params("page", page + "")
                .execute(new SimpleCallBack<List<ShopRushListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is discarded and every failure gets this fixed text;
                        // because the text lacks 暂无, the view treats it as an error, not as an
                        // empty list.
                        presenter.showError("获取礼品列表失败！");
                    }

                    @Override
                    public void onSuccess(List<ShopRushListBean> list) {
                        // The list is passed on unchanged; the presenter is what turns an empty
                        // list into null.
                        presenter.showList(list);
                    }
                });
    }
}
