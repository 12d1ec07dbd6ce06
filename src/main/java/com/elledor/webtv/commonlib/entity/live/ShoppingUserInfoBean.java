package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;

/**
 * The user's points in the shop: app points and civilization points.
 */
public class ShoppingUserInfoBean implements Serializable {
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
