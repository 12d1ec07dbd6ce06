/*
 * Matches plain news with a picture in display style 1. It binds it through the shared one-cover
 * code with the left-image layout and without the video mark.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * 新闻 左图样式（展示风格 1）
 */
public class ItemCommonLeft extends ItemCommonBase {

    public ItemCommonLeft(Context context) {
        super(context, R.layout.news_item_newslist_commonleft, false);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return isCommonNews(item) && item.isHasPicture() && item.getNewsStyle() == 1;
    }
}
