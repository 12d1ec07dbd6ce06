/*
 * Keeps three separate values, a sign-in flag, a day count and a coin count, each with a plain
 * accessor and no checks between them.
 */
package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * The user's sign-in and coin state.
 */
public class IntegralUserInfoBean implements Serializable {
    /**
     * false until set; its getter follows the boolean naming isSign, not getSign.
     */
    private boolean sign;
    private int signDays;
    private int coin;

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
