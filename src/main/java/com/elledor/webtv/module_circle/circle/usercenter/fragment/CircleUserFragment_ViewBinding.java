/*
 * Copies the fragment's recycler view, refresh layout and loading mask from the inflated layout
 * into its public fields by id, and sets those fields back to null on unbind.
 */
package com.elledor.webtv.module_circle.circle.usercenter.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class CircleUserFragment_ViewBinding implements Unbinder {
    private CircleUserFragment target;

    /**
     * source must be the inflated fragment layout. Each string argument names the field that a
     * failed lookup refers to.
     */
    @UiThread
    public CircleUserFragment_ViewBinding(CircleUserFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields are reset, so a second call to unbind finds null and
        // throws.
        CircleUserFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycleView = null;
        target.refresh = null;
        target.loadMask = null;
    }
}
