/*
 * Looks up the views of ShopHomeFragment in an inflated layout and wires three buttons to the
 * fragment's onClick. Unbind nulls those fields and listeners, and it can run only once, so the
 * fragment must not touch the views afterwards.
 */
package com.elledor.shop.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.shop.R;
import com.elledor.shop.view.MSwipeRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ShopHomeFragment_ViewBinding implements Unbinder {
    /**
     * Unbind sets this to null, and a null target marks the binding as already cleared.
     */
    private ShopHomeFragment target;

    /**
     * The button views are kept so that unbind can remove the listeners set here.
     */
    private View shopCenterBtnView;

    private View searchBtnView;

    private View shopSettledBtnView;

    @UiThread
    public ShopHomeFragment_ViewBinding(final ShopHomeFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error that includes the given field description if
        // the id is missing from the layout or is of a different type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.textAdvRecycler = Utils.findRequiredViewAsType(source, R.id.text_adv_recycler, "field 'textAdvRecycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MSwipeRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        // backBtn is only bound as a field here, and no listener is attached to it in this class.
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.shop_center_btn, "method 'onClick'");
        shopCenterBtnView = view;
        // DebouncingOnClickListener ignores further clicks until the next main-loop frame, so a
        // quick double tap calls onClick once. All three buttons reach the same onClick, which
        // receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_settled_btn, "method 'onClick'");
        shopSettledBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopHomeFragment target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.title = null;
        target.textAdvRecycler = null;
        target.refresh = null;
        target.loadMask = null;
        target.backBtn = null;

        // Listeners are removed before the references are dropped, so the views no longer hold on
        // to the fragment through them.
        shopCenterBtnView.setOnClickListener(null);
        shopCenterBtnView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        shopSettledBtnView.setOnClickListener(null);
        shopSettledBtnView = null;
    }
}
