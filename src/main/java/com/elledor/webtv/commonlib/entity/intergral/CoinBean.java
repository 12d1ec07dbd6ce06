/*
 * Carries one int coin count with a plain getter and setter; an unset count reads as 0.
 */
package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * Coins earned by an action.
 */
public class CoinBean implements Serializable {
    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
