/*
 * Describes one shop item in plain fields with unchecked getters and setters. Price, times and
 * descriptions stay as text, while price type, stock and status are int codes. The nested static
 * Shop adds a single address string and is Serializable, so it does not block serialization of the
 * item.
 */
package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;

/**
 * One goods item of the points shop. priceType tells which points pay for it
 * (0 none, 1 app points, 2 civilization points); price is a number held as text.
 */
public class ShoppingListBean implements Serializable {
    private int id;
    private String itemName;
    private String itemPic;
    private String itemDesc;
    private String otherDesc;
    /**
     * Text, so comparing it with an int point balance such as appScore needs a parse step first.
     */
    private String price;
    /**
     * An unset priceType reads as 0, the none case.
     */
    private int priceType;
    /**
     * stock is kept apart from status; this class does not make them agree, so a stock of 0 can
     * sit beside status 0.
     */
    private int stock;
    /** 0 on sale, 3 sold out ... */
    private int status;
    /**
     * Both times are raw text; no format is checked here.
     */
    private String createTime;
    private String exchangeDeadline;
    /**
     * Null when never set, so getShop().getAddress() needs a null check on the Shop first.
     */
    private Shop shop;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExchangeDeadline() {
        return exchangeDeadline;
    }

    public void setExchangeDeadline(String exchangeDeadline) {
        this.exchangeDeadline = exchangeDeadline;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public static class Shop implements Serializable {
        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
