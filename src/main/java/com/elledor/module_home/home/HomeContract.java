/*
 * Declares the home screen's model-view-presenter roles. The model loads config and checks
 * versions, then reports back through the presenter's callbacks. The presenter forwards those
 * results to the view's show methods.
 */
package com.elledor.module_home.home;

import com.elledor.webtv.commonlib.entity.VersionBean;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;

public interface HomeContract {

    // 首页模块用到的数据逻辑接口
    interface HomeModel {
        // 加载配置
        void loadConfig();
        // 检查版本更新
        void checkVersion(int versionCode);
    }

    interface HomePresenter {
        // view层接受到版本更新信息
        void onVersionResult(VersionBean versionBean);

        // 配置加载完成
        void onConfigLoaded(AppConfigBean appConfigBean);

        // 加载配置信息
        void loadConfig();

        // 检查版本更新信息
        void checkVersion(int versionCode);

        /**
         * Called when no stored config is available.
         */
        void onLoadFailed();
    }

    interface HomeView{
        // 展示更新信息
        void showVersion(VersionBean versionBean);

        // 展示配置信息
        void showConfig(AppConfigBean appConfigBean);

        /**
         * Shown when the config could not be loaded.
         */
        void showError();
    }
}
