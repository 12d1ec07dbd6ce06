/*
 * Holds one shop row of a list as plain fields with getters and setters and no logic. Unset fields
 * stay 0, false or null.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;
import java.util.List;

/**
 * One shop of a list. couponList holds short texts of its coupons.
 */
public class ShopListBean implements Serializable {
    private int id;
    private String name;
    private String imageUrl;
    private String address;
    private String phone;
    private String createTime;
    /**
     * top is a plain flag that defaults to false. This class does no ordering by it, so any
     * placement of top rows is left to the code that shows the list.
     */
    private boolean top;
    /**
     * getCouponList returns the stored list itself, or null when unset, so an empty list and a
     * missing one are different states.
     */
    private List<String> couponList;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public List<String> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<String> couponList) {
        this.couponList = couponList;
    }
}
