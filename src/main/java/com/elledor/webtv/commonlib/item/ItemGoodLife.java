/*
 * Binds a feed item of type "6" as a large-cover card with a title, an optional source label and a
 * more link. The title is dimmed when the item's news id is a key in the stored read history.
 * Tapping the cover opens the item's detail page with a transition animation, and tapping more
 * opens the list route.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

public class ItemGoodLife implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemGoodLife(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_goodlife;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean bean, int position) {
        TextView title = holder.getView(R.id.title);
        title.setText(bean.getTitle());
        // The normal color is set first because a recycled view may still show the gray used for
        // read items.
        title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
        // History is scanned only when both the helper and Hawk report one. The first key equal to
        // the news id grays the title and ends the loop.
        if (CommonUtils.getInstance().hasHistory()) {
            if (Hawk.contains("readHistory")) {
                Map<String, String> readHistory = CommonUtils.getInstance().getReadHistory();
                for (Map.Entry<String, String> map : readHistory.entrySet()) {
                    String key = map.getKey();
                    if (bean.getNewsId().equals(key)) {
                        title.setTextColor(context.getResources().getColor(R.color.global_gray_lv1));
                        break;
                    }
                }
            }
        }
        RoundedImageView cover = holder.getView(R.id.cover);
        Glide.with(context)
                .load(bean.getCover())
                .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default, R.drawable.cover_large_default))
                .into(cover);
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("newsId", bean.getNewsId());
                RouterManager.navigateWithAnim("/news/goodLifeDetail", bundle, R.anim.open_next, R.anim.close_main);
            }
        });
        // The catalog id alone decides whether the source label is shown and what it says.
        String catalogId = bean.getCatalogId();
        TextView origin = holder.getView(R.id.origin);
        // A null catalog id becomes "" because switching on a null String throws
        // NullPointerException; the empty value then falls to the default case.
        switch (catalogId == null ? "" : catalogId) {
            case "9836":/*趣物*/
                origin.setText("新趣汇 趣物");
                origin.setVisibility(View.VISIBLE);
                break;
            case "9837":/*汇生活*/
                origin.setText("新趣汇 汇生活");
                origin.setVisibility(View.VISIBLE);
                break;
            case "9838":/*新知*/
                origin.setText("新趣汇 新知");
                origin.setVisibility(View.VISIBLE);
                break;
            // Any other catalog id hides the label, and GONE lets the layout close the gap it
            // leaves.
            default:
                origin.setVisibility(View.GONE);
                break;
        }
        // The more link ignores the item and always opens the same list route.
        holder.getView(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterManager.navigate("/news/goodlife");
            }
        });
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "6".equals(item.getType());
    }
}
