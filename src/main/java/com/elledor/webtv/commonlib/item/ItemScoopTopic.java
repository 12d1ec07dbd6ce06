/*
 * Matches rows of type "17" and sets only the title text. There is no read-state colouring, cover
 * or count, and the delegate needs no context.
 */
package com.elledor.webtv.commonlib.item;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 爆料板块（类型 "17"）：只有板块名
 */
public class ItemScoopTopic implements ItemViewDelegate<GlobalNewsBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_scoop_topic;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "17".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {
        holder.setText(R.id.title, o.getTitle());
    }
}
