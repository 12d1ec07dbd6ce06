/*
 * Holds one shop news post as plain fields with getters and setters and no logic. shopId and
 * shopName repeat the shop on each post.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;
import java.util.List;

/**
 * A news post of a shop.
 */
public class ShopDetailNewsBean implements Serializable {
    private int shopId;
    private String shopName;
    /**
     * createTime is kept as text. Nothing here parses it or checks its format, so it acts only as
     * a string unless a caller parses it.
     */
    private String createTime;
    private String detail;
    /**
     * picList and imageUrlList are two separate lists. Neither is filled from the other, and
     * either may be null if never set.
     */
    private List<String> picList;
    private List<String> imageUrlList;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }
}
