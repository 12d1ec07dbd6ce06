/*
 * Keeps a process-wide static Application reference, set in onCreate and again whenever
 * initModuleApp or initModuleData runs, so code without a Context can reach it through
 * getApplication.
 */
package com.elledor.school.app;

import android.app.Application;

import com.elledor.webtv.basiclib.base.BaseApplication;

public class SchoolApplication extends BaseApplication {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void initModuleApp(Application application) {
        this.application = application;
    }

    @Override
    public void initModuleData(Application application) {
        this.application = application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.application = this;
    }

}
