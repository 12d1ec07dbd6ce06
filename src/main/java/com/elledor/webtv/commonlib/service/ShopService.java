package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.basiclib.base.BaseFragment;

/**
 * ARouter provider of the shop module (path /shop/service).
 */
public interface ShopService extends IProvider {
    BaseFragment getFragment(boolean showBack, String title);
}
