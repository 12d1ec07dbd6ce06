/*
 * Posts the coupon detail request and forwards its asynchronous result to the presenter that
 * created this model.
 */
package com.elledor.shop.shop.center.coupon.detail;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopCouponBean;

public class ShopCenterCouponDetailModel implements ShopCenterCouponDetailContract.ShopCenterCouponDetailModel {

    private ShopCenterCouponDetailPresenter presenter;

    public ShopCenterCouponDetailModel(ShopCenterCouponDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadDetail(String phone, int id) {
        // Every parameter is sent as a string: siteId comes from the common utils, and phone and
        // id come from the caller. The callback's type argument makes the response arrive as a
        // ShopCouponBean.
        EasyHttp.post(ShopUrl.couponDetailUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId()+"")
                .params("phoneNum", phone)
                .params("userCouponId", id+"")
                .execute(new SimpleCallBack<ShopCouponBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The ApiException's own details are dropped, so the view always receives
                        // this same fixed failure text.
                        presenter.onError("获取优惠券详情失败！");
                    }

                    @Override
                    public void onSuccess(ShopCouponBean couponDetail) {
                        presenter.onCouponLoaded(couponDetail);
                    }
                });
    }
}
