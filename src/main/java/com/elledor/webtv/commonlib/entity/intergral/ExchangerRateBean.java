/*
 * Holds the two sides of a coin-to-points rate as separate ints, each read and written on its own.
 */
package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * The rate of coins to points.
 */
public class ExchangerRateBean implements Serializable {
    /**
     * Both default to 0, and nothing here keeps coin and score in step.
     */
    private int coin;
    private int score;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
