/*
 * Answers the app's configuration queries from one ChannelSettings object loaded in init, so init
 * has to run before any getter. Most getters look their key up on every call; the luck-draw
 * address and the site name are copied into fields at init and from then on change only through
 * their setters. Some keys are served under two method names, such as the LeanCloud and Umeng
 * ones. Two getters turn text into other values: the launcher icon into a resource id and the home
 * ids into an array.
 */
package com.elledor.webtv.app;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.commonlib.service.ChannelConfigService;

import java.io.File;

/**
 * The channel configuration (ARouter /app/config), read from the settings file shipped with the
 * app (ChannelSettings). Only the luck-draw address and the site name change at run time.
 */
@Route(path = "/app/config")
public class ChannelConfigServiceImpl implements ChannelConfigService {
    /**
     * Null until init, so any getter that reads it fails before then.
     */
    private ChannelSettings settings;
    /**
     * The application context is kept, not the one passed in, so this object does not hold on to
     * an activity.
     */
    private Context context;
    private String luckDrawUrl;
    private String siteName;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
        settings = ChannelSettings.load(this.context);
        // Read once here; the setters can replace them later, but only in this object, not in the
        // settings file.
        luckDrawUrl = settings.get("luckDrawUrl");
        siteName = settings.get("siteName");
    }

    @Override
    public String getActivityUrl() {
        return settings.get("activityUrl");
    }

    @Override
    public String getADV_APPKEY() {
        return settings.get("advAppKey");
    }

    /** The settings name a resource, e.g. "mipmap/ic_launcher"; 0 when it is not found. */
    @Override
    public int getAppLauncherIcon() {
        String name = settings.get("appLauncherIcon");
        // For "mipmap/ic_launcher" the type is "mipmap" and the name "ic_launcher"; a value with
        // no slash, including a missing key, gives 0.
        int slash = name.indexOf('/');
        if (slash < 0) {
            return 0;
        }
        // getIdentifier itself returns 0 when no resource of that type and name exists in the
        // app's package.
        return context.getResources().getIdentifier(name.substring(slash + 1), name.substring(0, slash), context.getPackageName());
    }

    @Override
    public String getBaseUrl() {
        return settings.get("baseUrl");
    }

    /** A folder under the app's files folder, named by the settings. */
    @Override
    public String getCachePath() {
        return new File(context.getFilesDir(), settings.get("cachePath")).getPath();
    }

    @Override
    public String getChatRoomUrl() {
        return settings.get("chatRoomUrl");
    }

    @Override
    public String getCircleUrl() {
        return settings.get("circleUrl");
    }

    @Override
    public String getCivilizedUrl() {
        return settings.get("civilizedUrl");
    }

    @Override
    public String getComplainUrl() {
        return settings.get("complainUrl");
    }

    @Override
    public String getFollowUrl() {
        return settings.get("followUrl");
    }

    @Override
    public String getGoldUrl() {
        return settings.get("goldUrl");
    }

    @Override
    public String getIntegralUrl() {
        return settings.get("integralUrl");
    }

    @Override
    public String getLEAN_CLOUD_APPID() {
        return settings.get("leanCloudAppId");
    }

    @Override
    public String getLEAN_CLOUD_APPKEY() {
        return settings.get("leanCloudAppKey");
    }

    @Override
    public String getLuckDrawUrl() {
        // The value read at init, or whatever setLuckDrawUrl stored last.
        return luckDrawUrl;
    }

    @Override
    public String getMicroVideoUrl() {
        return settings.get("microVideoUrl");
    }

    @Override
    public String getPID() {
        return settings.get("pid");
    }

    /** Address of the privacy policy page. */
    @Override
    public String getPrivacy() {
        return settings.get("privacyUrl");
    }

    @Override
    public String getQuestionUrl() {
        return settings.get("questionUrl");
    }

    @Override
    public String getRecNewsUrl() {
        return settings.get("recNewsUrl");
    }

    @Override
    public String getSHARE_QQ_APPID() {
        return settings.get("shareQqAppId");
    }

    @Override
    public String getSHARE_QQ_APPSECRET() {
        return settings.get("shareQqAppSecret");
    }

    @Override
    public String getSHARE_WEIXIN_APPID() {
        return settings.get("shareWeixinAppId");
    }

    @Override
    public String getSHARE_WEIXIN_APPSECRET() {
        return settings.get("shareWeixinAppSecret");
    }

    @Override
    public String getSITE_NAME() {
        // The value read at init, or whatever setSiteName stored last.
        return siteName;
    }

    @Override
    public String getSceneUrl() {
        return settings.get("sceneUrl");
    }

    @Override
    public String getSchoolUrl() {
        return settings.get("schoolUrl");
    }

    @Override
    public String getScoreUrl() {
        return settings.get("scoreUrl");
    }

    @Override
    public String getSdkListUrl() {
        return settings.get("sdkListUrl");
    }

    @Override
    public String getShopUrl() {
        return settings.get("shopUrl");
    }

    @Override
    public int getSiteId() {
        // A missing key gives 0; text that is not a whole number makes getInt throw
        // NumberFormatException.
        return settings.getInt("siteId");
    }

    @Override
    public String getSocketUrl() {
        return settings.get("socketUrl");
    }

    @Override
    public String getUMChannlId() {
        // Reads the same key as getUMENG_CHANNEL_ID.
        return settings.get("umengChannelId");
    }

    @Override
    public String getUMENG_APP_KEY() {
        return settings.get("umengAppKey");
    }

    @Override
    public String getUMENG_CHANNEL_ID() {
        return settings.get("umengChannelId");
    }

    @Override
    public String getUserCenterUrl() {
        return settings.get("userCenterUrl");
    }

    @Override
    public String getBannerID() {
        return settings.get("bannerId");
    }

    @Override
    public void setLuckDrawUrl(String luckDrawUrl) {
        // Affects only this object; the settings file is not changed.
        this.luckDrawUrl = luckDrawUrl;
    }

    @Override
    public String getLeanCloudAppid() {
        // Reads the same key as getLEAN_CLOUD_APPID, and the next method the same as
        // getLEAN_CLOUD_APPKEY.
        return settings.get("leanCloudAppId");
    }

    @Override
    public String getLeanCloudAppkey() {
        return settings.get("leanCloudAppKey");
    }

    @Override
    public String getUMAppKey() {
        // Reads the same key as getUMENG_APP_KEY.
        return settings.get("umengAppKey");
    }

    @Override
    public String getOppoAppKey() {
        return settings.get("oppoAppKey");
    }

    @Override
    public String getOppoAppSecret() {
        return settings.get("oppoAppSecret");
    }

    @Override
    public String getXiaoMiId() {
        return settings.get("xiaoMiId");
    }

    @Override
    public String getXiaoMiKey() {
        return settings.get("xiaoMiKey");
    }

    @Override
    public void setSiteName(String siteName) {
        // Affects only this object; the settings file is not changed.
        this.siteName = siteName;
    }

    @Override
    public String getSignCode() {
        return settings.get("signCode");
    }

    @Override
    public String getPtgSplashId() {
        return settings.get("ptgSplashId");
    }

    @Override
    public String getPtgAdId() {
        return settings.get("ptgAdId");
    }

    @Override
    public String getPtgAdSecret() {
        return settings.get("ptgAdSecret");
    }

    @Override
    public String getPtgDetailId() {
        return settings.get("ptgDetailId");
    }

    /** A comma-separated list in the settings; empty when none. */
    @Override
    public String[] getPtgHomeId() {
        String value = settings.get("ptgHomeId");
        // The pattern also eats spaces around commas: "a, b ,c" gives {"a", "b", "c"}; split drops
        // trailing empty entries, so "a,b," gives two ids.
        return TextUtils.isEmpty(value) ? new String[0] : value.split("\\s*,\\s*");
    }
}
