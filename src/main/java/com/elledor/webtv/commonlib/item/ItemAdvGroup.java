/*
 * Binds advert items (type "4", news style 2) to the group-image advert layout of a multi-type
 * RecyclerView adapter. The adapter picks this delegate through isForViewType, inflates its
 * layout, and calls convert. convert sets the title in home_dark_main, or grey when the item's
 * news id is a key in the stored read history. It then loads the cover through Glide after
 * ImageUrlUtils has transformed the address.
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
import com.elledor.webtv.commonlib.utils.qiniu.ImageUrlUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * 内容：广告 组图
 */

public class ItemAdvGroup implements ItemViewDelegate<GlobalNewsBean> {
    private Context context;

    public ItemAdvGroup(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_advgroup;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Style 2 is what separates this row from the style 0 and style 1 adverts of the same
        // type. A null type yields false rather than throwing.
        return "4".equals(item.getType()) && item.getNewsStyle() == 2;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {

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
                    // The first key equal to the news id ends the scan. A null news id would throw
                    // on equals.
                    if (o.getNewsId().equals(key)) {
                        titleTv.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                        break;
                    }
                }
            }
        }

        //广告图片
        RoundedImageView thumb = holder.getView(R.id.cover);
        //广告图片
        Glide.with(context)
                .load(ImageUrlUtils.getInstance().getImageUrl(o.getCover()))
                .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                .into(thumb);
    }
}
