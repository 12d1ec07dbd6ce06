/*
 * Renders short-video rows for every item of type "7", whatever its picture flag, showing a title
 * that is grayed once read and a cover image. Unlike the article layouts, it shows no view count,
 * source or date.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * 微视频样式
 */
public class ItemSmallVideo implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemSmallVideo(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_smallvideo;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        if ("7".equals(item.getType())) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {

        TextView titleTxt = (TextView) holder.getView(R.id.title);
        titleTxt.setText(o.getTitle());
        // The dark main color is restored first so a holder reused from a read item loses its gray
        // before the check runs.
        titleTxt.setTextColor(context.getResources().getColor(R.color.home_dark_main));
        // Gray applies only when history tracking is on, Hawk holds "readHistory" and this news id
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

        RoundedImageView coverTxt = (RoundedImageView) holder.getView(R.id.cover);
        // The raw cover string is loaded directly, without ImageUrlUtils, and the video default
        // cover shows while loading and on failure.
        Glide.with(context)
                .load(o.getCover())
                .apply(GlideOptionsUtils.getInstance()
                        .getOptions(R.drawable.cover_video_default, R.drawable.cover_video_default))
                .into(coverTxt);
    }
}
