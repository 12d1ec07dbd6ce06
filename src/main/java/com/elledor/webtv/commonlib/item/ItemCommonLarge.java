/*
 * Matches plain news with a picture in display style 3. It binds it through the shared one-cover
 * code with the large layout, no video mark and the large placeholder.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * 新闻 大图样式（展示风格 3）
 */
public class ItemCommonLarge extends ItemCommonBase {

    public ItemCommonLarge(Context context) {
        super(context, R.layout.news_item_newslist_commonlarge, false);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return isCommonNews(item) && item.isHasPicture() && item.getNewsStyle() == 3;
    }
}
