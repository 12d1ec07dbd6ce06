/*
 * Collects the short-video module's endpoint addresses: general work lists, a recorder's own
 * lists, and per-work actions such as like, share count and comments. Each one is the base with
 * its path appended directly and no separator added, so the base has to end in a slash; a base
 * ending "/api/" gives "/api/work/detail".
 */
package com.elledor.webtv.module_microvideo.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * Addresses of the short-video module, built once from the channel's micro-video base when the
 * class first loads.
 */
public class VideoUrl {
    /**
     * Public and not final, yet the addresses below copy its value when the class initialises, so
     * assigning it later changes none of them.
     */
    public static String microVideoBaseUrl = CommonUtils.getInstance().getMicroVideoUrl();

    //活动作品列表
    public final static String SHORT_VIDEO_ACT_LIST = microVideoBaseUrl + "shortVideo/actList";
    //投票作品列表
    public final static String SHORT_VIDEO_VOTE_LIST = microVideoBaseUrl + "shortVideo/voteList";
    //话题作品列表
    public final static String SHORT_VIDEO_TOPIC_LIST = microVideoBaseUrl + "shortVideo/topicList";
    //推荐作品列表
    public final static String SHORT_VIDEO_RECOMMEND_LIST = microVideoBaseUrl + "shortVideo/recommendList";
    //录制者的活动作品
    public final static String RECORDER_ACT_LIST = microVideoBaseUrl + "recorder/actList";
    //录制者的投票作品
    public final static String RECORDER_VOTE_LIST = microVideoBaseUrl + "recorder/voteList";
    //录制者的话题作品
    public final static String RECORDER_TOPIC_LIST = microVideoBaseUrl + "recorder/topicList";
    //录制者的推荐作品
    public final static String RECORDER_RECOMMEND_LIST = microVideoBaseUrl + "recorder/recommendList";
    //作品详情
    public final static String WORK_DETAIL = microVideoBaseUrl + "work/detail";
    //作品点赞
    public final static String WORK_LIKE = microVideoBaseUrl + "work/like";
    //作品分享数
    public final static String WORK_SHARE_COUNT = microVideoBaseUrl + "work/shareCount";
    //作品评论列表
    public final static String WORK_COMMENT_LIST = microVideoBaseUrl + "work/commentList";
    //发表评论
    public final static String WORK_COMMENT_ADD = microVideoBaseUrl + "work/commentAdd";
}
