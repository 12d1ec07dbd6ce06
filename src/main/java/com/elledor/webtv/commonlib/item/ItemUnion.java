/*
 * Left-image row for union types "11", "12" and "13" in every style except 3, which ItemUnionLarge
 * takes, and except type "13" in style 4. For example, "12" in style 4 still lands here.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * 聚合（栏目、专题、直播）左图样式；"13" 的风格 4 归 ItemHomeSpecial
 */
public class ItemUnion extends ItemCommonBase {

    public ItemUnion(Context context) {
        super(context, R.layout.news_item_newslist_commonleft, false);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return isUnion(item) && item.getNewsStyle() != 3
                && !("13".equals(item.getType()) && item.getNewsStyle() == 4);
    }
}
