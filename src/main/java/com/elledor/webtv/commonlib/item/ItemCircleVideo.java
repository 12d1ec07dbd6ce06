/*
 * Binds a circle post of type "15" whose news style is neither 1 nor 2 into a row with title,
 * video-frame cover, topic tag, author name and read count. The list adapter calls isForViewType
 * to pick this delegate, then calls convert with a recycled holder. Each field is set or hidden on
 * every call, so no value from an earlier row carries over.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 内容：圈子 视频类型（话题类型 1、2 以外）；封面是视频截图
 */
public class ItemCircleVideo implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemCircleVideo(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_circle_video;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Style 1 and 2 circle rows go to other delegates. A null type fails the match because the
        // literal is compared first.
        return "15".equals(item.getType()) && item.getNewsStyle() != 1 && item.getNewsStyle() != 2;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {
        TextView titleTv = holder.getView(R.id.title);
        ItemNewsBinder.bindTitle(context, titleTv, o.getTitle(), o.getNewsId(), R.color.global_black_lv1);
        ItemNewsBinder.loadCover(context, (ImageView) holder.getView(R.id.cover), o.getCover(),
                R.drawable.cover_video_default);
        ItemNewsBinder.bindText((TextView) holder.getView(R.id.topic_name),
                StringUtils.isNotEmpty(o.getOrigin()) ? "#" + o.getOrigin() + "#" : null);
        // The nickname slot shows catalogId. When catalogId is empty, the slot shows the anonymous
        // label instead.
        holder.setText(R.id.nickName, StringUtils.isNotEmpty(o.getCatalogId()) ? o.getCatalogId() : "匿名");
        ItemNewsBinder.bindScan((TextView) holder.getView(R.id.scan), o.getScanNum());
    }
}
