/*
 * Binds a teletext entry with three cover images, for entries whose type is 0 and cover style is
 * 2. isForViewType selects it and convert fills the title, participant count and status badge the
 * same way the other type-0 delegates do. It then starts three separate Glide loads, one for each
 * of the three cover URLs, into three ImageViews.
 */
package com.elledor.webtv.module_live.teletext.fs.item;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.entity.live.LiveFSListBean;
import com.elledor.webtv.module_live.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Stateless apart from the Context, so one instance binds every three-cover row.
 */
public class FSThreeItemView implements ItemViewDelegate<LiveFSListBean> {

    private Context context;

    public FSThreeItemView(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.live_item_teletext_fushun_three;
    }

    @Override
    public boolean isForViewType(LiveFSListBean item, int position) {
        // Matches only cover style 2 among type-0 entries; styles 0 and 1 go to the large and
        // common delegates.
        return item.getType() == 0 && item.getTextFSBean().getCoverStyle() == 2;
    }

    @Override
    public void convert(ViewHolder holder, final LiveFSListBean item, int position) {
        holder.setText(R.id.title, item.getTextFSBean().getTitle());

        holder.setText(R.id.scan, item.getTextFSBean().getHits() + "人参与");
        //状态
        holder.setVisible(R.id.status, true);
        // Statuses outside "2", "3", "6" and "7" hide the badge, undoing the setVisible(true)
        // above; a null status throws.
        switch (item.getTextFSBean().getStatus()) {
            case "2"://直播中
                holder.setImageResource(R.id.status, R.drawable.live_teletext_fs_status_on);
                break;
            case "3"://已结束
                holder.setImageResource(R.id.status, R.drawable.live_teletext_fs_status_end);
                break;
            case "6"://预告
                holder.setImageResource(R.id.status, R.drawable.live_teletext_fs_status_forecast);
                break;
            case "7"://回顾
                holder.setImageResource(R.id.status, R.drawable.live_teletext_fs_status_review);
                break;
            default:
                holder.setVisible(R.id.status, false);
                break;
        }

        ImageView one = holder.getView(R.id.cover_one);

        // Each cover loads on its own, so the three images can appear in any order, with the
        // default cover shown until each one arrives.
        Glide.with(context)
                .load(item.getTextFSBean().getCoverPic1())
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default)
                        .placeholder(R.drawable.cover_large_default))
                .into(one);

        ImageView two = holder.getView(R.id.cover_two);

        // The second slot always uses getCoverPic2.
        Glide.with(context)
                .load(item.getTextFSBean().getCoverPic2())
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default)
                        .placeholder(R.drawable.cover_large_default))
                .into(two);

        ImageView three = holder.getView(R.id.cover_three);

        // The third slot always uses getCoverPic3; a missing URL leaves the placeholder or Glide's
        // fallback in that slot.
        Glide.with(context)
                .load(item.getTextFSBean().getCoverPic3())
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default)
                        .placeholder(R.drawable.cover_large_default))
                .into(three);
    }
}
