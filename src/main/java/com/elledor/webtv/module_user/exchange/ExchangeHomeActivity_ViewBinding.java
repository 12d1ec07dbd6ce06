/*
 * Binds the exchange activity's tab strip and pager fields and routes clicks on the back and
 * bottom buttons to its onClick(). It keeps both button views so unbind() can detach their
 * listeners and clear every bound field.
 */
package com.elledor.webtv.module_user.exchange;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.webtv.module_user.R;

public class ExchangeHomeActivity_ViewBinding implements Unbinder {
    private ExchangeHomeActivity target;

    private View backBtnView;
    private View bottomBtnView;

    @UiThread
    public ExchangeHomeActivity_ViewBinding(ExchangeHomeActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeHomeActivity_ViewBinding(final ExchangeHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        backBtnView = view;
        // DebouncingOnClickListener drops rapid repeated clicks. Both buttons share onClick, which
        // branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_btn, "method 'onClick'");
        bottomBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ExchangeHomeActivity target = this.target;
        // Clearing target first makes a second unbind() fail with this exception instead of
        // touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
        bottomBtnView.setOnClickListener(null);
        bottomBtnView = null;
    }
}
