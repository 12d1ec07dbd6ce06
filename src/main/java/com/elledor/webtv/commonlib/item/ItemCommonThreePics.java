/*
 * Binds plain news with a picture in display style 4: title in read or unread colour, up to three
 * pictures, source, read count and publish time. bindPicture fills or blanks each picture slot on
 * its own. A row with two pictures shows slots one and two and leaves the third as empty space.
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
 * 新闻 三图样式（展示风格 4）：最多三张图，缺的位置留空
 */
public class ItemCommonThreePics implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemCommonThreePics(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_photo;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Uses the same plain-news type test as the one-cover rows. Because ItemCommonRight
        // excludes style 4, a style 4 row matches only here.
        return ItemCommonBase.isCommonNews(item) && item.isHasPicture() && item.getNewsStyle() == 4;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {
        TextView titleTv = holder.getView(R.id.title);
        ItemNewsBinder.bindTitle(context, titleTv, o.getTitle(), o.getNewsId(), R.color.home_dark_main);

        bindPicture((ImageView) holder.getView(R.id.cover_one), o.getPictureOne());
        bindPicture((ImageView) holder.getView(R.id.cover_two), o.getPictureTwo());
        bindPicture((ImageView) holder.getView(R.id.cover_three), o.getPictureThree());

        ItemNewsBinder.bindText((TextView) holder.getView(R.id.gather_txt), o.getOrigin());
        ItemNewsBinder.bindScan((TextView) holder.getView(R.id.scan), o.getScanNum());
        TextView timeTv = holder.getView(R.id.comment);
        // Unlike the one-cover rows, the time view stays in place. It shows empty text when there
        // is no publish date.
        timeTv.setText(StringUtils.isNotEmpty(o.getPublishDate()) ? DateUtils.formatTime(o.getPublishDate()) : "");
    }

    // An empty slot keeps its space but shows nothing.
    private void bindPicture(ImageView imageView, String url) {
        if (StringUtils.isNotEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
            ItemNewsBinder.loadCover(context, imageView, url, R.drawable.cover_normal_default);
        } else {
            // INVISIBLE rather than GONE, so the other slots keep their positions and width
            // instead of closing up.
            imageView.setVisibility(View.INVISIBLE);
        }
    }
}
