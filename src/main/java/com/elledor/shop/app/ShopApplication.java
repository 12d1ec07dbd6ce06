/*
 * Keeps a static handle to the shop module's Application so that code without a Context can still
 * reach it.
 */
package com.elledor.shop.app;

import android.app.Application;

import com.elledor.webtv.basiclib.base.BaseApplication;

public class ShopApplication extends BaseApplication {

    private static Application application;

    /**
     * Returns null until onCreate or one of the two module init hooks has stored an instance.
     */
    public static Application getApplication() {
        return application;
    }

    @Override
    public void initModuleApp(Application app) {
        application = app;
    }

    @Override
    public void initModuleData(Application app) {
        application = app;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
