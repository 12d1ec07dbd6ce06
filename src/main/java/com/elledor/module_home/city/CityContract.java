package com.elledor.module_home.city;

import com.elledor.webtv.commonlib.entity.home.CityBean;

/**
 * Contract of the city page: the menu groups of the site.
 */
public interface CityContract {
    interface CityView {
        void showCityData(CityBean bean);

        /** The request failed. */
        void showLoadError(String msg);

        /** No network connection. */
        void showNetworkError(String msg);

        /** The answer held no menus. */
        void showDataError(String msg);
    }

    interface CityModel {
        void getData();
    }

    interface CityPresenter {
        void getData();

        void onData(CityBean bean);

        void onError(int code, String msg);
    }
}
