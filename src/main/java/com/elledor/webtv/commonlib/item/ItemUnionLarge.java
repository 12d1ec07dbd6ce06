/*
 * Binds union types "11", "12" and "13" in display style 3 with the shared one-cover code, the
 * large layout and the large placeholder. No picture check applies.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * 聚合（栏目、专题、直播）大图样式（展示风格 3）
 */
public class ItemUnionLarge extends ItemCommonBase {

    public ItemUnionLarge(Context context) {
        super(context, R.layout.news_item_newslist_commonlarge, false);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return isUnion(item) && item.getNewsStyle() == 3;
    }
}
