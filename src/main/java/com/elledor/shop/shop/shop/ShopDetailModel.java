/*
 * Sends the shop detail, follow, unfollow and coupon requests as POST calls through EasyHttp and
 * hands each outcome to the presenter passed to the constructor. Every request carries the site id
 * from CommonUtils, and numeric ids are sent as strings. Follow and unfollow report through
 * onFollowUpdated, marked true or false, on both error and success, so the receiver gets a message
 * either way. The coupon request reports both of its outcomes through onRequestFailed. Callbacks
 * arrive when the network call finishes, so the presenter must still be usable at that point.
 */
package com.elledor.shop.shop.shop;

import com.google.gson.Gson;
import com.elledor.shop.common.ShopUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.base.BaseStringBean;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.shop.ShopDetailBean;

public class ShopDetailModel implements ShopDetailContract.ShopDetailModel {
    /**
     * Receives every result; it is set once in the constructor and used from the asynchronous
     * callbacks.
     */
    private ShopDetailPresenter presenter;

    public ShopDetailModel(ShopDetailPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void followShop(String phone, int shopId, String sign) {
        // The sign value is sent exactly as the caller passed it.
        EasyHttp.post(ShopUrl.shopFollowUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId()+"")
                .params("phoneNum", phone)
                .params("shopId", shopId+"")
                .params("sign",sign)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The true flag marks this as the follow result; the ApiException's
                        // message is passed on unchanged.
                        presenter.onFollowUpdated(e.getMsg(),true);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The raw response is parsed with Gson into BaseStringBean only to read
                        // its message; a body that is not valid JSON makes fromJson throw inside
                        // this callback.
                        BaseStringBean baseBean = new Gson().fromJson(result, BaseStringBean.class);
                        presenter.onFollowUpdated(baseBean.getMsg(),true);
                    }
                });
    }

    /**
     * 领取优惠券接口
     * @param phone 手机号
     * @param couponId 优惠券ID
     */
    @Override
    public void receiveCoupon(String phone, int couponId,String sign) {
        EasyHttp.post(ShopUrl.couponReceiveUrl)
                .params("siteId",CommonUtils.getInstance().getSiteId()+"")
                .params("phoneNum", phone)
                .params("couponId", couponId + "")
                .params("sign",sign)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onRequestFailed(e.getMsg());
                    }

                    @Override
                    public void onSuccess(String result) {
                        BaseStringBean baseBean = new Gson().fromJson(result, BaseStringBean.class);
                        // Success is also reported through onRequestFailed, carrying the server's
                        // message, so the view shows that message in either case.
                        presenter.onRequestFailed(baseBean.getMsg());
                    }
                });
    }

    @Override
    public void loadShopDetail(int shopId, String phone) {
        // Unlike the other requests this one sends no sign, and the callback's type parameter
        // makes the response arrive as a ShopDetailBean.
        EasyHttp.post(ShopUrl.shopDetailUrl)
                .params("shopId", shopId + "")
                .params("phoneNum",phone)
                .params("siteId",CommonUtils.getInstance().getSiteId()+"")
                .execute(new SimpleCallBack<ShopDetailBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The exception is dropped and a fixed message is shown instead.
                        presenter.showLoadError("获取商铺详情失败！");
                    }

                    @Override
                    public void onSuccess(ShopDetailBean bean) {
                        presenter.renderShopDetail(bean);
                    }
                });
    }

    @Override
    public void unfollowShop(String phone, int shopId, String sign) {
        EasyHttp.post(ShopUrl.shopUnfollowUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId()+"")
                .params("phoneNum", phone)
                .params("shopId", shopId+"")
                .params("sign",sign)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // False marks the unfollow result, so the receiver can tell it apart from
                        // the follow result.
                        presenter.onFollowUpdated(e.getMsg(),false);
                    }

                    @Override
                    public void onSuccess(String result) {
                        BaseStringBean baseBean = new Gson().fromJson(result, BaseStringBean.class);
                        presenter.onFollowUpdated(baseBean.getMsg(),false);
                    }
                });
    }
}
