/*
 * Keeps a static Application reference for the user module, set in onCreate and in both init
 * hooks, so getApplication returns whichever was set last and null before any of them runs.
 */
package com.elledor.webtv.module_user.app;

import android.app.Application;

import com.elledor.webtv.basiclib.base.BaseApplication;

public class UserApplication extends BaseApplication {

    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static Application getApplication() {
        return application;
    }

    @Override
    public void initModuleApp(Application application) {
        UserApplication.application = application;
    }

    @Override
    public void initModuleData(Application application) {
        UserApplication.application = application;
    }
}
