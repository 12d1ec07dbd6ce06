package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;

/**
 * The user's points in the shop: app points and civilization points.
 */
public class ShopUserInfoBean implements Serializable {
    private int appScore;
    private int civilizedScore;

    public int getAppScore() {
        return appScore;
    }

    public void setAppScore(int appScore) {
        this.appScore = appScore;
    }

    public int getCivilizedScore() {
        return civilizedScore;
    }

    public void setCivilizedScore(int civilizedScore) {
        this.civilizedScore = civilizedScore;
    }
}
