package com.elledor.module_home.city;

import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.home.CityBean;

import java.util.ArrayList;

/**
 * Loads the city menus and tells the view which of its states to show.
 */
public class CityPresenter implements CityContract.CityPresenter {
    private CityContract.CityView view;
    private CityContract.CityModel model;

    public CityPresenter(CityContract.CityView view) {
        this.view = view;
        this.model = new CityModel(this);
    }

    @Override
    public void getData() {
        model.getData();
    }

    @Override
    public void onData(CityBean bean) {
        if (bean == null || ((bean.getTopMenus() == null || bean.getTopMenus().isEmpty())
                && (bean.getMenuItems() == null || bean.getMenuItems().isEmpty()))) {
            view.showDataError("暂无内容！");
            return;
        }
        // The views refill their lists from the bean, so absent lists become empty ones.
        if (bean.getTopMenus() == null) {
            bean.setTopMenus(new ArrayList<>());
        }
        if (bean.getMenuItems() == null) {
            bean.setMenuItems(new ArrayList<>());
        }
        view.showCityData(bean);
    }

    @Override
    public void onError(int code, String msg) {
        if (code == ApiException.NETWORK_ERROR) {
            view.showNetworkError("网络异常，请检查网络后重试！");
        } else {
            view.showLoadError("加载失败，请稍后重试！");
        }
    }
}
