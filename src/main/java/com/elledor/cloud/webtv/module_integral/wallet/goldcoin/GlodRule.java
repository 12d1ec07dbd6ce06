/*
 * Turns the integer type code of a coin record into the title and description texts shown in each
 * row of GlodFragment's list. Codes 1 to 14 and 16 to 19 name ways of earning coins, and 100 names
 * exchanging coins for cash; 15 has no constant. Any code without a case gets a generic text from
 * each lookup.
 */
package com.elledor.cloud.webtv.module_integral.wallet.goldcoin;

public class GlodRule {
    /**
     * 签到
     */
    public static final int SIGN_IN = 1;
    /**
     * 阅读新闻
     */
    public static final int READ_NEWS = 2;
    /**
     * 观看直播
     */
    public static final int WATCH_LIVE = 3;
    /**
     * 评论
     */
    public static final int COMMENT = 4;
    /**
     * 分享新闻
     */
    public static final int SHARE_NEWS = 5;
    /**
     * 圈子发帖
     */
    public static final int CIRCLE_POST = 6;
    /**
     * 圈子评论
     */
    public static final int CIRCLE_COMMENT = 7;
    /**
     * 报料问答
     */
    public static final int QUESTION_REPORT = 8;
    /**
     * 逛优惠券
     */
    public static final int DISCOUNT_COUPON = 9;
    /**
     * 投票
     */
    public static final int VOTE = 10;
    /**
     * 九宫格抽奖
     */
    public static final int LUCKY_DRAW = 11;
    /**
     * 有奖爆料
     */
    public static final int HOT_REPORT_REWARD = 12;
    /**
     * 成为志愿者
     */
    public static final int VOLUNTEER = 13;
    /**
     * 答题
     */
    public static final int ANSWER = 14;
    /**
     * 发布通讯稿
     */
    public static final int PUBLISH_CONTRIBUTION = 16;
    /**
     * 评论通讯稿
     */
    public static final int COMMENT_CONTRIBUTION = 17;
    /**
     * 通讯稿点击量达标
     */
    public static final int CONTRIBUTION_CLICK_REWARD = 18;
    /**
     * 通讯稿分享达标
     */
    public static final int CONTRIBUTION_SHARE_REWARD = 19;

    /**
     * The only code outside 1 to 19; both lookups give it the texts for exchanging 融币 into cash.
     */
    public static final int EXCHANGE_CASH = 100;

    /**
     * Every case returns, so nothing falls through between cases. Any unlisted code, such as 15,
     * gets the default "收益": getTypeTitle(3) returns "看直播收益", while getTypeTitle(15) returns "收益".
     */
    public static String getTypeTitle(int type) {
        switch (type) {
            case SIGN_IN:
                return "签到收益";
            case READ_NEWS:
                return "阅读新闻";
            case WATCH_LIVE:
                return "看直播收益";
            case COMMENT:
                return "评论收益";
            case SHARE_NEWS:
                return "分享收益";
            case CIRCLE_POST:
                return "圈子收益";
            case CIRCLE_COMMENT:
                return "圈子评论收益";
            case QUESTION_REPORT:
                return "报料问答收益";
            case DISCOUNT_COUPON:
                return "逛优惠券收益";
            case VOTE:
                return "投票收益";
            case LUCKY_DRAW:
                return "九宫格抽奖收益";
            case HOT_REPORT_REWARD:
                return "有奖爆料收益";
            case VOLUNTEER:
                return "成为志愿者收益";
            case ANSWER:
                return "答题收益";
            case PUBLISH_CONTRIBUTION:
                return "发布通讯稿收益";
            case COMMENT_CONTRIBUTION:
                return "评论通讯稿收益";
            case CONTRIBUTION_CLICK_REWARD:
                return "点击量奖励收益";
            case CONTRIBUTION_SHARE_REWARD:
                return "分享量奖励收益";
            case EXCHANGE_CASH:
                return "融币兑换零钱";
            default:
                return "收益";
        }
    }

    /**
     * Lists the same 19 constants as getTypeTitle, so a new code needs a case in both switches to
     * get matching texts.
     */
    public static String getTypeDescription(int type) {
        switch (type) {
            case SIGN_IN:
                return "每日签到获取融币";
            case READ_NEWS:
                return "看新闻获取融币";
            case WATCH_LIVE:
                return "看直播获取融币";
            case COMMENT:
                return "发评论获取融币";
            case SHARE_NEWS:
                return "分享新闻获取融币";
            case CIRCLE_POST:
                return "圈子发帖获取融币";
            case CIRCLE_COMMENT:
                return "圈子评论获取融币";
            case QUESTION_REPORT:
                return "发布问答内容获取融币";
            case DISCOUNT_COUPON:
                return "逛优惠券获取融币";
            case VOTE:
                return "投票获取融币";
            case LUCKY_DRAW:
                return "九宫格抽奖获取融币";
            case HOT_REPORT_REWARD:
                return "发布有奖爆料获取融币";
            case VOLUNTEER:
                return "成为志愿者获取融币";
            case ANSWER:
                return "答题获取融币";
            case PUBLISH_CONTRIBUTION:
                return "全民发布中发布通讯稿";
            case COMMENT_CONTRIBUTION:
                return "全民发布中评论通讯稿";
            case CONTRIBUTION_CLICK_REWARD:
                return "通讯稿点击量达奖励值";
            case CONTRIBUTION_SHARE_REWARD:
                return "通讯稿分享达奖励值";
            case EXCHANGE_CASH:
                return "主动发起融币兑换零钱";
        }
        // The switch has no default, so any unmatched code leaves it and reaches this generic
        // description.
        return "获取融币";
    }
}
