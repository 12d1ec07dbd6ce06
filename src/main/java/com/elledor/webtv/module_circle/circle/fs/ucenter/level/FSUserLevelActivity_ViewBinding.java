/*
 * Assigns FSUserLevelActivity's annotated view fields from its layout and wires the back button to
 * btnClick, and unbind reverses both. The one-argument constructor searches the window's decor
 * view, while the two-argument form searches whatever root it is given. Views must be bound before
 * initView or bindLevelInfo touch any of these fields.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_circle.R;

public class FSUserLevelActivity_ViewBinding implements Unbinder {
    private FSUserLevelActivity target;

    private View viewBackBtn;

    @UiThread
    public FSUserLevelActivity_ViewBinding(FSUserLevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FSUserLevelActivity_ViewBinding(final FSUserLevelActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, so layout
        // edits must keep these ids and classes.
        target.mUserScore = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'mUserScore'", TextView.class);
        target.mTopBg = Utils.findRequiredViewAsType(source, R.id.level_top_bg, "field 'mTopBg'", RelativeLayout.class);
        target.mUserLevelIcon = Utils.findRequiredViewAsType(source, R.id.user_level_icon, "field 'mUserLevelIcon'", ImageView.class);
        target.mUserLevelList = Utils.findRequiredViewAsType(source, R.id.user_level_list, "field 'mUserLevelList'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClick'");
        // The button is kept in a field so that unbind can detach its listener.
        viewBackBtn = view;
        // DebouncingOnClickListener drops further taps that arrive right after one was handled, so
        // a quick double tap calls btnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FSUserLevelActivity target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserScore = null;
        target.mTopBg = null;
        target.mUserLevelIcon = null;
        target.mUserLevelList = null;
        target.mTitle = null;

        // Clearing the listener drops the anonymous listener's reference to the activity.
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
    }
}
