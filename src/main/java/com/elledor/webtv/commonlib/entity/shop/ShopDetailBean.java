/*
 * Holds one shop's page as plain fields, each with a getter and setter. Nothing is computed or
 * checked, so any field keeps its Java default (0, false or null) until it is set. The lists carry
 * the page's pictures, coupons, news posts and showcase goods, and each item is another bean of
 * this package.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;
import java.util.List;

/**
 * A shop's page. follow is whether the user follows it, gift whether it has gifts.
 */
public class ShopDetailBean implements Serializable {
    private int id;
    private String name;
    private String desc;
    private String address;
    private String phone;
    /**
     * Latitude and longitude are boxed Double values, unlike the int fields, so an unset
     * coordinate is null rather than 0.0. Unboxing a null into a double throws
     * NullPointerException, so check for null before using it as a number.
     */
    private Double latitude;
    private Double longitude;
    private int viewCount;
    /**
     * follow and gift default to false when never set, so a missing value reads as not followed
     * and as no gifts.
     */
    private boolean follow;
    private boolean gift;
    /**
     * Each list getter returns the stored reference itself, not a copy, so changes made through it
     * change this bean. An unset list is null, not empty.
     */
    private List<String> picList;
    /**
     * Serializing the bean also serializes every element of these lists, so their element types
     * must be serializable as well.
     */
    private List<ShopCouponBean> shopCouponDtoList;
    private List<ShopDetailNewsBean> shopNewsDtoList;
    private List<ShopShowcaseBean> itemList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public List<ShopCouponBean> getShopCouponDtoList() {
        return shopCouponDtoList;
    }

    public void setShopCouponDtoList(List<ShopCouponBean> shopCouponDtoList) {
        this.shopCouponDtoList = shopCouponDtoList;
    }

    public List<ShopDetailNewsBean> getShopNewsDtoList() {
        return shopNewsDtoList;
    }

    public void setShopNewsDtoList(List<ShopDetailNewsBean> shopNewsDtoList) {
        this.shopNewsDtoList = shopNewsDtoList;
    }

    public List<ShopShowcaseBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ShopShowcaseBean> itemList) {
        this.itemList = itemList;
    }
}
