/*
 * Catches plain news with a picture whose style is not 1, 3 or 4, so styles such as 0 or 2 land
 * here. Styles 1, 3 and 4 go to the left, large and three-picture rows.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * 新闻 右图样式（默认；展示风格 1、3、4 以外）
 */
public class ItemCommonRight extends ItemCommonBase {

    public ItemCommonRight(Context context) {
        super(context, R.layout.news_item_newslist_commonright, false);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return isCommonNews(item) && item.isHasPicture()
                && item.getNewsStyle() != 1 && item.getNewsStyle() != 3 && item.getNewsStyle() != 4;
    }
}
