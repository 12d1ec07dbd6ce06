package com.elledor.webtv.app;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.cloud.webtv.module_integral.app.IntegralApplication;
import com.elledor.school.app.SchoolApplication;
import com.elledor.shop.app.ShopApplication;
import com.elledor.webtv.basiclib.base.BaseApplication;
import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.commonlib.base.ComminApplication;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.module_user.app.UserApplication;
import com.orhanobut.hawk.Hawk;

/**
 * The app's application: prepares the context holder, Hawk and ARouter, then runs the module
 * hooks once (ComminApplication's start of the SDKs and the HTTP client among them) and puts the
 * upload and comment/like addresses of the channel where the code reads them.
 */
public class WebTvApplication extends ComminApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtilts.getInstance().setContext(this);
        Hawk.init(this).build();
        RouteIndex.install(this);
        ARouter.init(this);
        BaseApplication.runModules(this, this, new UserApplication(), new ShopApplication(), new SchoolApplication(),
                new IntegralApplication());
        ChannelSettings settings = ChannelSettings.load(this);
        AppConfigUtil.getInstance().put("uploadUrl", settings.get("uploadUrl"));
        AppConfigUtil.getInstance().put("imageHost", settings.get("imageHost"));
        AppConfigUtil.getInstance().put("HttpCodeUrl", settings.get("httpCodeUrl"));
    }
}
