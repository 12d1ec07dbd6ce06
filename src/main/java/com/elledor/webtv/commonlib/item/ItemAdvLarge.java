/*
 * Binds advert items (type "4", news style 0) to the large-image advert layout of a multi-type
 * RecyclerView adapter. The adapter picks the delegate through isForViewType and then calls
 * convert. convert sets the title in home_dark_main, switching it to white_80per when the item's
 * news id is a key in the stored read history. It then loads the raw cover address with Glide.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * 内容：广告 大图
 */

public class ItemAdvLarge implements ItemViewDelegate<GlobalNewsBean> {
    private Context context;

    public ItemAdvLarge(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_advlarge;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Style 0 routes large adverts here, while styles 1 and 2 go to the other advert
        // delegates.
        return "4".equals(item.getType()) && item.getNewsStyle() == 0;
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
                    if (o.getNewsId().equals(key)) {
                        // The read state uses white_80per here rather than the grey used by the
                        // other rows.
                        titleTv.setTextColor(context.getResources().getColor(R.color.white_80per));
                        break;
                    }
                }
            }
        }

        //广告图片
        ImageView thumb = holder.getView(R.id.cover);
        //广告图片
        Glide.with(context)
                .load(o.getCover())
                .into(thumb);
    }
}
