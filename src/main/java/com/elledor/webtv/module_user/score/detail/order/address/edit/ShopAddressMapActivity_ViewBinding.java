/*
 * Binds the activity's four view fields and its back-button click when constructed, and clears
 * them again on unbind. The activity's fields are null before construction and after unbind.
 */
package com.elledor.webtv.module_user.score.detail.order.address.edit;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elledor.webtv.module_user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopAddressMapActivity_ViewBinding implements Unbinder {
    private ShopAddressMapActivity target;

    private View backBtnView;

    @UiThread
    public ShopAddressMapActivity_ViewBinding(ShopAddressMapActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopAddressMapActivity_ViewBinding(final ShopAddressMapActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.address_recycler, "field 'addressRecycler'", RecyclerView.class);
        target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtnView = view;
        // The debouncing listener filters rapid repeat taps, so a double tap makes one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopAddressMapActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.addressRecycler = null;
        target.searchTxt = null;
        target.refreshLayout = null;

        // Removing the listener breaks the button's reference back to the activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
