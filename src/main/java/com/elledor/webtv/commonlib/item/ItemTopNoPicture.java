/*
 * Binds a top row of type "0" that has no picture into a text-only row. It shows the title in read
 * or unread colour, the source and the read count, and always hides the comment slot.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.widget.TextView;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 顶部无图样式：类型 "0" 且没有图片（有图的归 ItemTopNews）
 */
public class ItemTopNoPicture implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemTopNoPicture(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_nopicture;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // A type "0" row that has a picture fails this test and is left to another delegate.
        return "0".equals(item.getType()) && !item.isHasPicture();
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {
        TextView titleTv = holder.getView(R.id.newslist_nopic_title);
        ItemNewsBinder.bindTitle(context, titleTv, o.getTitle(), o.getNewsId(), R.color.home_dark_main);
        // Top rows carry no source, reads or time.
        ItemNewsBinder.bindText((TextView) holder.getView(R.id.newslist_nopic_gather), o.getOrigin());
        ItemNewsBinder.bindScan((TextView) holder.getView(R.id.newslist_nopic_scan), o.getScanNum());
        // Passing null makes bindText hide this view on every bind, so the row never shows a time.
        ItemNewsBinder.bindText((TextView) holder.getView(R.id.newslist_nopic_comment), null);
    }
}
