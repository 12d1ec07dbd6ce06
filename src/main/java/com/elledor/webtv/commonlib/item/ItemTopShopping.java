/*
 * Binds a top shopping row of type "21" into the top single-column layout. It shows the title in
 * read or unread colour and a cover with the large placeholder. The activity passed in serves as
 * the context for resources and Glide.
 */
package com.elledor.webtv.commonlib.item;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 顶部带货（类型 "21"）：标题和封面，与顶部单列同样的版式
 */
public class ItemTopShopping implements ItemViewDelegate<GlobalNewsBean> {

    private Activity activity;

    public ItemTopShopping(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_topleft;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "21".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {
        TextView titleTv = holder.getView(R.id.title);
        ItemNewsBinder.bindTitle(activity, titleTv, o.getTitle(), o.getNewsId(), R.color.home_dark_main);
        // The shared layout carries a video tag, which a shopping row always hides.
        holder.setVisible(R.id.video_tag, false);
        ItemNewsBinder.loadCover(activity, (ImageView) holder.getView(R.id.cover), o.getCover(),
                R.drawable.cover_large_default);
    }
}
