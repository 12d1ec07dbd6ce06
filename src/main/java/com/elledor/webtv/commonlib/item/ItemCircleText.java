/*
 * Renders the text-only circle post as one view type of a multi-type RecyclerView adapter.
 * isForViewType claims an item, and convert fills the shared circle layout with the title, topic,
 * author and view count while hiding its picture row.
 */
package com.elledor.webtv.commonlib.item;

import android.widget.TextView;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 内容：圈子 纯文字类型（话题类型 1）
 */
public class ItemCircleText implements ItemViewDelegate<GlobalNewsBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_circle_pic;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Matches only type "15" with newsStyle 1. Calling equals on the literal means a null type
        // returns false instead of throwing.
        return "15".equals(item.getType()) && item.getNewsStyle() == 1;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {
        TextView titleTv = holder.getView(R.id.title);
        ItemNewsBinder.bindTitle(holder.getConvertView().getContext(), titleTv, o.getTitle(), o.getNewsId(),
                R.color.global_black_lv1);
        // The picture row of the shared layout stays hidden.
        holder.setVisible(R.id.image_layout, false);
        // origin holds the topic name, catalogId the author.
        ItemNewsBinder.bindText((TextView) holder.getView(R.id.topic_name),
                StringUtils.isNotEmpty(o.getOrigin()) ? "#" + o.getOrigin() + "#" : null);
        // An empty catalogId falls back to the fixed anonymous label, so the name slot is never
        // blank.
        holder.setText(R.id.nickName, StringUtils.isNotEmpty(o.getCatalogId()) ? o.getCatalogId() : "匿名");
        ItemNewsBinder.bindScan((TextView) holder.getView(R.id.scan), o.getScanNum());
    }
}
