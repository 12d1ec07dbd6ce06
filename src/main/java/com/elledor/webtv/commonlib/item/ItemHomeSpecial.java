/*
 * Binds list items whose type is "13" and whose news style is 4 to the home special layout, which
 * shows only a cover image. The multi-type adapter calls isForViewType to choose this delegate,
 * then convert to fill a reused holder.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 首页专题
 */
public class ItemHomeSpecial implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemHomeSpecial(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_home_special;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Both conditions must hold; a type "13" item with any other news style falls through to
        // another delegate.
        if ("13".equals(item.getType()) && item.getNewsStyle() == 4) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {

        ResizableImageView coverTxt = (ResizableImageView) holder.getView(R.id.cover);

        // The cover loads asynchronously into the resizable view, and the large default cover
        // shows while it loads and if the load fails.
        Glide.with(context)
                .load(o.getCover())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default))
                .into(coverTxt);
    }
}
