/*
 * Supplies data to the home presenter from two sources. loadConfig runs synchronously: it reads
 * the config stored in Hawk and calls the presenter at once. checkVersion runs asynchronously: it
 * sends a GET request with the siteId and parses the JSON reply with Gson. It reports the parsed
 * bean only when the server's code is newer than the caller's version, and reports null otherwise.
 */
package com.elledor.module_home.home;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.VersionBean;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;

public class HomeModel implements HomeContract.HomeModel {

    private HomePresenter presenter;

    public HomeModel(HomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Static accessor so the anonymous callback in checkVersion can reach the presenter of its
     * enclosing model.
     */
    public static HomePresenter getPresenter(HomeModel model) {
        return model.presenter;
    }

    @Override
    public void loadConfig() {
        // Success depends only on a stored "config" entry; nothing here fetches the config from
        // the network.
        if (Hawk.contains("config")){
            AppConfigBean appConfigBean = Hawk.get("config");
            presenter.onConfigLoaded(appConfigBean);
        }else {
            presenter.onLoadFailed();
        }
    }

    @Override
    public void checkVersion(int versionCode) {
        EasyHttp.get(CommonUtils.getInstance().getBaseUrl() + "App_Config/version/check")
                .params("siteId",String.valueOf(CommonUtils.getInstance().getSiteId()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Gson gson = new Gson();
                        VersionBean bean = gson.fromJson(s, VersionBean.class);
                        // A null body or missing data part is reported the same way as "no
                        // update": with null.
                        if (bean != null && bean.getData() != null){
                            // Strictly greater means newer: with versionCode 5, a server code of 6
                            // reports the bean, while 5 or 4 reports null.
                            if (versionCode < bean.getData().getCode()){
                                getPresenter(HomeModel.this).onVersionResult(bean);
                            } else {
                                getPresenter(HomeModel.this).onVersionResult(null);
                            }
                        } else {
                            getPresenter(HomeModel.this).onVersionResult(null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
