package com.elledor.cloud.webtv.module_integral.app;

import android.app.Application;
import android.content.Context;

import com.elledor.webtv.basiclib.base.BaseApplication;

/**
 * Module application of the coin module: keeps the application context its network checks use.
 * getAppContext returns null until one of the hooks has run.
 */
public class IntegralApplication extends BaseApplication {
    private static Application application;

    public static Context getAppContext() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    @Override
    public void initModuleApp(Application application) {
        IntegralApplication.application = application;
    }

    @Override
    public void initModuleData(Application application) {
        IntegralApplication.application = application;
    }
}
