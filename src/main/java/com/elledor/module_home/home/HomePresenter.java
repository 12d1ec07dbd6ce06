package com.elledor.module_home.home;

import com.elledor.webtv.commonlib.entity.VersionBean;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;

/**
 * Connects HomeActivity and HomeModel. It creates its own model and passes itself in for
 * callbacks. It forwards load requests to the model and passes results on to the activity
 * unchanged.
 */
public class HomePresenter implements HomeContract.HomePresenter {

    private HomeActivity activity;
    private HomeModel model;

    public HomePresenter(HomeActivity activity) {
        this.activity = activity;
        model = new HomeModel(this);
    }

    @Override
    public void onVersionResult(VersionBean versionBean) {
        // A null versionBean means no newer version or an unreadable reply.
        activity.showVersion(versionBean);
    }

    @Override
    public void onConfigLoaded(AppConfigBean appConfigBean) {
        activity.showConfig(appConfigBean);
    }

    @Override
    public void loadConfig() {
        model.loadConfig();
    }

    @Override
    public void checkVersion(int versionCode) {
        model.checkVersion(versionCode);
    }

    @Override
    public void onLoadFailed() {
        // Reached when loadConfig finds no stored config.
        activity.showError();
    }
}
