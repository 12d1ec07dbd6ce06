/*
 * Holds one gift order as plain fields with getters and setters and no logic: what the gift is,
 * who gives it, the window and code for exchanging it, and the order's state and times. Unset
 * fields keep Java defaults, so a shopId of 0 also results when the field is simply never set.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;

/**
 * A gift order: the gift, where to get it, its code and the order.
 */
public class ShopGiftDetailBean implements Serializable {
    private String name;
    private String coverPicUrl;
    /**
     * price is a double, so amounts such as 0.1 are held in binary floating point and not exactly.
     */
    private double price;
    private String note;
    /** 0 = given by an organizer, not a shop */
    private int shopId;
    /**
     * shopName and organizer are separate fields. Setting one does not clear the other, so both
     * may be present.
     */
    private String shopName;
    private String organizer;
    private String address;
    /**
     * The exchange window and the order times are plain strings. This class does not parse them or
     * check that begin comes before end.
     */
    private String exchangeBeginDate;
    private String exchangeEndDate;
    /**
     * qrcode is stored as given; this class neither builds nor checks it.
     */
    private String qrcode;
    /**
     * expire and use are independent flags, both false until set, so an unset order reads as
     * neither expired nor used.
     */
    private boolean expire;
    private boolean use;
    private String orderNumber;
    private String createTime;
    private String payExpireTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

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

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExchangeBeginDate() {
        return exchangeBeginDate;
    }

    public void setExchangeBeginDate(String exchangeBeginDate) {
        this.exchangeBeginDate = exchangeBeginDate;
    }

    public String getExchangeEndDate() {
        return exchangeEndDate;
    }

    public void setExchangeEndDate(String exchangeEndDate) {
        this.exchangeEndDate = exchangeEndDate;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public boolean isUse() {
        return use;
    }

    public void setUse(boolean use) {
        this.use = use;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayExpireTime() {
        return payExpireTime;
    }

    public void setPayExpireTime(String payExpireTime) {
        this.payExpireTime = payExpireTime;
    }
}
