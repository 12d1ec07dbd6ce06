/*
 * Holds the live module's request addresses: three base addresses read from CommonUtils, and
 * constants formed by appending a path to one of them. The constants cover TV and radio lists,
 * teletext scenes and scene shop items.
 */
package com.elledor.webtv.module_live.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * Addresses of the live module. The bases are read once, when the class is first loaded.
 */
public class LiveUrl {
    /**
     * Static initializers run in textual order, so these bases are set before the constants below
     * are built from them. Assigning a new base later does not change any constant; LIVE_LIST, for
     * example, keeps the baseUrl read at class load.
     */
    public static String baseUrl = CommonUtils.getInstance().getAppConfigUrl();
    public static String sceneUrl = CommonUtils.getInstance().getSceneUrl();
    public static String shopUrl = CommonUtils.getInstance().getShopUrl();

    /**
     * 电视/广播直播列表
     */
    public static final String LIVE_LIST = baseUrl + "live/list";
    /**
     * 混合直播列表
     */
    public static final String MIX_LIST = baseUrl + "live/mixList";
    /**
     * 电视/广播节目详情
     */
    public static final String PROGRAM_DETAIL = baseUrl + "live/detail";

    /**
     * 图文直播列表
     */
    public static final String TELETEXT_LIST = sceneUrl + "list";
    /**
     * 图文直播详情
     */
    public static final String TELETEXT_DETAIL = sceneUrl + "detail";
    /**
     * 直播密码校验
     */
    public static final String CHECK_SCENE_PSW = sceneUrl + "checkPsw";
    public static final String FS_TELETEXT_BANNER = sceneUrl + "fsBanner";
    public static final String FS_TELETEXT_LIST = sceneUrl + "fsList";

    /**
     * 直播商品
     */
    public static final String SHOP_LIST = shopUrl + "item/sceneItems";
    public static final String SHOP_DETAIL = shopUrl + "item/detail";
    public static final String SHOP_USER_INFO = shopUrl + "user/info";
    public static final String SHOP_STOCK = shopUrl + "item/stock";
    public static final String SHOP_EXCHANGE = shopUrl + "order/exchange";
}
