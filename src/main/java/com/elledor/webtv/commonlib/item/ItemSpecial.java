/*
 * Renders a paged grid of topic collections for items of type "24". convert attaches a new
 * GridViewPager data adapter built from the item's union list. Each page's grid uses
 * SpecialGridViewAdapter, and a tap routes to the topic detail screen with the chosen catalog's
 * id, name and logo.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.SpecialGridViewAdapter;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.gridviewpager.GridViewPager;
import com.elledor.webtv.commonlib.utils.view.gridviewpager.GridViewPagerDataAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 新闻列表专题合集样式
 */
public class ItemSpecial implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemSpecial(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_special;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        if ("24".equals(item.getType())) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean o, int position) {

        GridViewPager gridViewPager = (GridViewPager) holder.getView(R.id.navigation);
        // A new data adapter is set on every bind so a reused pager shows this item's union list
        // instead of the previous item's.
        gridViewPager.setGridViewPagerDataAdapter(new GridViewPagerDataAdapter<GatherBean>(
                o.getUnionList(), 1, 3) {
            @Override
            public BaseAdapter getGridViewAdapter(List<GatherBean> objects, int currentItemPage) {
                return new SpecialGridViewAdapter(context, objects);
            }

            @Override
            public void onGridItemClick(AdapterView parent, View view, int position, long id, int page) {
                // This converts the position within a page into an index in the full list,
                // assuming three entries per page to match the last constructor argument. Example:
                // page 1, position 2 gives index 5.
                final int pos = position + page * 3;
                Bundle bundle = new Bundle();
                bundle.putString("id", o.getUnionList().get(pos).getCatalog().getId());
                bundle.putString("title", o.getUnionList().get(pos).getCatalog().getName());
                bundle.putString("cover", o.getUnionList().get(pos).getCatalog().getLogo());
                // The detail screen receives "id", "title" and "cover" keys taken from the catalog
                // of the tapped entry.
                RouterManager.navigate("/news/detailSpecial",bundle);
            }
        });
    }
}
