/*
 * Groups a shop's id, name, image url, address and phone with the list of coupons held there, each
 * member behind a plain getter and setter.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;
import java.util.List;

/**
 * A shop with the coupons the user holds there.
 */
public class ShopCenterCouponBean implements Serializable {
    private int id;
    private String name;
    private String imageUrl;
    private String address;
    private String phone;
    /**
     * Null until set, and the getter hands back the stored list, so edits through it change this
     * bean. Each ShopCouponBean also carries its own shop id, name, address and phone, and nothing
     * here keeps those in step with this shop's fields.
     */
    private List<ShopCouponBean> shopCouponDtoList;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public List<ShopCouponBean> getShopCouponDtoList() {
        return shopCouponDtoList;
    }

    public void setShopCouponDtoList(List<ShopCouponBean> shopCouponDtoList) {
        this.shopCouponDtoList = shopCouponDtoList;
    }
}
