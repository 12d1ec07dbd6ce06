/*
 * Binds advert items (type "4", news style 1) to the left-image, right-text advert layout of a
 * multi-type RecyclerView adapter. The adapter selects this delegate through isForViewType,
 * inflates its layout, and calls convert. convert writes the title and turns it grey when the
 * item's news id is a key in the stored read history. It then passes the cover address through
 * ImageUrlUtils before Glide loads it.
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
 * 内容：广告 左图右文
 */

public class ItemAdvCommon implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemAdvCommon(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_advcommon;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Style 1 separates this delegate from the style 0 and style 2 advert delegates that share
        // type "4". Because the literal is the receiver, a null type simply gives false.
        return "4".equals(item.getType()) && item.getNewsStyle() == 1;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {

        //标题
        TextView titleTv = holder.getView(R.id.title);
        titleTv.setText(o.getTitle());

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
                    // Any matching key ends the loop. getNewsId must not be null, since equals is
                    // called on it.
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
