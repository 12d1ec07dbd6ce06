/*
 * Binds feed items of type "19" to the activity row layout in a multi-type RecyclerView adapter.
 * The adapter calls isForViewType to find the delegate that owns an item, inflates that delegate's
 * layout, then calls convert to fill the reused holder. convert sets the title and turns it grey
 * when the item's news id is a key in the stored read history. It then loads the cover through
 * Glide, with the same default drawable passed twice to GlideOptionsUtils.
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
 * 内容：活动 实体布局
 */

public class ItemActivity implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemActivity(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_activity;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // equals is called on the type itself, so the item's type must be non-null here or the
        // check throws.
        return item.getType().equals("19");//活动
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {

        //标题
        TextView titleTv = holder.getView(R.id.title);
        titleTv.setText(o.getTitle());

        // 设置正常状态颜色
        titleTv.setTextColor(context.getResources().getColor(R.color.global_black_lv1));

        // The history map is read only when tracking is on and a "readHistory" entry exists in
        // Hawk.
        if (CommonUtils.getInstance().hasHistory()) {
            //设置已读后的颜色
            if (Hawk.contains("readHistory")) {
                // 获取已读记录
                Map<String, String> readMap = CommonUtils.getInstance().getReadHistory();
                // 集合的遍历
                for (Map.Entry<String, String> entry : readMap.entrySet()) {
                    // 获取到 key值
                    String key = entry.getKey();
                    // The scan stops at the first key equal to this item's news id. The id must be
                    // non-null because equals is called on it.
                    if (o.getNewsId().equals(key)) {
                        titleTv.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                        break;
                    }
                }
            }
        }

        //图片
        RoundedImageView thumb = holder.getView(R.id.cover);
        //图片
        Glide.with(context)
                .load(o.getCover())
                .apply(GlideOptionsUtils.getInstance()
                        .getOptions(R.drawable.cover_error_large_default,
                                R.drawable.cover_error_large_default))
                .into(thumb);
    }


}
