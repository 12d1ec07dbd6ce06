/*
 * Read-only access, resolved through ARouter, to per-channel configuration: service URLs, the site
 * id and name, the cache path, the launcher icon, and the keys for sharing, analytics, push, chat
 * and advertising SDKs.
 */
package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ChannelConfigService extends IProvider {
    String getActivityUrl();

    String getADV_APPKEY();

    int getAppLauncherIcon();

    String getBaseUrl();

    String getCachePath();

    String getChatRoomUrl();

    String getCircleUrl();

    String getCivilizedUrl();

    String getComplainUrl();

    String getFollowUrl();

    String getGoldUrl();

    String getIntegralUrl();

    String getLEAN_CLOUD_APPID();

    String getLEAN_CLOUD_APPKEY();

    String getLuckDrawUrl();

    String getMicroVideoUrl();

    String getPID();

    String getPrivacy();

    String getQuestionUrl();

    String getRecNewsUrl();

    String getSHARE_QQ_APPID();

    String getSHARE_QQ_APPSECRET();

    String getSHARE_WEIXIN_APPID();

    String getSHARE_WEIXIN_APPSECRET();

    String getSITE_NAME();

    String getSceneUrl();

    String getSchoolUrl();

    String getScoreUrl();

    String getSdkListUrl();

    String getShopUrl();

    int getSiteId();

    String getSocketUrl();

    String getUMChannlId();

    String getUMENG_APP_KEY();

    String getUMENG_CHANNEL_ID();

    String getUserCenterUrl();

    String getBannerID();

    /**
     * This and setSiteName are the only setters, so the luck-draw URL and site name are the only
     * values this interface lets callers change at runtime.
     */
    void setLuckDrawUrl(String luckDrawUrl);

    /**
     * These camel-case getters sit beside the upper-case ones above, such as getLEAN_CLOUD_APPID.
     * The interface alone does not say whether each pair returns the same value.
     */
    String getLeanCloudAppid();

    String getLeanCloudAppkey();

    String getUMAppKey();

    String getOppoAppKey();

    String getOppoAppSecret();

    String getXiaoMiId();

    String getXiaoMiKey();

    void setSiteName(String siteName);

    String getSignCode();

    String getPtgSplashId();

    String getPtgAdId();

    String getPtgAdSecret();

    String getPtgDetailId();

    /**
     * Unlike the other ad ids, the home ids come as an array.
     */
    String[] getPtgHomeId();
}
