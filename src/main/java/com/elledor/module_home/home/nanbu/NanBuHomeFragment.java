/*
 * Tabbed home screen that reuses HomeFragment2 with a presenter built for NanBu pages.
 */
package com.elledor.module_home.home.nanbu;

import com.elledor.module_home.home.fragment2.HomeFragment2;
import com.elledor.module_home.home.fragment2.HomePresenterImpl;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;

import java.util.List;

/**
 * 南部首页: the tabbed home page whose news and live channels use the NanBu pages.
 */
public class NanBuHomeFragment extends HomeFragment2 {

    public static NanBuHomeFragment newInstance(List<AppConfigBean.ThreeMenus> menus, boolean hasCircle, String titleLogoUrl) {
        NanBuHomeFragment fragment = new NanBuHomeFragment();
        fragment.menus = menus;
        fragment.hasCircle = hasCircle;
        fragment.titleLogoUrl = titleLogoUrl;
        // No logo URL is passed, so initView loads no app logo.
        fragment.setArguments(arguments(null, titleLogoUrl, menus, hasCircle));
        return fragment;
    }

    @Override
    public void createPresenter() {
        // The true flag makes the news list and live channels use the NanBu pages.
        presenter = new HomePresenterImpl(this, true);
    }
}
