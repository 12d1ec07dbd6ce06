/*
 * Matches only rows of type "20". The layout and binding come unchanged from ItemHomeAdv, which
 * this extends.
 */
package com.elledor.webtv.commonlib.item;

import android.app.Activity;

import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * 其他位置的广告轮播（类型 "20"）：与首页广告同样的轮播和跳转
 */
public class ItemOtherAdv extends ItemHomeAdv {

    public ItemOtherAdv(Activity activity) {
        super(activity);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean bean, int position) {
        return "20".equals(bean.getType());
    }
}
