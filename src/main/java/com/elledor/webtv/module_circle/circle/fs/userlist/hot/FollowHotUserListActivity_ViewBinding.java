/*
 * Connects FollowHotUserListActivity to its layout. The constructor looks up each required view in
 * source, assigns it to the activity's fields, and routes clicks on the back button and both
 * "more" links to btnClick. unbind reverses all of this. The one-argument constructor uses the
 * window's decor view as the source.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist.hot;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_circle.R;
import com.weavey.loading.lib.LoadingLayout;

public class FollowHotUserListActivity_ViewBinding implements Unbinder {
    private FollowHotUserListActivity target;

    private View backBtnView;

    private View recMoreView;

    private View hotMoreView;

    @UiThread
    public FollowHotUserListActivity_ViewBinding(FollowHotUserListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup gets a description naming the field or method that needs the view, used when the
     * id cannot be resolved as required.
     */
    @UiThread
    public FollowHotUserListActivity_ViewBinding(final FollowHotUserListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        target.mMoreUserList = Utils.findRequiredViewAsType(source, R.id.more_user_list, "field 'mMoreUserList'", RecyclerView.class);
        // hot_more_user is both the mHotMore field and a click target. The found view is cast once
        // for the field and also kept in hotMoreView so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.hot_more_user, "field 'mHotMore' and method 'btnClick'");
        target.mHotMore = Utils.castView(view, R.id.hot_more_user, "field 'mHotMore'", TextView.class);
        hotMoreView = view;
        // Each accepted click reaches doClick, which forwards the view to btnClick so that method
        // can branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        target.mOtherRecLayout = Utils.findRequiredViewAsType(source, R.id.other_rec_layout, "field 'mOtherRecLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClick'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rec_more_user, "method 'btnClick'");
        recMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    /**
     * Can run only once: a second call finds target null and throws. Fields are nulled and click
     * listeners removed so the views no longer hold references to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        FollowHotUserListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadMask = null;
        target.mMoreUserList = null;
        target.mHotMore = null;
        target.mOtherRecLayout = null;

        hotMoreView.setOnClickListener(null);
        hotMoreView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        recMoreView.setOnClickListener(null);
        recMoreView = null;
    }
}
