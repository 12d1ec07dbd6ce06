/*
 * Holds one delivery address (id, receiver name and phone, region, street address and a main
 * flag), each a plain field with a getter and setter.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;

/**
 * One delivery address of the user. main marks the default address.
 */
public class ShopAddressListBean implements Serializable {
    private int id;
    private String receiver;
    private String receiverPhone;
    /**
     * region and receiverAddress are separate strings, so a full address needs both joined by the
     * caller.
     */
    private String region;
    private String receiverAddress;
    /**
     * Only a stored flag; nothing here clears main on the user's other addresses, so more than one
     * can be marked unless the caller keeps to one.
     */
    private boolean main;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }
}
