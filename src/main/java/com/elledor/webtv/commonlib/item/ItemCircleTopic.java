/*
 * Binds topic items (type "16") to the topic row of a multi-type RecyclerView adapter. convert
 * wraps the title in hash marks and colours it by read history. It uses origin as the intro text
 * and loads the cover with a default drawable. It shows a participation count only when that count
 * reaches the configured threshold.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * 内容：话题 普通视图布局 item
 */

public class ItemCircleTopic implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemCircleTopic(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_circle_topic;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Because the literal is the receiver, an item with a null type returns false instead of
        // throwing.
        return "16".equals(item.getType());//话题
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {

        //标题
        TextView titleTv = holder.getView(R.id.title);
        // A title such as "Travel" shows as "#Travel#".
        titleTv.setText("#"+o.getTitle()+"#");

        // 设置正常状态颜色
        titleTv.setTextColor(context.getResources().getColor(R.color.global_black_lv1));

        if (CommonUtils.getInstance().hasHistory()) {
            //设置已读后的颜色
            if (Hawk.contains("readHistory")) {
                // 获取已读记录
                Map<String, String> readMap = CommonUtils.getInstance().getReadHistory();
                // 集合的遍历
                for (Map.Entry<String, String> entry : readMap.entrySet()) {
                    // 获取到 key值
                    String key = entry.getKey();
                    // The first key equal to the news id ends the scan. The id must not be null,
                    // since equals is called on it.
                    if (o.getNewsId().equals(key)) {
                        titleTv.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                        break;
                    }
                }
            }
        }

        //简介
        TextView contextTv = holder.getView(R.id.content);
        // The intro is set on every bind with no empty check, so each bind replaces the previous
        // topic's text.
        contextTv.setText(o.getOrigin());

        //图片
        RoundedImageView thumb = holder.getView(R.id.cover);
        //图片
        Glide.with(context)
                .load(o.getCover())
                .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_normal_default,R.drawable.cover_normal_default))
                .into(thumb);

        // The scan count doubles as the participant count for topics.
        TextView scanNum = holder.getView(R.id.scan);
        try {
            // A threshold of 0 hides the count. A threshold that cannot be parsed goes to the
            // catch.
            int minPlay = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
            if (minPlay == 0) {
                scanNum.setVisibility(View.GONE);
            } else if (StringUtils.isEmpty("" + o.getScanNum())) {
                scanNum.setVisibility(View.GONE);
            } else if (o.getScanNum() >= minPlay) {
                //显示
                scanNum.setText(StringUtils.formatCount("" + o.getScanNum())+" 人参与");
                // For example, with a threshold of 10, a count of 42 shows as formatCount("42")
                // followed by " 人参与", while 5 stays hidden.
                scanNum.setVisibility(View.VISIBLE);
            } else {
                scanNum.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception hides the count so the rest of the row still binds.
            scanNum.setVisibility(View.GONE);
        }

    }
}
