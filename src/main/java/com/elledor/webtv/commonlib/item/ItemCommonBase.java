/*
 * Shared binding for the one-cover news rows. Subclasses fix the layout and whether the video mark
 * shows, and decide which items they match in isForViewType, mostly with the isCommonNews or
 * isUnion type tests. convert fills the title in its read-state colour, the source, read count,
 * formatted publish time and cover. It hides each text view whose value is empty, so a recycled
 * row keeps no old text.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A news row with one cover (left, right or large): title, source, reads, time and an optional
 * video mark on the cover.
 */
abstract class ItemCommonBase implements ItemViewDelegate<GlobalNewsBean> {

    protected final Context context;
    private final int layoutId;
    /**
     * This is fixed per subclass. The video rows pass true, and the news and union rows pass
     * false; convert applies it on every bind.
     */
    private final boolean showVideoTag;

    ItemCommonBase(Context context, int layoutId, boolean showVideoTag) {
        this.context = context;
        this.layoutId = layoutId;
        this.showVideoTag = showVideoTag;
    }

    @Override
    public int getItemViewLayoutId() {
        return layoutId;
    }

    /**
     * List styles of plain news: 1 article, 5 live room, 9 live text, "" unknown type.
     */
    static boolean isCommonNews(GlobalNewsBean item) {
        // An empty type counts as plain news. A null type fails all four tests.
        return "1".equals(item.getType()) || "5".equals(item.getType())
                || "9".equals(item.getType()) || "".equals(item.getType());
    }

    /**
     * Union rows (catalog "11", special "12", live "13").
     */
    static boolean isUnion(GlobalNewsBean item) {
        return "11".equals(item.getType()) || "12".equals(item.getType()) || "13".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {
        ImageView videoTag = holder.getView(R.id.video_tag_icon);
        videoTag.setVisibility(showVideoTag ? View.VISIBLE : View.GONE);

        TextView titleTv = holder.getView(R.id.title);
        ItemNewsBinder.bindTitle(context, titleTv, o.getTitle(), o.getNewsId(), R.color.home_dark_main);

        ItemNewsBinder.bindText((TextView) holder.getView(R.id.gather_txt), o.getOrigin());
        ItemNewsBinder.bindScan((TextView) holder.getView(R.id.scan), o.getScanNum());

        TextView timeTv = holder.getView(R.id.comment);
        if (StringUtils.isNotEmpty(o.getPublishDate())) {
            timeTv.setVisibility(View.VISIBLE);
            timeTv.setText(DateUtils.formatTime(o.getPublishDate()));
        } else {
            timeTv.setVisibility(View.GONE);
        }

        // The placeholder follows the layout: the large layout gets the large default cover, and
        // the left and right layouts get the normal one. For example, ItemUnionLarge and
        // ItemVideoLarge both pass the large layout, so both get the large default.
        ItemNewsBinder.loadCover(context, (ImageView) holder.getView(R.id.cover), o.getCover(),
                layoutId == R.layout.news_item_newslist_commonlarge ? R.drawable.cover_large_default : R.drawable.cover_normal_default);
    }
}
