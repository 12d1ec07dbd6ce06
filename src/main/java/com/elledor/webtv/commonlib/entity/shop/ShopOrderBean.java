/*
 * Holds one user order with its goods and shipping as nested objects. The outer bean and the
 * static Item and Carrier classes are plain holders with getters and setters and no logic. Item
 * and Carrier are Serializable too, so the whole order can be serialized as one graph.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;

/**
 * One order of the user. orderStatus is e.g. "DELIVERED".
 */
public class ShopOrderBean implements Serializable {
    /**
     * itemPrice is text while itemNumber is an int, so a total needs itemPrice parsed first.
     * Nothing here computes a total.
     */
    private String itemPrice;
    private int itemNumber;
    private String createTime;
    /**
     * orderStatus is a free string. This class defines no constants for it, so callers compare the
     * raw string.
     */
    private String orderStatus;
    private Item item;
    /**
     * item and carrier are null until set, so calling carrier.getCarrierName() on an order with no
     * carrier throws NullPointerException.
     */
    private Carrier carrier;

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public Carrier getCarrier() {
        return carrier;
    }

    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public static class Item implements Serializable {
        private String itemName;
        private String itemPic;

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
    }

    public static class Carrier implements Serializable {
        private String carrierName;
        private String carrierNumber;

        public String getCarrierName() {
            return carrierName;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public String getCarrierNumber() {
            return carrierNumber;
        }

        public void setCarrierNumber(String carrierNumber) {
            this.carrierNumber = carrierNumber;
        }
    }
}
