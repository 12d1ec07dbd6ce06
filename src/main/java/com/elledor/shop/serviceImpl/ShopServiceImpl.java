/*
 * Exposes the shop home screen to other modules as an ARouter service that hands out a
 * ShopHomeFragment on request.
 */
package com.elledor.shop.serviceImpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.shop.shop.ShopHomeFragment;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.service.ShopService;

@Route(path = "/shop/service")
public class ShopServiceImpl implements ShopService {

    @Override
    public void init(Context context) {

    }

    /**
     * Each call builds a new fragment, and showBack and title are passed straight to
     * ShopHomeFragment.newInstance.
     */
    @Override
    public BaseFragment getFragment(boolean showBack, String title) {
        return ShopHomeFragment.newInstance(showBack, title);
    }
}
