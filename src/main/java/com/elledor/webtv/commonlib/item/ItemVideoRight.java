/*
 * Default for videos (type "3") with a picture. Any style other than 1 or 3, including 4, uses the
 * right-image layout with the video mark shown.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * 视频 右图样式（默认；展示风格 1、3 以外）
 */
public class ItemVideoRight extends ItemCommonBase {

    public ItemVideoRight(Context context) {
        super(context, R.layout.news_item_newslist_commonright, true);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "3".equals(item.getType()) && item.isHasPicture()
                && item.getNewsStyle() != 1 && item.getNewsStyle() != 3;
    }
}
