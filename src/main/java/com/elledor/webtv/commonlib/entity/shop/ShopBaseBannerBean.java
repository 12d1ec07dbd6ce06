/*
 * Wraps one image url so that a banner of the BaseBannerInfo type can show it.
 */
package com.elledor.webtv.commonlib.entity.shop;

import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.io.Serializable;

/**
 * One picture of a banner. The banner shows imageUrl and no caption.
 */
public class ShopBaseBannerBean implements Serializable, BaseBannerInfo {
    private String imageUrl;

    public ShopBaseBannerBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public Object getXBannerUrl() {
        return imageUrl;
    }

    @Override
    public String getXBannerTitle() {
        // Returns null on every call, whatever imageUrl holds, so the banner must accept a null
        // title.
        return null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Changes the url that getXBannerUrl returns, since both read the same field.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
