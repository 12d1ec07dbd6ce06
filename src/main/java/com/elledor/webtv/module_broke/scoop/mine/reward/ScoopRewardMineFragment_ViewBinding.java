/*
 * Connects ScoopRewardMineFragment to its inflated layout. The constructor finds the list, the
 * refresh layout and the loading mask in source, assigns them to the fragment's public fields, and
 * routes taps on the add button to onClick. unbind reverses all of this and may run only once.
 */
package com.elledor.webtv.module_broke.scoop.mine.reward;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_broke.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ScoopRewardMineFragment_ViewBinding implements Unbinder {
    private ScoopRewardMineFragment target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View viewAddBtn;

    @UiThread
    public ScoopRewardMineFragment_ViewBinding(final ScoopRewardMineFragment target, View source) {
        this.target = target;

        // If a view is missing or of the wrong type, the lookup fails with an error naming the
        // field.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.add_btn, "method 'onClick'");
        viewAddBtn = view;
        // Debouncing drops repeated taps in quick succession, so a burst of taps opens one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoopRewardMineFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recycleView = null;
        target.refresh = null;
        target.loadMask = null;

        viewAddBtn.setOnClickListener(null);
        viewAddBtn = null;
    }
}
