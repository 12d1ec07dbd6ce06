/*
 * Holds the sign-in task centre data as plain fields with getters and setters, plus a nested
 * CoinLimit that holds per-activity coin numbers. No method computes or checks anything: every
 * value is stored and returned exactly as given, so the caller must parse signDays and
 * bounds-check coinList. CoinLimit is an inner class rather than a static one, so it can only be
 * created through an existing TaskCenterBean instance.
 */
package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * 任务中心信息实体
 */

public class TaskCenterBean implements Serializable {

    /** 连续签到天数 */
    private String signDays;
    /** 签到金币数组 */
    private int[] coinList;
    /** 今日是否签到 */
    private boolean signIn;
    /** 明日签到后送的金币 */
    private int tomorrow;
    /**
     * Null until setCoinLimit is called, so callers that read its counts must check for null
     * first.
     */
    private CoinLimit coinLimit;


    public CoinLimit getCoinLimit() {
        return coinLimit;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes this bean's
     * data.
     */
    public int[] getCoinList() {
        return coinList;
    }

    public String getSignDays() {
        return signDays;
    }

    /**
     * Reads 0 when never set, since int fields default to zero.
     */
    public int getTomorrow() {
        return tomorrow;
    }

    public boolean isSignIn() {
        return signIn;
    }


    public void setCoinLimit(CoinLimit coinLimit) {
        this.coinLimit = coinLimit;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show through getCoinList.
     */
    public void setCoinList(int[] coinList) {
        this.coinList = coinList;
    }

    public void setSignDays(String signDays) {
        this.signDays = signDays;
    }

    public void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }

    public void setTomorrow(int tomorrow) {
        this.tomorrow = tomorrow;
    }

    /**
     * Because it is non-static, each CoinLimit holds a hidden reference to the TaskCenterBean that
     * created it. It is built with outer.new CoinLimit(), and serialising it also writes that
     * enclosing bean.
     */
    public class CoinLimit implements Serializable{
        /**
         * Every count is a plain int with no range check, and unset ones read as 0. Nothing here
         * compares a coin count against its matching limit field.
         */
        private int post;
        private int comment;
        private int share;
        private int news;
        private int society;
        private int live;
        private int report;
        private int fushunSocietyPostCoinLimit;
        private int fushunSocietyPostCoin;
        private int fushunSocietyCoinLimit;
        private int fushunSocietyCoin;

        public int getComment() {
            return comment;
        }

        public int getFushunSocietyCoin() {
            return fushunSocietyCoin;
        }

        public int getFushunSocietyCoinLimit() {
            return fushunSocietyCoinLimit;
        }

        public int getFushunSocietyPostCoin() {
            return fushunSocietyPostCoin;
        }

        public int getFushunSocietyPostCoinLimit() {
            return fushunSocietyPostCoinLimit;
        }

        public int getLive() {
            return live;
        }

        public int getNews() {
            return news;
        }

        public int getPost() {
            return post;
        }

        public int getReport() {
            return report;
        }

        public int getShare() {
            return share;
        }

        public int getSociety() {
            return society;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public void setFushunSocietyCoin(int fushunSocietyCoin) {
            this.fushunSocietyCoin = fushunSocietyCoin;
        }

        public void setFushunSocietyCoinLimit(int fushunSocietyCoinLimit) {
            this.fushunSocietyCoinLimit = fushunSocietyCoinLimit;
        }

        public void setFushunSocietyPostCoin(int fushunSocietyPostCoin) {
            this.fushunSocietyPostCoin = fushunSocietyPostCoin;
        }

        public void setFushunSocietyPostCoinLimit(int fushunSocietyPostCoinLimit) {
            this.fushunSocietyPostCoinLimit = fushunSocietyPostCoinLimit;
        }

        public void setLive(int live) {
            this.live = live;
        }

        public void setNews(int news) {
            this.news = news;
        }

        public void setPost(int post) {
            this.post = post;
        }

        public void setReport(int report) {
            this.report = report;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public void setSociety(int society) {
            this.society = society;
        }
    }

}
