package com.elledor.webtv.basiclib.base;

import android.app.Application;

/**
 * Application base of the modules. The app's application runs each module's two hooks once, in
 * order, through runModules: initModuleApp hands it the application, initModuleData lets it start
 * what it needs.
 */
public abstract class BaseApplication extends Application {

    /** Gives the module the running application. */
    public abstract void initModuleApp(Application application);

    /** Lets the module set up its data and SDKs; runs after every initModuleApp. */
    public abstract void initModuleData(Application application);

    /** Runs initModuleApp of every module, then initModuleData of every module. */
    public static void runModules(Application application, BaseApplication... modules) {
        for (BaseApplication module : modules) {
            module.initModuleApp(application);
        }
        for (BaseApplication module : modules) {
            module.initModuleData(application);
        }
    }
}
