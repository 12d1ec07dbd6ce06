/*
 * Renders top single-column rows for items of type "0" that have a picture, with a title that is
 * grayed once read, a video tag and a cover. Whether the video tag shows depends on the item's top
 * style. The cover URL passes through ImageUrlUtils before Glide loads it.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.qiniu.ImageUrlUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * 顶部单列样式
 */
public class ItemTopNews implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemTopNews(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_topleft;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        if ("0".equals(item.getType()) && item.isHasPicture()) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {
        TextView titleTxt = (TextView) holder.getView(R.id.title);
        titleTxt.setText(o.getTitle());
        // The dark color is set first so a reused holder loses an earlier gray title.
        titleTxt.setTextColor(context.getResources().getColor(R.color.home_dark_main));
        // The title turns gray only when history is on, "readHistory" is stored and this news id
        // is a key in the read map.
        boolean isSetReadTitle = false;
        //置灰已读文章
        if (CommonUtils.getInstance().hasHistory()) {
            if (Hawk.contains("readHistory")) {
                for (Map.Entry<String, String> entry : CommonUtils.getInstance().getReadHistory().entrySet()) {
                    //读取已读历史标题
                    if (o.getNewsId().equals(entry.getKey())) {
                        isSetReadTitle = true;
                        break;
                    }
                }
            }
        }
        if (isSetReadTitle) {
            titleTxt.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
        }

        ImageView videoTag = (ImageView) holder.getView(R.id.video_tag);
        try {
            // The tag shows for top styles "3", "5", "7" or "9" when the item has a picture.
            // Example: style "5" shows it and style "4" hides it. Any exception raised in the
            // check also hides the tag.
            if (("3".equals(o.getTopStyle()) || "5".equals(o.getTopStyle()) || "7".equals(o.getTopStyle()) || "9".equals(o.getTopStyle()))
                    && o.isHasPicture()) {
                videoTag.setVisibility(View.VISIBLE);
            } else {
                videoTag.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            videoTag.setVisibility(View.GONE);
        }

        RoundedImageView coverTxt = (RoundedImageView) holder.getView(R.id.cover);
        // The large default cover shows while loading and on failure, and calling into() on a
        // reused view replaces that view's earlier request.
        Glide.with(context)
                .load(ImageUrlUtils.getInstance().getImageUrl(o.getCover()))
                .apply(GlideOptionsUtils.getInstance()
                        .getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                .into(coverTxt);
    }
}
