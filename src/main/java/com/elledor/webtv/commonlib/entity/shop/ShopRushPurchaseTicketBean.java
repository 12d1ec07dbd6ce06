package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;

/**
 * Reply of a rush purchase: the user's gift order and the gifts left.
 */
public class ShopRushPurchaseTicketBean implements Serializable {
    private int userGiftId;
    private int giftRestCount;

    public int getUserGiftId() {
        return userGiftId;
    }

    public void setUserGiftId(int userGiftId) {
        this.userGiftId = userGiftId;
    }

    public int getGiftRestCount() {
        return giftRestCount;
    }

    public void setGiftRestCount(int giftRestCount) {
        this.giftRestCount = giftRestCount;
    }
}
