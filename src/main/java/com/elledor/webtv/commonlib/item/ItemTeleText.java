/*
 * Renders single-column text-and-picture live rows for items of type "14", with a title that is
 * grayed once read, a cover and a status badge. The badge text is chosen from the item's origin
 * field, which this layout reads as a status code.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * 图文直播单列样式
 */
public class ItemTeleText implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemTeleText(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_teletext;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        if ("14".equals(item.getType())) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {
        TextView titleTxt = (TextView) holder.getView(R.id.title);
        titleTxt.setText(o.getTitle());
        // The title is reset to the dark main color before the read check so reused holders drop a
        // gray title left from an earlier item.
        titleTxt.setTextColor(context.getResources().getColor(R.color.home_dark_main));
        // The title turns gray only when history is on, "readHistory" is stored and this news id
        // is a key of the read map.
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
        // The cover string loads as-is, with the normal default cover as both placeholder and
        // error image.
        Glide.with(context)
                .load(o.getCover())
                .apply(new RequestOptions()
                        .error(R.drawable.cover_normal_default)
                        .placeholder(R.drawable.cover_normal_default))
                .into(coverTxt);

        TextView statusTxt = (TextView) holder.getView(R.id.status);
        // Origin "2" shows 直播中 (live), "6" shows 预告中 (preview) and "7" shows 回顾中 (replay). Any
        // other value hides the badge so a reused row does not keep an old label.
        switch (o.getOrigin()) {
            case "2":
                statusTxt.setText("直播中");
                statusTxt.setVisibility(View.VISIBLE);
                break;
            case "6":
                statusTxt.setText("预告中");
                statusTxt.setVisibility(View.VISIBLE);
                break;
            case "7":
                statusTxt.setText("回顾中");
                statusTxt.setVisibility(View.VISIBLE);
                break;
            default:
                statusTxt.setVisibility(View.GONE);
                break;
        }

    }
}
