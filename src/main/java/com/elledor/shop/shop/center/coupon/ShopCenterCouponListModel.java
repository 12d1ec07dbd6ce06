/*
 * Fetches one page of the user's coupons from an endpoint chosen by type, and reports the parsed
 * list or a failure to the presenter passed to the constructor. The call returns at once, and the
 * outcome arrives later in onSuccess or onError.
 */
package com.elledor.shop.shop.center.coupon;

import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopCenterCouponBean;

import java.util.List;

public class ShopCenterCouponListModel implements ShopCenterCouponListContract.ShopCenterCouponListModel {


    private ShopCenterCouponListPresenter presenter;

    public ShopCenterCouponListModel(ShopCenterCouponListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestCoupons(int type, int page, String phone) {
        String url;
        // Types 2 and 3 have their own endpoints. Type 1 and every other value share the default,
        // so type 7 fetches the same list as type 1.
        switch (type) {
            case 1:
            default:
                url = ShopUrl.userCouponListUrl;
                break;
            case 2:
                url = ShopUrl.userUsedCouponListUrl;
                break;
            case 3:
                url = ShopUrl.userExpireCouponListUrl;
                break;
        }
        // All parameters are sent as strings. For example, page 2 is sent as "2", and phoneNum is
        // whatever the caller passes.
        EasyHttp.post(url)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("phoneNum", phone)
                .params("page", "" + page)
                .execute(new SimpleCallBack<List<ShopCenterCouponBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The exception is discarded and the same fixed message is reported
                        // whatever the cause.
                        presenter.showError("获取优惠券列表失败！");
                    }

                    @Override
                    public void onSuccess(List<ShopCenterCouponBean> centerCouponBeans) {
                        presenter.showCoupons(centerCouponBeans);
                    }
                });
    }


}
