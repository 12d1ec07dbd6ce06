/*
 * Fetches the city menu groups for the current site with one GET request. It hands either the
 * parsed CityBean or the error's code and message back to the presenter that created it, and keeps
 * no data of its own.
 */
package com.elledor.module_home.city;

import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.home.CityBean;

/**
 * Requests the city menu groups of the site.
 */
public class CityModel implements CityContract.CityModel {
    /**
     * Receives both callbacks and is set once, by the constructor.
     */
    private CityContract.CityPresenter presenter;

    public CityModel(CityContract.CityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getData() {
        // getData returns at once; the outcome arrives later through the callback.
        EasyHttp.get(HomeUrl.cityMenuGroupUrl)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .execute(new SimpleCallBack<CityBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the code and message are passed on, so the presenter can tell a
                        // network failure from other failures by the code.
                        presenter.onError(e.getCode(), e.getMsg());
                    }

                    @Override
                    public void onSuccess(CityBean cityBean) {
                        presenter.onData(cityBean);
                    }
                });
    }
}
