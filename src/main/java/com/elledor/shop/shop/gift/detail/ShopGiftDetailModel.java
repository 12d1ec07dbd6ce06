/*
 * Posts a gift-detail request for one user gift and passes the outcome to the presenter that
 * created this model. The gift id, the logged-in user name as phoneNum and the site id are all
 * sent as strings. Any ApiException is replaced by a fixed failure message, so the view never
 * shows the server's own error text.
 */
package com.elledor.shop.shop.gift.detail;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopGiftDetailBean;

public class ShopGiftDetailModel implements ShopGiftDetailContract.ShopGiftDetailModel {

    private ShopGiftDetailPresenter presenter;

    public ShopGiftDetailModel(ShopGiftDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(int userGiftId) {
        // The numeric values become strings through concatenation with an empty string, for
        // example id 42 is sent as "42".
        EasyHttp.post(ShopUrl.userGiftDetailUrl)
                .params("userGiftId", userGiftId + "")
                .params("phoneNum", CommonUtils.getInstance().getUserName())
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<ShopGiftDetailBean>() {
                    @Override
                    public void onSuccess(ShopGiftDetailBean data) {
                        // The bean is forwarded unchanged; the activity reads it directly to fill
                        // its views.
                        presenter.showDetail(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.showError("获取详情失败！");
                    }
                });
    }

}
