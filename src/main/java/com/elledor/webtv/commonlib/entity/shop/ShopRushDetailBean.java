/*
 * Holds one rush-purchase gift together with this user's standing on it and the users who already
 * received it. The outer bean and the static ReceiveUser holder have getters and setters and no
 * logic. Gift data (price, pictures, exchange window) sits beside per-user state (receiveStatus,
 * received, pay, userGiftId), so one object answers both what the gift is and what this user has
 * done with it.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;
import java.util.List;

/**
 * A rush-purchase gift with its state for the user.
 */
public class ShopRushDetailBean implements Serializable {
    private int id;
    private String name;
    /**
     * price is a double, not a string as in the goods beans of this package, so a value like 0.1
     * is not held exactly.
     */
    private double price;
    private String note;
    private List<String> picList;
    /**
     * shopId defaults to 0 when unset, which is the same value ShopGiftDetailBean uses for a gift
     * given by an organizer.
     */
    private int shopId;
    private String organizer;
    private String address;
    private String exchangeBeginDate;
    private String exchangeEndDate;
    /**
     * countDownTime is text, so any countdown shown from it must parse it. This class does not
     * change it as time passes.
     */
    private String countDownTime;
    /**
     * restCount is a snapshot stored as given; it is not lowered here when the user receives the
     * gift.
     */
    private int restCount;
    /**
     * receiveStatus is an int code that sits next to the received and pay flags. The class does
     * not tie the three together, so they are read side by side.
     */
    private int receiveStatus;
    private boolean received;
    private boolean pay;
    private int userGiftId;
    /**
     * todayReceiveUser is a single user and may be null. receiveUserList is a separate list and is
     * not derived from it.
     */
    private ReceiveUser todayReceiveUser;
    private List<ReceiveUser> receiveUserList;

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

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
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

    public String getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(String countDownTime) {
        this.countDownTime = countDownTime;
    }

    public int getRestCount() {
        return restCount;
    }

    public void setRestCount(int restCount) {
        this.restCount = restCount;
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

    public ReceiveUser getTodayReceiveUser() {
        return todayReceiveUser;
    }

    public void setTodayReceiveUser(ReceiveUser todayReceiveUser) {
        this.todayReceiveUser = todayReceiveUser;
    }

    public List<ReceiveUser> getReceiveUserList() {
        return receiveUserList;
    }

    public void setReceiveUserList(List<ReceiveUser> receiveUserList) {
        this.receiveUserList = receiveUserList;
    }

    public static class ReceiveUser implements Serializable {
        private String nickname;
        private String logo;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
