/*
 * Matches videos (type "3") with a picture in display style 1. It binds them with the left-image
 * layout and the video mark shown on the cover.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * 视频 左图样式（展示风格 1）
 */
public class ItemVideoLeft extends ItemCommonBase {

    public ItemVideoLeft(Context context) {
        super(context, R.layout.news_item_newslist_commonleft, true);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "3".equals(item.getType()) && item.isHasPicture() && item.getNewsStyle() == 1;
    }
}
