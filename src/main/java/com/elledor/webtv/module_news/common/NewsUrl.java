package com.elledor.webtv.module_news.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * Addresses of the news module, built once from the app-config base when the class first loads.
 */
public class NewsUrl {
    public static String newsBaseUrl = CommonUtils.getInstance().getAppConfigUrl();

    //新闻列表
    public final static String NEWS_LIST = newsBaseUrl + "news/list";
    //栏目新闻列表（可传多个栏目id）
    public final static String CATALOG_NEWS_LIST = newsBaseUrl + "news/catalogList";
    //新闻详情
    public final static String NEWS_DETAIL = newsBaseUrl + "news/detail";
    //阅读上报
    public final static String NEWS_READ = newsBaseUrl + "news/read";
    //访问上报
    public final static String NEWS_VISIT = newsBaseUrl + "news/visit";
    //报表
    public final static String NEWS_REPORT = newsBaseUrl + "news/report";
    //新闻列表广告
    public final static String NEWS_ADV = newsBaseUrl + "adv/newsAdv";
    //资讯广告
    public final static String ADV_LIST = newsBaseUrl + "adv/list";
    //评论列表
    public final static String COMMENT_LIST = newsBaseUrl + "comment/list";
    //栏目（菜单下的分类）
    public final static String SECTION_LIST = newsBaseUrl + "section/list";
    //联盟列表
    public final static String UNION_LIST = newsBaseUrl + "union/list";
    //联盟分类
    public final static String GET_UNION = newsBaseUrl + "union/get";
    //小视频列表
    public final static String SMALL_VIDEO_LIST = newsBaseUrl + "smallVideo/list";
    //图集详情
    public final static String PICTURE_DETAIL = newsBaseUrl + "news/picture";
}
