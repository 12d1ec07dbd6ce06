/*
 * Binds a teletext entry shown with one large, resizable cover, for entries whose type is 0 and
 * cover style is 0. Its flow matches the other type-0 delegates. isForViewType selects it, convert
 * sets the title, participant count and status badge, and then Glide loads the first cover into a
 * ResizableImageView.
 */
package com.elledor.webtv.module_live.teletext.fs.item;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.entity.live.LiveFSListBean;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.elledor.webtv.module_live.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Holds only the Context for Glide, so one instance serves every matching row.
 */
public class FSLargeItemView implements ItemViewDelegate<LiveFSListBean> {

    private Context context;

    public FSLargeItemView(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.live_item_teletext_fushun_large;
    }

    @Override
    public boolean isForViewType(LiveFSListBean item, int position) {
        // The bean is read only for type 0; cover style 0 keeps this delegate apart from those for
        // styles 1 and 2.
        return item.getType() == 0 && item.getTextFSBean().getCoverStyle() == 0;
    }

    @Override
    public void convert(ViewHolder holder, final LiveFSListBean item, int position) {
        holder.setText(R.id.title, item.getTextFSBean().getTitle());

        holder.setText(R.id.scan, item.getTextFSBean().getHits() + "人参与");
        //状态
        holder.setVisible(R.id.status, true);
        // Unknown status strings hide the badge that was just made visible, so recycled rows never
        // keep a stale badge; a null status throws.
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

        // Only the first cover URL is used; the default cover shows until it loads.
        ResizableImageView imageView = holder.getView(R.id.cover);
        Glide.with(context)
                .load(item.getTextFSBean().getCoverPic1())
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default)
                        .placeholder(R.drawable.cover_large_default))
                .into(imageView);
    }
}
