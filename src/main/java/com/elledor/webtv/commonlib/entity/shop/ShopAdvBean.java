package com.elledor.webtv.commonlib.entity.shop;

import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.io.Serializable;

/**
 * One advert placed in an advert space of the shop home; a banner shows its picture and title. shopCouponId 0 means it links to a shop.
 */
public class ShopAdvBean implements Serializable, BaseBannerInfo {
    private int id;
    private int advertiseSpaceId;
    private String title;
    private String imageUrl;
    private String content;
    private String shopName;
    private int shopId;
    private int shopCouponId;

    @Override
    public Object getXBannerUrl() {
        return imageUrl;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }

    public ShopAdvBean() {
    }

    /** An advert with only a title and a picture, used to fill an empty space. */
    public ShopAdvBean(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdvertiseSpaceId() {
        return advertiseSpaceId;
    }

    public void setAdvertiseSpaceId(int advertiseSpaceId) {
        this.advertiseSpaceId = advertiseSpaceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopCouponId() {
        return shopCouponId;
    }

    public void setShopCouponId(int shopCouponId) {
        this.shopCouponId = shopCouponId;
    }
}
