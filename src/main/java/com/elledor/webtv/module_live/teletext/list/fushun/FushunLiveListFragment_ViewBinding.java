/*
 * Connects the four view fields of FushunLiveListFragment to views in an inflated layout, and
 * later disconnects them. The constructor looks up each view by id and checks its type. unbind
 * sets the fields back to null and clears the stored fragment, so calling unbind a second time
 * throws.
 */
package com.elledor.webtv.module_live.teletext.list.fushun;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class FushunLiveListFragment_ViewBinding implements Unbinder {
    private FushunLiveListFragment fragment;

    @UiThread
    public FushunLiveListFragment_ViewBinding(FushunLiveListFragment target, View source) {
        this.fragment = target;
        // findRequiredViewAsType throws when no view has that id or the view has the wrong type;
        // the quoted field name appears in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FushunLiveListFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The stored reference is cleared first, so any later call to unbind hits the
            // exception above.
            this.fragment = null;
            target.title = null;
            target.recyclerView = null;
            target.refresh = null;
            target.loadMask = null;
        }
    }
}
