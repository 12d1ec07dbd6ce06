package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * Reply of the daily sign-in: the coins earned.
 */
public class SignBean implements Serializable {
    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
