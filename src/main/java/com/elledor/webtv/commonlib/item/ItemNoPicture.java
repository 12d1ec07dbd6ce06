/*
 * Renders text-only news rows with a title, view count, source and publish date, and no image. An
 * item qualifies when it has no picture and its type is none of "0", "15", "16", "17" or "18".
 * Because other types are not checked, it also claims picture-less items that other delegates
 * match by type alone. convert sets each view's content or visibility on every bind, since the
 * holder is reused for other items.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * 新闻列表无图样式
 */
public class ItemNoPicture implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemNoPicture(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_nopicture;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Example: type "7" with hasPicture false returns true here, while type "0" with no
        // picture returns false.
        if (!item.isHasPicture()
                && !"0".equals(item.getType())
                && !"15".equals(item.getType())
                && !"16".equals(item.getType())
                && !"17".equals(item.getType())
                && !"18".equals(item.getType())
        ) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {

        //标题
        TextView titleTxt = (TextView) holder.getView(R.id.newslist_nopic_title);
        if (StringUtils.isNotEmpty(o.getTitle())) {
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(o.getTitle());
        } else {
            titleTxt.setVisibility(View.GONE);
        }
        // The title is reset to black before the read check so a holder reused from a read item
        // does not keep the gray color.
        titleTxt.setTextColor(context.getResources().getColor(R.color.global_black_lv1));

        // The title turns gray only when the history flag is on, the "readHistory" key exists in
        // Hawk storage and this item's news id is a key in the read history map; the loop stops at
        // the first match.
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

        //阅读量
        TextView scanTxt = (TextView) holder.getView(R.id.newslist_nopic_scan);
        try {
            // The minimum view count comes from a shared string setting. A value of 0 hides the
            // count, and a value that fails to parse lands in the catch, which also hides it.
            // Example: with a minimum of 100, 250 views show the formatted count plus "阅", and 50
            // views hide it.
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

        TextView gatherTxt = (TextView) holder.getView(R.id.newslist_nopic_gather);
        // The source label hides when empty so the row collapses instead of showing a blank field;
        // both branches set visibility so a reused row never keeps another item's state.
        if (StringUtils.isNotEmpty(o.getOrigin())) {
            gatherTxt.setVisibility(View.VISIBLE);
            gatherTxt.setText(o.getOrigin());
        } else {
            gatherTxt.setVisibility(View.GONE);
        }

        //发布时间
        TextView commentTxt = (TextView) holder.getView(R.id.newslist_nopic_comment);
        commentTxt.setText(DateUtils.formatDate(o.getPublishDate()));
    }
}
