/*
 * Connects the fragment's three bound view fields to views in the inflated layout and clears them
 * again. The constructor looks up the recycler view, refresh layout and loading mask by id as
 * required views of the given types. unbind nulls those fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.elledor.webtv.module_news.news.politics;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class PoliticsFragment_ViewBinding implements Unbinder {
    private PoliticsFragment target;

    @UiThread
    public PoliticsFragment_ViewBinding(PoliticsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PoliticsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
        target.loadMask = null;
    }
}
