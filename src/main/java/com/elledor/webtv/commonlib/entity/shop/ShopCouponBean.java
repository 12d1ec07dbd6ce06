/*
 * Describes one coupon: its ids, type, amounts, validity times and dates, detail text, qr code
 * string, expire and used flags, and the shop's id, name, image, address, phone and coordinates.
 * Every member is a plain getter or setter with no checks, so the type rule in the class comment
 * is kept only by the code that reads these fields.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;

/**
 * A coupon. type 0 takes "reduction" off from "threshold" on; type 1 gives "discount" (tenths,
 * 0 = none) from "threshold" on.
 */
public class ShopCouponBean implements Serializable {
    private int id;
    /**
     * A separate value from id; both are ints that default to 0.
     */
    private int userCouponId;
    /**
     * Only 0 and 1 are described, and nothing here rejects other values.
     */
    private int type;
    /**
     * A double, so values such as 8.5 can be held, while reduction and threshold are whole ints.
     */
    private double discount;
    /**
     * Used with type 0; for example, threshold 100 and reduction 20 mean a spend of at least 100
     * is cut by 20.
     */
    private int reduction;
    private int threshold;
    /**
     * The begin and end times and dates are four separate strings; nothing here parses or combines
     * them.
     */
    private String beginTime;
    private String endTime;
    private String beginDate;
    private String endDate;
    private String detail;
    /**
     * Held as a string; nothing here builds an image from it.
     */
    private String qrcode;
    /**
     * expire and used are independent flags, and both are false by default.
     */
    private boolean expire;
    private boolean used;
    /**
     * The shop fields are stored on each coupon and are not tied to any ShopCenterCouponBean that
     * holds it.
     */
    private int shopId;
    private String shopName;
    private String shopImageUrl;
    private String address;
    private String phone;
    /**
     * A boxed Double, so latitude and longitude stay null when never set, unlike the primitive
     * fields that default to 0; unboxing a null one into a double throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getReduction() {
        return reduction;
    }

    public void setReduction(int reduction) {
        this.reduction = reduction;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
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

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    public void setShopImageUrl(String shopImageUrl) {
        this.shopImageUrl = shopImageUrl;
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
}
