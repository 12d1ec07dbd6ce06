/*
 * Issues the screen's two POST requests through EasyHttp and reports every outcome to the
 * presenter given in the constructor. loadAdvDetail sends the ad id and passes the parsed
 * ShopAdvDetailBean to showAdvDetail, or a fixed failure text to showError. receiveCoupon sends
 * site id, phone, coupon id and signature, and both its success and failure paths end in
 * showMessage with a text for the user.
 */
package com.elledor.shop.shop.coupon.adv;

import com.google.gson.Gson;
import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.base.BaseBean;
import com.elledor.webtv.commonlib.base.BaseStringBean;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopAdvDetailBean;

public class ShopCouponAdvModel implements ShopCouponAdvContract.ShopCouponAdvModel {
    private ShopCouponAdvPresenter presenter;

    public ShopCouponAdvModel(ShopCouponAdvPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadAdvDetail(int id) {
        EasyHttp.post(ShopUrl.advertiseDetailUrl)
                .params("id", id + "")
                .execute(new SimpleCallBack<ShopAdvDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showError("获取广告详情失败！");
                    }

                    @Override
                    public void onSuccess(ShopAdvDetailBean shopAdvDetailBean) {
                        presenter.showAdvDetail(shopAdvDetailBean);
                    }
                });
    }

    @Override
    public void receiveCoupon(String phone, int couponId, String sgin) {
        EasyHttp.post(ShopUrl.couponReceiveUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("phoneNum", phone)
                .params("couponId", couponId + "")
                .params("sign", sgin)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showMessage(e.getMsg());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The body is parsed as a BaseStringBean and only its message is used, so
                        // the user sees whatever text the server returned.
                        BaseBean bean = new Gson().fromJson(s,BaseStringBean.class);
                        presenter.showMessage(bean.getMsg());
                    }
                });
    }

}
