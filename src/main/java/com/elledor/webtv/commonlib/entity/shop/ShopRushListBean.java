/*
 * Holds one rush-purchase gift row of a list as plain fields with getters and setters and no
 * logic. It carries the list's counts and this user's state, while ShopRushDetailBean holds the
 * fuller page.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;

/**
 * One rush-purchase gift of a list.
 */
public class ShopRushListBean implements Serializable {
    private int id;
    private String name;
    private String coverPicUrl;
    private double price;
    /**
     * quantity, receiveCount and receivePercent are each stored as given, and receivePercent is
     * not computed from the other two here. As an int, the percent holds no fraction: a share such
     * as 1 of 3 can only be stored as a whole number like 33.
     */
    private int quantity;
    private int receiveCount;
    private int receivePercent;
    private int receiveStatus;
    /**
     * received and pay default to false, and userGiftId defaults to 0, when unset.
     */
    private boolean received;
    private boolean pay;
    private int userGiftId;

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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public int getReceivePercent() {
        return receivePercent;
    }

    public void setReceivePercent(int receivePercent) {
        this.receivePercent = receivePercent;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public int getUserGiftId() {
        return userGiftId;
    }

    public void setUserGiftId(int userGiftId) {
        this.userGiftId = userGiftId;
    }
}
