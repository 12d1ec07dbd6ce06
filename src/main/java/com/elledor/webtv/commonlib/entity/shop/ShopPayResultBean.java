package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;

/**
 * A placed order's payment string for the Alipay SDK.
 */
public class ShopPayResultBean implements Serializable {
    private String payBody;

    public String getPayBody() {
        return payBody;
    }

    public void setPayBody(String payBody) {
        this.payBody = payBody;
    }
}
