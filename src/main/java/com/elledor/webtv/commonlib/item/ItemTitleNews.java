/*
 * Renders left-image, right-text news rows for items of type "8" that have a picture, with a
 * title, view count, cover, source and publish date. convert hides the layout's video tag icon,
 * resets the title and may gray it from read history, then applies the minimum view-count rule.
 * Each optional view's visibility is set on every bind because holders are reused.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.qiniu.ImageUrlUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * 单标题左图右文格式列表
 */
public class ItemTitleNews implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemTitleNews(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_commonleft;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        if ( "8".equals(item.getType()) && item.isHasPicture()) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {
        //新闻样式不显示图标
        ImageView videoTagIcon = (ImageView) holder.getView(R.id.video_tag_icon);
        // The layout carries a video tag icon, and news rows always hide it, which also clears it
        // on a reused holder.
        videoTagIcon.setVisibility(View.GONE);

        TextView titleTxt = (TextView) holder.getView(R.id.title);
        titleTxt.setText(o.getTitle());
        // The dark color is set before the read check so a reused gray title is reset.
        titleTxt.setTextColor(context.getResources().getColor(R.color.home_dark_main));
        // The title turns gray only when history is on, Hawk holds "readHistory" and this news id
        // is a key of the read map; the loop breaks on the first match.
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

        TextView scanTxt = (TextView) holder.getView(R.id.scan);
        try {
            // A minimum of 0 hides the count, and a non-numeric setting hides it through the
            // catch; otherwise the count shows only when views reach the minimum. Example: with a
            // minimum of 10, 9 views are hidden and 10 views show as the formatted count plus "阅".
            int minPlay = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (minPlay == 0) {  //不显示阅读量
                scanTxt.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(o.getScanNum() + "")) {  //阅读量为空的时候不显示阅读量
                    scanTxt.setVisibility(View.GONE);
                } else {
                    if (o.getScanNum() >= minPlay) {  //是否达到最小显示阅读量
                        scanTxt.setText(StringUtils.formatCount(o.getScanNum() + "") + "阅");
                        scanTxt.setVisibility(View.VISIBLE);
                    } else {  //未达标不显示
                        scanTxt.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            //不显示阅读量
            scanTxt.setVisibility(View.GONE);
        }

        RoundedImageView coverTxt = (RoundedImageView) holder.getView(R.id.cover);
        // The cover passes through ImageUrlUtils before loading, with the large default cover as
        // placeholder and error image.
        Glide.with(context)
                .load(ImageUrlUtils.getInstance().getImageUrl(o.getCover()))
                .apply(GlideOptionsUtils.getInstance()
                        .getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                .into(coverTxt);

        TextView gatherTxt = (TextView) holder.getView(R.id.gather_txt);
        // The source label hides when empty so no blank label is left.
        if (StringUtils.isNotEmpty(o.getOrigin())) {
            gatherTxt.setVisibility(View.VISIBLE);
            gatherTxt.setText(o.getOrigin());
        } else {
            gatherTxt.setVisibility(View.GONE);
        }

        //发布时间
        TextView commentTxt = (TextView) holder.getView(R.id.comment);
        // The date text is set on every bind, so reused rows never show a stale date.
        commentTxt.setText(DateUtils.formatDate(o.getPublishDate()));
    }
}
