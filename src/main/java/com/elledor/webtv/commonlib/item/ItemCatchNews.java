/*
 * Binds collected news items (type "10" that have a picture) to the common left-image row of a
 * multi-type RecyclerView adapter. convert runs through the row in order. It hides the video tag,
 * sets the title and colours it by read history, and shows the upstream source when one is
 * present. It shows the read count only when it reaches the configured threshold, formats the
 * publish date, and loads the cover through ImageUrlUtils and Glide.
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
 * 内容：采集新闻 带图片
 */

public class ItemCatchNews implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemCatchNews(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_commonleft;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Type "10" items without a picture do not match here and are left to other delegates.
        return "10".equals(item.getType()) && item.isHasPicture();
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {

        ImageView videoIv = holder.getView(R.id.video_tag_icon);//单视频tag标识
        // The tag is hidden on every bind, so this row type never shows it, even in a holder
        // reused from a video row.
        videoIv.setVisibility(View.GONE);

        //标题
        TextView titleTv = holder.getView(R.id.title);
        titleTv.setText(o.getTitle());

        // 设置正常状态颜色
        titleTv.setTextColor(context.getResources().getColor(R.color.home_dark_main));

        if (CommonUtils.getInstance().hasHistory()) {
            //设置已读后的颜色
            if (Hawk.contains("readHistory")) {
                // 获取已读记录
                Map<String, String> readMap = CommonUtils.getInstance().getReadHistory();
                // 集合的遍历
                for (Map.Entry<String, String> entry : readMap.entrySet()) {
                    // 获取到 key值
                    String key = entry.getKey();
                    // The first key equal to the news id ends the scan. The id must be non-null
                    // because equals is called on it.
                    if (o.getNewsId().equals(key)) {
                        titleTv.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                        break;
                    }
                }
            }
        }

        //上游信息源
        TextView gather_txt = holder.getView(R.id.gather_txt);
        // Both branches set visibility, so a reused holder never shows an older item's source.
        if (StringUtils.isNotEmpty(o.getOrigin())) {
            gather_txt.setVisibility(View.VISIBLE);
            gather_txt.setText(o.getOrigin());
        } else {
            gather_txt.setVisibility(View.GONE);
        }

        //文章 浏览数
        TextView scanNum = holder.getView(R.id.scan);
        try {
            // The threshold arrives as a string. A value of 0 turns the count off, and a string
            // that fails to parse throws into the catch below.
            int minPlay = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (minPlay == 0) {
                scanNum.setVisibility(View.GONE);
            } else if (StringUtils.isEmpty("" + o.getScanNum())) {
                scanNum.setVisibility(View.GONE);
            } else if (o.getScanNum() >= minPlay) {
                //显示
                scanNum.setText(StringUtils.formatCount("" + o.getScanNum()) + "阅");
                // For example, with a threshold of 100, a count of 250 shows as
                // StringUtils.formatCount("250") followed by 阅, while a count of 50 stays hidden.
                scanNum.setVisibility(View.VISIBLE);
            } else {
                scanNum.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception in the block hides the count, so a bad threshold does not break the
            // bind.
            scanNum.setVisibility(View.GONE);
        }

        //发布时间
        TextView timeTv = holder.getView(R.id.comment);
        // The publish date is passed through DateUtils.formatTime on every bind.
        timeTv.setText(DateUtils.formatTime(o.getPublishDate()));

        //图片
        RoundedImageView thumb = holder.getView(R.id.cover);
        //图片
        Glide.with(context)
                .load(ImageUrlUtils.getInstance().getImageUrl(o.getCover()))
                .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                .into(thumb);
    }
}
