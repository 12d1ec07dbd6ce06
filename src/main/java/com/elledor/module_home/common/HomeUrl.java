/*
 * Builds the home module's endpoint URLs as static strings, each made by appending a fixed path to
 * one of two base URLs read from CommonUtils. The base values and every constant built from them
 * are computed once, when the class is first initialized. Reassigning a base field afterwards
 * therefore leaves the already-built URL constants unchanged.
 */
package com.elledor.module_home.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class HomeUrl {

    /**
     * A fixed address that does not depend on either base URL.
     */
    public static final String reportUrl = "http://report.example/";

    /**
     * Read only during class initialization; callers that need a fresh base URL must read
     * CommonUtils again rather than rely on the constants below.
     */
    public static String apiBaseUrl = CommonUtils.getInstance().getAppConfigUrl();
    public static String secondaryBaseUrl = CommonUtils.getInstance().getScoreUrl();

    public static final String unreadMessageUrl = apiBaseUrl+"message/unread";
    public static final String messageListUrl = apiBaseUrl+"message/list";
    public static final String newsSearchUrl = apiBaseUrl+"news/search";
    public static final String cityMenuGroupUrl = apiBaseUrl+"menuGroup/city";
    public static final String phoneSearchUrl = apiBaseUrl+"phone/search";
    public static final String phoneTypeListUrl = apiBaseUrl+"phone/typeList";
    public static final String phoneListByTypeUrl = apiBaseUrl+"phone/listByType";
    public static final String polNewsUrl = apiBaseUrl+"app/polNews";
    public static final String polNewsFsUrl = apiBaseUrl+"app/polNewsFS";
    public static final String newPolNewsFsUrl = apiBaseUrl+"appNew/FS/polNews";
    public static final String polLiveUrl = apiBaseUrl+"appNew/polLive";
    /**
     * The only endpoint here built on secondaryBaseUrl rather than apiBaseUrl.
     */
    public static final String appTopUrl = secondaryBaseUrl+"item/appTop";

    /**
     * 首页广告
     */
    public static final String homeAdvUrl = apiBaseUrl+"adv/getHomeAdv";

    /**
     * 首页
     */
    public static final String homeUrl = apiBaseUrl+"app/home";

    /**
     * 首页轮播新闻
     */
    public static final String topNewsUrl = apiBaseUrl+"appNew/topNews";

    /**
     * 栏目静态化
     */
    public static final String sectionTopNewsUrl = apiBaseUrl+"appNew/sectionTopNews";

    /**
     * 首页聚合
     */
    public static final String cofRecAllListUrl = apiBaseUrl+"cofRec/allList";

    /**
     * 配置
     */
    public static final String appConfigUrl = apiBaseUrl+"appConfig/getAppConfigNew";

    //解密response里面用户信息
    public static final String decodeUserInfoUrl = apiBaseUrl+"user/decodeUserInfo";



}
