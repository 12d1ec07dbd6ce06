/*
 * Describes one advert space of the shop home by its string code, a default image url and its list
 * of ShopAdvBean adverts.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;
import java.util.List;

/**
 * An advert space of the shop home ("carousel", ...), its adverts and its fallback image.
 */
public class ShopAdvSpaceBean implements Serializable {
    /**
     * Held as a plain string; nothing here restricts which codes appear.
     */
    private String code;
    private String defaultImageUrl;
    /**
     * Null until set, and the getter returns the stored list itself, not a copy.
     */
    private List<ShopAdvBean> advertisePutDtoList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDefaultImageUrl() {
        return defaultImageUrl;
    }

    public void setDefaultImageUrl(String defaultImageUrl) {
        this.defaultImageUrl = defaultImageUrl;
    }

    public List<ShopAdvBean> getAdvertisePutDtoList() {
        return advertisePutDtoList;
    }

    public void setAdvertisePutDtoList(List<ShopAdvBean> advertisePutDtoList) {
        this.advertisePutDtoList = advertisePutDtoList;
    }
}
