package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elledor.webtv.basiclib.base.BaseFragment;

/**
 * ARouter provider of the practice-centre module's home page.
 */
public interface PracticeService extends IProvider {
    /**
     * @param homeStyle one of the {@link com.elledor.webtv.commonlib.constant.HomeStyle} values
     */
    BaseFragment getPracticeHomeFragment(String menuAreaId, String title, boolean isHome, String homeStyle, boolean showBack);
}
