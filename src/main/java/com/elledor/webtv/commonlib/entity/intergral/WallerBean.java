/*
 * Groups two lists for the wallet screen: exchangeList holds dated coin changes as
 * ExchangeListBean and coinList holds dated coin amounts as CoinListBean. Both lists start null
 * and are stored and returned by reference, with no copying or checks. The nested classes are
 * static and Serializable, and each keeps its date as text.
 */
package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;
import java.util.List;

/**
 * The user's coin wallet: the coin changes and the coins per day for the chart.
 */
public class WallerBean implements Serializable {
    /**
     * Null until set; the getter hands back this same list object.
     */
    private List<ExchangeListBean> exchangeList;
    private List<CoinListBean> coinList;

    public List<ExchangeListBean> getExchangeList() {
        return exchangeList;
    }

    public void setExchangeList(List<ExchangeListBean> exchangeList) {
        this.exchangeList = exchangeList;
    }

    public List<CoinListBean> getCoinList() {
        return coinList;
    }

    public void setCoinList(List<CoinListBean> coinList) {
        this.coinList = coinList;
    }

    /**
     * One coin change; type tells the action that earned or spent it.
     */
    public static class ExchangeListBean implements Serializable {
        /**
         * A plain int code; this class gives its values no names.
         */
        private int type;
        private int coin;
        /**
         * date is a String, so the bean does no date parsing or formatting.
         */
        private String date;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * One chart point: a coin amount paired with its date text.
     */
    public static class CoinListBean implements Serializable {
        private int coin;
        private String date;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
