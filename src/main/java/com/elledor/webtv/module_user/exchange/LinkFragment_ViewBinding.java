/*
 * Binds the fragment's webLayout container from its inflated view and clears it on unbind(); a
 * second unbind() throws because target is cleared first.
 */
package com.elledor.webtv.module_user.exchange;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class LinkFragment_ViewBinding implements Unbinder {
    private LinkFragment target;

    @UiThread
    public LinkFragment_ViewBinding(LinkFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a LinearLayout.
        target.webLayout = Utils.findRequiredViewAsType(source, R.id.webView_layout, "field 'webLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LinkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webLayout = null;
    }
}
