/*
 * Backs a GridView with a list of GatherBean items. Each cell is inflated once and then reused
 * through convertView, and is filled from the item's catalog. Glide loads the logo, and a default
 * cover is shown while it loads, when it fails, or when the item has no catalog.
 */
package com.elledor.webtv.commonlib.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.home.GatherBean;

import java.util.List;

/**
 * One page of the special (专题) grid: each cell shows the catalog's logo and name.
 */
public class SpecialGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<GatherBean> list;

    public SpecialGridViewAdapter(Context context, List<GatherBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public GatherBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // attachToRoot is false, so the cell gets layout params from the grid without being
            // added to it here.
            view = LayoutInflater.from(context).inflate(R.layout.news_item_special_grid, parent, false);
        }
        GatherBean bean = getItem(position);
        TextView title = view.findViewById(R.id.title);
        ImageView cover = view.findViewById(R.id.cover);
        if (bean.getCatalog() != null) {
            title.setText(bean.getCatalog().getName());
            Glide.with(context)
                    .load(bean.getCatalog().getLogo())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.cover_normal_default)
                            .error(R.drawable.cover_normal_default))
                    .into(cover);
        } else {
            // A reused cell may still hold the previous item's name and picture, so both are
            // reset.
            title.setText("");
            cover.setImageResource(R.drawable.cover_normal_default);
        }
        return view;
    }
}
