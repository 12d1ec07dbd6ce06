/*
 * Gives the app one place to read configuration, through a singleton that is created on first use.
 * Values such as the site id, SDK keys and URLs are delegated to the ARouter-injected
 * ChannelConfigService. Runtime values such as user profile fields, ad switches and counts are
 * read from the AppConfigUtil store, which the application seeds with defaults at startup. Login
 * checks are passed on to the injected UserService. Most string getters concatenate the stored
 * value with "", so an unset key comes back as the text "null"; the typed getters cast or parse
 * instead and can throw.
 */
package com.elledor.webtv.commonlib.common;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.entity.VersionBean;
import com.elledor.webtv.commonlib.entity.config.MessageDetailBean;
import com.elledor.webtv.commonlib.entity.news.NewsStyleBean;
import com.elledor.webtv.commonlib.service.ChannelConfigService;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;

import java.util.List;
import java.util.Map;

public class CommonUtils {
    /**
     * Created by the first getInstance call and then reused for the life of the process.
     */
    private static CommonUtils instance = null;
    /**
     * Filled by ARouter.inject in the constructor from the /app/config route; every delegating
     * getter dereferences it, so injection must have succeeded before any of them is called.
     */
    @Autowired(name = "/app/config")
    public ChannelConfigService configService;
    @Autowired(name = "/user/userInfo")
    public UserService userService;

    /**
     * Injection runs only here, so both services stay fixed for the lifetime of the singleton.
     */
    private CommonUtils() {
        // 注入 ARouter 服务
        ARouter.getInstance().inject(this);
    }

    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    public boolean hasHistory() {
        try {
            // The cast to Boolean and its unboxing throw for a null or a non-Boolean value, and
            // the catch turns either case into false; initAppConfig seeds no hasHistory key.
            return (Boolean) AppConfigUtil.getInstance().get("hasHistory");
        } catch (Exception e) {
            return false;
        }
    }

    public String getUserName() {
        // Concatenation turns a null value into the text "null", so an unset key gives "null" and
        // not the seeded empty string.
        return "" + AppConfigUtil.getInstance().get("userName");
    }

    public String getHomeAdv() {
        return  "" + AppConfigUtil.getInstance().get("homeAdv");
    }

    public VersionBean.DataBean getVersionBean(){
        // Unchecked cast; initAppConfig stores an empty DataBean, so this returns that object
        // until another put replaces it.
        return (VersionBean.DataBean) AppConfigUtil.getInstance().get("versionBean");
    }

    /**
     * XiaoMi
     */
    public String getXiaoMiId() {
        // Reads through configService on every call; nothing is cached in this class.
        return configService.getXiaoMiId();
    }

    public String getIntegralUrl() {
        return configService.getIntegralUrl();
    }

    public String getXiaoMiKey() {
        return configService.getXiaoMiKey();
    }

    public String getIntegralSwitch(){
        return "" + AppConfigUtil.getInstance().get("integralSwitch");
    }

    public void checkUserLogin(UserService.LoginCallBack loginCallBack) {
        userService.checkUserLogin(loginCallBack);
    }

    public String getInviteCode() {
        return "" + AppConfigUtil.getInstance().get("inviteCode");
    }

    /**
     * Writes to the same store that the AppConfigUtil-backed getters read, so a key set here is
     * what those getters see afterwards.
     */
    public void setAppConfig(String key ,Object object) {
        AppConfigUtil.getInstance().put(key , object);
    }

    public String getLeanCloudAppid() {
        return configService.getLeanCloudAppid();
    }

    public void setLuckDrawUrl(String luckDrawUrl) {
        configService.setLuckDrawUrl(luckDrawUrl);
    }

    public String getLeanCloudAppkey() {
        return configService.getLeanCloudAppkey();
    }

    public void setSiteName(String siteName) {
        configService.setSiteName(siteName);
    }

    public int getLinkUrlShare() {
        // Casting Object to int unboxes an Integer, so a null value, or a value of another type
        // such as a String, throws at this line.
        return (int) AppConfigUtil.getInstance().get("linkUrlShare");
    }

    public String getListAdv() {
        return "" + AppConfigUtil.getInstance().get("listAdv");
    }

    public String getLuckDrawUrl() {
        return  configService.getLuckDrawUrl();
    }

    public String getMicroVideoUrl() {
        return  configService.getMicroVideoUrl();
    }

    public String getMinPlay() {
        return "" + AppConfigUtil.getInstance().get("minPlay");
    }

    public String getNickName() {
        return "" + AppConfigUtil.getInstance().get("nickName");
    }

    public String getOppoAppKey() {
        return configService.getOppoAppKey();
    }

    public String getOppoAppSecret() {
        return configService.getOppoAppSecret();
    }

    public String getOtherAdv() {
        return  "" + AppConfigUtil.getInstance().get("otherAdv");
    }

    public String getPrivacy() {
        return  configService.getPrivacy();
    }

    public String getPtgDetailId() {
        return  configService.getPtgDetailId();
    }

    public String[] getPtgHomeId() {
        return  configService.getPtgHomeId();
    }

    public String getPtgAdId() {
        return  configService.getPtgAdId();
    }

    public String getPtgAdSecret() {
        return configService.getPtgAdSecret();
    }

    public String getPtgSplashId() {
        return configService.getPtgSplashId();
    }

    public Map<String, String> getPubMsg() {
        // Unchecked cast with no seeded default for pubMsg, so this returns whatever the store
        // holds under that key, unconverted.
        return (Map<String, String>)AppConfigUtil.getInstance().get("pubMsg");
    }

    public String getQuestionUrl() {
        return  configService.getQuestionUrl();
    }

    public Map<String, String> getReadHistory() {
        return (Map<String, String>)AppConfigUtil.getInstance().get("readHistory");
    }

    public String getAffairsId() {
        return "" + AppConfigUtil.getInstance().get("affairsId");
    }

    public String getRecNewsUrl(){
        return configService.getRecNewsUrl();
    }
    public String getActivityUrl() {
        return  configService.getActivityUrl();
    }

    public String getShareQqAppid() {
        return configService.getSHARE_QQ_APPID();
    }

    public String getAdvUrl() {
        return  "" + AppConfigUtil.getInstance().get("advUrl");
    }

    public String getShareQqAppsecret() {
        return configService.getSHARE_QQ_APPSECRET();
    }

    public String getBaseUrl() {
        return configService.getBaseUrl();
    }

    public String getShareWeixinAppid() {
        return configService.getSHARE_WEIXIN_APPID();
    }

    public int getAppLauncherIcon(){
        return configService.getAppLauncherIcon();
    }

    public String getShareWeixinAppsecret() {
        return configService.getSHARE_WEIXIN_APPSECRET();
    }

    public String getAppName() {
        return "" + AppConfigUtil.getInstance().get("appName");
    }

    public String getSceneUrl() {
        return configService.getSceneUrl();
    }

    public String getBannerId() {
        return configService.getBannerID();
    }

    public String getSchoolUrl() {
        return configService.getSchoolUrl();
    }

    public int getBannerNum() {
        // Parses the text form: the seeded 3 becomes "3" and then 3, while an unset key becomes
        // "null" and a non-numeric value makes parseInt throw NumberFormatException.
        return Integer.parseInt("" + AppConfigUtil.getInstance().get("bannerNum"));
    }

    public String getScoreUrl() {
        return configService.getScoreUrl();
    }

    public String getAppConfigUrl() {
        // No separator is added: a base ending in "/api/" gives ".../api/App_Config/", while a
        // base without a trailing slash runs straight into "App_Config/".
        return getBaseUrl() + "App_Config/";
    }

    public String getSdkListUrl() {
        return configService.getSdkListUrl();
    }

    public String getCachePath() {
        return configService.getCachePath();
    }

    public String getSectionBannerNum() {
        return "" + AppConfigUtil.getInstance().get("sectionBannerNum");
    }

    public String getChatRoomUrl() {
        return configService.getChatRoomUrl();
    }

    public String getSectionId() {
        return "" + AppConfigUtil.getInstance().get("sectionId");
    }

    public String getCircleUrl() {
        return configService.getCircleUrl();
    }

    public String getSex() {
        return "" + AppConfigUtil.getInstance().get("sex");
    }

    public String getCivilizedUrl() {
        return configService.getCivilizedUrl();
    }

    public String getShopUrl() {
        return configService.getShopUrl();
    }

    public String getHttpCodeUrl() {
        return "" + AppConfigUtil.getInstance().get("HttpCodeUrl");
    }

    public String getShortVideoState() {
        // A plain cast rather than concatenation, so an unset value comes back as null instead of
        // "null", and a non-String value throws ClassCastException.
        return (String) AppConfigUtil.getInstance().get("short_video_state");
    }

    public String getCode() {
        return  "" + AppConfigUtil.getInstance().get("code");
    }

    public String getSignCode() {
        return  configService.getSignCode();
    }

    public String getCommentNum() {
        return "" + AppConfigUtil.getInstance().get("commentNum");
    }

    /**
     * The site id decides the notification channel id, the push tag and whether statistics start
     * in ComminApplication.
     */
    public int getSiteId() {
        return configService.getSiteId();
    }

    public String getCommentRule() {
        return "" + AppConfigUtil.getInstance().get("commentRule");
    }

    public String getSiteTitle() {
        return configService.getSITE_NAME();
    }

    public String getComplainUrl() {
        return  configService.getComplainUrl();
    }

    public String getSocketUrl() {
        return configService.getSocketUrl();
    }

    public String getCountrysideId() {
        return "" + AppConfigUtil.getInstance().get("countrysideId");
    }

    public String getSpecialId() {
        return "" + AppConfigUtil.getInstance().get("specialId");
    }

    public String getEmail() {
        return "" + AppConfigUtil.getInstance().get("email");
    }

    public List<MessageDetailBean> getTopMessage() {
        // Unchecked cast; the seeded value is an empty list.
        return (List<MessageDetailBean>)  AppConfigUtil.getInstance().get("topMessage");
    }

    public String getFollowUrl() {
        return configService.getFollowUrl();
    }

    public String getUmAppKey() {
        return configService.getUMAppKey();
    }

    public String getGlobalCommon() {
        return "" + AppConfigUtil.getInstance().get("globalCommon");
    }

    public String getUmChannelId() {
        return configService.getUMChannlId();
    }

    public boolean isGlobalStyle() {
        // Unboxes a Boolean, seeded as false; a null or a non-Boolean value throws.
        return (boolean) AppConfigUtil.getInstance().get("globalStyle");
    }

    public String getUserCenterUrl() {
        return configService.getUserCenterUrl();
    }

    public List<NewsStyleBean> getStyleBeanList() {
        return (List<NewsStyleBean>) AppConfigUtil.getInstance().get("styleBeanList");
    }

    public String getUserCheck() {
        // userCheck and userCheckReason are not among the seeded defaults, so both read "null"
        // until some put sets them.
        return "" + AppConfigUtil.getInstance().get("userCheck");
    }

    public String getGlobalVideo() {
        return "" + AppConfigUtil.getInstance().get("globalVideo");
    }

    public String getUserCheckReason() {
        return "" + AppConfigUtil.getInstance().get("userCheckReason");
    }

    public String getGoldUrl() {
        return configService.getGoldUrl();
    }

    public String getHeadicon() {
        // Seeded as an empty string, so this returns "" until a put stores a real value.
        return "" + AppConfigUtil.getInstance().get("headicon");
    }
}
