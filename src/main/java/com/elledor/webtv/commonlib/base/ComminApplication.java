/*
 * Sets up the shared module when the app starts: initModuleApp records the running instance for
 * getInstance, and initModuleData runs the startup sequence. That sequence starts the push factory
 * and the notification channel, then sets up vendor push channels, cloud push, Bugly, full Umeng
 * and the site-specific statistics SDK, but only when the stored "privacy" preference is false.
 * EasyHttp, LeanCloud, Umeng pre-init, the share keys and the default app configuration are set up
 * on every start. Site identity, vendor keys and share keys all come from CommonUtils, which reads
 * them from its ARouter-injected config service. initAppConfig seeds the keys that CommonUtils
 * getters later read back and cast.
 */
package com.elledor.webtv.commonlib.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;

import cn.leancloud.chatkit.LCChatKit;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.baidu.mobstat.StatService;
import com.elledor.webtv.basiclib.base.BaseApplication;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.cache.converter.SerializableDiskConverter;
import com.elledor.webtv.basiclib.utils.network.cache.model.CacheMode;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.VersionBean;
import com.elledor.webtv.commonlib.entity.config.MessageDetailBean;
import com.elledor.webtv.commonlib.entity.news.NewsStyleBean;
import com.elledor.webtv.commonlib.utils.CustomUserProvider;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.push.PushTools;
import com.tencent.bugly.Bugly;
import com.cynovel.statistics.StatisticsCore;
import com.cynovel.statistics.models.InitConfig;
import com.cynovel.statistics.models.InitParam;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;

public class ComminApplication extends BaseApplication {

    private static final String TAG = "Init";
    /**
     * Set in initModuleApp, so getInstance returns null until that hook has run.
     */
    public static ComminApplication instance;

    // 在API 26 及以上的设备创建通知通道
    private void initNotificationChannel(Application application) {
        // Notification channels exist only from API 26 (O); on older devices the block is skipped
        // and no channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id is the numeric site id as text, so site 145 gives "145" and each site
            // build posts to its own channel; notifications must be posted with this same id to
            // land in it.
            String channelId = CommonUtils.getInstance().getSiteId() + "";
            String name = application.getResources().getString(R.string.app_name);
            String description = application.getResources().getString(R.string.app_name);
            // IMPORTANCE_HIGH allows heads-up display; once a channel exists, the app cannot raise
            // its importance later, only the user can change it.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
            notificationChannel.setDescription(description);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Android reads this as alternating off and on durations in milliseconds, starting
            // with off: wait 100, vibrate 200, wait 300, vibrate 400, and so on through the nine
            // values.
            notificationChannel.setVibrationPattern(new long[] {100,200, 300, 400, 500, 400, 300, 200, 400});
            // Runs on every launch; creating a channel whose id already exists keeps its current
            // importance and any settings the user has changed.
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public static ComminApplication getInstance() {
        return instance;
    }

    @Override
    public void initModuleApp(Application application) {
        // Keeps this object so that the static getInstance can return it to code that has no
        // Context.
        instance = this;
    }

    private void initAppConfig() {
        // Seeds the defaults that CommonUtils getters read and cast: bannerNum has to stay
        // int-parsable, globalStyle a Boolean and linkUrlShare an Integer, or those getters throw.
        AppConfigUtil.getInstance().put("coupon_sex", "1");
        AppConfigUtil.getInstance().put("globalVideo", 0);
        AppConfigUtil.getInstance().put("globalCommon", 0);
        AppConfigUtil.getInstance().put("bannerNum", 3);
        AppConfigUtil.getInstance().put("globalStyle", false);
        AppConfigUtil.getInstance().put("appColor", "");
        AppConfigUtil.getInstance().put("coupon_sex","");
        AppConfigUtil.getInstance().put("loginToken","");
        AppConfigUtil.getInstance().put("nickName","");
        AppConfigUtil.getInstance().put("userName","");
        AppConfigUtil.getInstance().put("headicon","");
        AppConfigUtil.getInstance().put("email","");
        AppConfigUtil.getInstance().put("code","");
        AppConfigUtil.getInstance().put("inviteCode","");
        AppConfigUtil.getInstance().put("sex","");
        AppConfigUtil.getInstance().put("phoneNum","");
        AppConfigUtil.getInstance().put("minPlay", 0);
        AppConfigUtil.getInstance().put("integralSwitch", "0");
        AppConfigUtil.getInstance().put("otherAdv", "");
        AppConfigUtil.getInstance().put("HttpCodeUrl", "");
        AppConfigUtil.getInstance().put("commentRule", "0");
        // The lists and the version bean start as empty objects rather than absent, so their
        // getters return something usable until another put replaces them.
        AppConfigUtil.getInstance().put("styleBeanList", new ArrayList<NewsStyleBean>());
        AppConfigUtil.getInstance().put("commentNum", "");
        AppConfigUtil.getInstance().put("sectionBannerNum", "");
        AppConfigUtil.getInstance().put("listAdv" , "0");
        AppConfigUtil.getInstance().put("homeAdv", "0");
        AppConfigUtil.getInstance().put("couponAdv", "0");
        AppConfigUtil.getInstance().put("specialId", "0");
        AppConfigUtil.getInstance().put("appName", "");
        AppConfigUtil.getInstance().put("versionBean", new VersionBean.DataBean());
        AppConfigUtil.getInstance().put("advUrl", "");
        AppConfigUtil.getInstance().put("minLike", "");
        AppConfigUtil.getInstance().put("ip", "");
        AppConfigUtil.getInstance().put("topMessage", new ArrayList<MessageDetailBean>());
        AppConfigUtil.getInstance().put("countrysideId", "");
        AppConfigUtil.getInstance().put("affairsId", "");
        AppConfigUtil.getInstance().put("specialId", "");
        AppConfigUtil.getInstance().put("sectionId", "");
        AppConfigUtil.getInstance().put("linkUrlShare", 0);
    }

    @Override
    public void initModuleData(Application application) {
        // Must run before initCloudPush, which gets its CloudPushService from this factory.
        PushServiceFactory.init(application.getApplicationContext());
        // The channel is created whatever the privacy preference is.
        initNotificationChannel(application);

        // 隐私政策选择不同意时不进行SDK初始化
        if(!SpfManager.getInstance(application).getBoolean("privacy", true)) {
            // 小米
            MiPushRegister.register(application, CommonUtils.getInstance().getXiaoMiId(), CommonUtils.getInstance().getXiaoMiKey());
            // 华为
            HuaWeiRegister.register(application);
            // vivo
            VivoRegister.register(application);
            // OPPO
            OppoRegister.register(application, CommonUtils.getInstance().getOppoAppKey(), CommonUtils.getInstance().getOppoAppSecret());

            // Cloud push and Bugly sit inside the same guard as the vendor channels, so none of
            // them start when the preference is true or missing (the default is true).
            initCloudPush(application);
            initBugly(application);
        }

        // Baidu authorization is the inverse of the stored flag: a stored false authorizes, while
        // true or a missing key does not.
        StatService.setAuthorizedState(this, SpfManager.getInstance(application).getBoolean("privacy", true) ? false : true);

        // Runs on every start, after the guarded SDK setup and before HTTP and LeanCloud are
        // configured.
        initAppConfig();

        // The base URL is applied once here; initEasyHttp is public, so other code can call it
        // again with a different base.
        initEasyHttp(BaseUrl.BASE_URL);

        // LeanCloud chat and the installation save run regardless of the privacy preference.
        initLeanCloud(application);

        // 友盟预初始化
        UMConfigure.preInit(application, CommonUtils.getInstance().getUmAppKey(), CommonUtils.getInstance().getUmChannelId());
        // 配置第三方平台参数
        PlatformConfig.setWeixin(CommonUtils.getInstance().getShareWeixinAppid(), CommonUtils.getInstance().getShareWeixinAppsecret());
        // Umeng pre-init and the Weixin and QQ share keys are set on every start; only the full
        // UMConfigure.init below waits for the preference to be false.
        PlatformConfig.setQQZone(CommonUtils.getInstance().getShareQqAppid(), CommonUtils.getInstance().getShareQqAppsecret());

        // 隐私政策选择不同意时不进行SDK初始化
        if(!SpfManager.getInstance(application).getBoolean("privacy", true)) {
            // Completes Umeng setup as a phone device, with an empty push secret.
            UMConfigure.init(application, CommonUtils.getInstance().getUmAppKey(), CommonUtils.getInstance().getUmChannelId(), UMConfigure.DEVICE_TYPE_PHONE, "");
        }

        // 隐私政策选择不同意时不进行SDK初始化，统计SDK仅用于站点 145
        if(!SpfManager.getInstance(application).getBoolean("privacy", true) && CommonUtils.getInstance().getSiteId() == 145) {
            // Needs both a false preference and site id 145; any exception it throws is caught so
            // that it cannot abort application startup.
            try {
                initStatistics(application);
            } catch (Exception e) {
                String error = "";
                error += e.toString();
            }
        }
    }

    /**
     * Configures the shared EasyHttp client for all requests. The overall timeout is 60 000 ms,
     * and reads and writes get 6 000 ms each. The retry count is 0, so the 500 ms retry delays
     * never apply. NO_CACHE mode means the 100 MiB (104 857 600 bytes) serializable disk cache is
     * set up but not used by default.
     */
    public void initEasyHttp(String baseUrl) {
        // 初始化请求
        EasyHttp.getInstance()
                .setBaseUrl(baseUrl)
                // 打开调试开关
                .debug("EasyHttp", true)
                .setTimeout(1000 * 60)//全局的网络超时时间
                .setReadTimeout(1000 * 6)//全局的读取超时时间
                .setWriteTimeout(1000 * 6)//全局的写入超时时间
                .setRetryCount(0)//全局的失败后重试次数
                .setRetryDelay(500)//全局的重试延迟
                .setRetryIncreaseDelay(500)//全局的重试叠加延迟
                .setCacheMode(CacheMode.NO_CACHE)//全局的缓存模式
                .setCacheTime(-1)//全局的缓存过期时间
                .setCacheDiskConverter(new SerializableDiskConverter())//全局的缓存序列化转换器
                .setCacheMaxSize(1024 * 1024 * 100)//全局的缓存大小
                .setCacheVersion(1)
                .apply();
    }

    /**
     * The profile provider is set before LCChatKit.init, so ChatKit uses CustomUserProvider for
     * user profiles from the start.
     */
    private void initLeanCloud(Application application) {
        LCChatKit.getInstance().setProfileProvider(CustomUserProvider.getInstance());
        LCChatKit.getInstance().init(application, CommonUtils.getInstance().getLeanCloudAppid(), CommonUtils.getInstance().getLeanCloudAppkey());
        // 关闭调试日志
        AVOSCloud.setDebugLogEnabled(false);
        // 自动打开 im 连接
        AVIMClient.setAutoOpen(true);
        // 设置开启自动唤醒
        PushService.setAutoWakeUp(true);

        // Saves the device installation in the background; the callback runs later, and a non-null
        // AVException means the save failed.
        AVInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    // AVInstallation 保存成功
                    String installationId = AVInstallation.getCurrentInstallation().getInstallationId();
                }
            }
        });
    }

    // bugly统计
    private void initBugly(Application application){
        // 第三个参数为SDK调试模式开关
        Bugly.init(application.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The Bugly channel is set to the app's display name from resources.
        Bugly.setAppChannel(application.getApplicationContext(), application.getResources().getString(R.string.app_name));
    }

    /**
     * Builds the statistics SDK configuration. The key and secret stay empty strings unless the
     * site id is 145, which is also the only case in which initModuleData calls this method.
     */
    public void initStatistics(Application application) {
        String appKey = "";
        String appSecret = "";

        if (CommonUtils.getInstance().getSiteId() == 145) {
            appKey = "YOUR_STATISTICS_APP_KEY";
            appSecret = "YOUR_STATISTICS_APP_SECRET";
        }

        String versionName = "";
        try {
            // If the package lookup throws NameNotFoundException, versionName stays "" and
            // initialisation still goes ahead.
            versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        InitConfig config = new InitConfig(appKey, appSecret);
        // 是否允许输出调试日志
        config.setLogEnable(true);
        // The version name is the first argument and the second is an empty string.
        InitParam initParam = new InitParam(versionName, "");
        // 初始化SDK
        StatisticsCore.SDKInit(application, config, initParam);
    }

    /**
     * Registers with Alibaba cloud push; the outcome arrives later in the callback, not when this
     * method returns.
     */
    public void initCloudPush(Application application) {
        //阿里云推送
        final CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.register(application, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // Tags are bound only after registration succeeds. The first is per site, so site
                // 145 binds "Message_145", and the second is a fixed tag that every site binds.
                PushTools.bindTag(
                        "Message_" + CommonUtils.getInstance()
                        .getSiteId());
                PushTools.bindTag(
                        "Messagge_0");
                String deviceId = cloudPushService.getDeviceId();
            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // On failure the error code and message are formatted into text, and registration
                // is not retried here.
                String logMessage = "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage;
            }
        });
    }
}
