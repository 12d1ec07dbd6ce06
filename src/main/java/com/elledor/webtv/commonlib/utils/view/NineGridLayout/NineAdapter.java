package com.elledor.webtv.commonlib.utils.view.NineGridLayout;

import android.content.Context;
import android.view.View;

import com.elledor.webtv.commonlib.entity.Image;

import java.util.List;

/**
 * Supplies the cells of a NineLayout: one view per picture.
 */
public abstract class NineAdapter {
    protected Context context;
    protected List<Image> list;

    public NineAdapter(Context context, List<Image> list) {
        this.context = context;
        this.list = list;
    }

    public abstract int getCount();

    public abstract String getUrl(int position);

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    /**
     * The view of cell position; view is the one shown there before, or null.
     */
    public abstract View getView(int position, View view);
}
