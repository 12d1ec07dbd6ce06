/*
 * Supplies one grid page of schools. The count comes from the list, and each cell is inflated once
 * and then reused. Each cell shows the school's name and a logo loaded by Glide, with a default
 * cover shown while loading and on failure.
 */
package com.elledor.school.school.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.school.R;
import com.elledor.webtv.commonlib.entity.school.SchoolListBean;

import java.util.List;

/**
 * One page of the school navigation grid: each cell shows the school's logo and name.
 */
public class SchoolGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<SchoolListBean> list;

    public SchoolGridViewAdapter(Context context, List<SchoolListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public SchoolListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated with attachToRoot false because the adapter view adds the returned view
            // itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_school_grid, parent, false);
        }
        SchoolListBean bean = getItem(position);
        // The child views are looked up on every call, even on a recycled view, because no holder
        // is cached.
        TextView name = view.findViewById(R.id.name);
        ImageView cover = view.findViewById(R.id.cover);
        name.setText(bean.getName());
        // Glide ties the load to context, and a new request into cover replaces any earlier load a
        // recycled cell still had pending.
        Glide.with(context)
                .load(bean.getLogo())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.cover_normal_default)
                        .error(R.drawable.cover_normal_default))
                .into(cover);
        return view;
    }
}
