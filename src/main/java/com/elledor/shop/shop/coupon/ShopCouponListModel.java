/*
 * Performs the two coupon requests for the presenter passed at construction and reports every
 * outcome back to it. The list call posts only the site id and page, so the list depends on the
 * site and not on the user, and its failures become one fixed message. The claim call posts the
 * site, phone, coupon id and signature. Both its success and its failure end in
 * presenter.showMessage, which the activity relies on to dismiss its loading state.
 */
package com.elledor.shop.shop.coupon;

import com.google.gson.Gson;
import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.base.BaseBean;
import com.elledor.webtv.commonlib.base.BaseStringBean;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopCouponBean;

import java.util.List;

/**
 * @desc Shop / Coupon / List
 */

public class ShopCouponListModel implements ShopCouponListContract.ShopCouponListModel {
    private ShopCouponListPresenter presenter;

    public ShopCouponListModel(ShopCouponListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void exchangeCoupon(String phoneNum, int couponId, String sign) {
        EasyHttp.post(ShopUrl.couponReceiveUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("phoneNum", phoneNum)
                .params("couponId", couponId + "")
                .params("sign", sign)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed claim shows the message carried by the exception.
                        presenter.showMessage(e.getMsg());
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The reply body arrives as a raw string and is parsed here as
                        // BaseStringBean only to read its msg, which is shown unchanged.
                        BaseBean baseBean = (new Gson()).fromJson(result, BaseStringBean.class);
                        presenter.showMessage(baseBean.getMsg());
                    }
                });
    }

    @Override
    public void requestList(int page) {
        EasyHttp.post(ShopUrl.couponListBySiteUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("page", page + "")
                .execute(new SimpleCallBack<List<ShopCouponBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Exception details are dropped. The fixed text does not contain "暂无", so
                        // on the first page the view shows the generic error image.
                        presenter.showError("获取列表失败！");
                    }

                    @Override
                    public void onSuccess(List<ShopCouponBean> result) {
                        presenter.showList(result);
                    }
                });
    }
}
