/*
 * Binds ScoopMineActivity's title text view and back button fields to the views with those ids,
 * and sets both fields back to null on unbind.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_broke.R;

public class ScoopMineActivity_ViewBinding implements Unbinder {

    private ScoopMineActivity target;

    @UiThread
    public ScoopMineActivity_ViewBinding(ScoopMineActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScoopMineActivity_ViewBinding(ScoopMineActivity target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is not of the given type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoopMineActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.backBtn = null;
    }
}
