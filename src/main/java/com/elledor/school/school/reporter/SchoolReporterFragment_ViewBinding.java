/*
 * Connects SchoolReporterFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's public fields, and gives each entry button a debouncing
 * click listener that forwards to the fragment's onClick. The clickable views are also kept here
 * so that unbind can detach their listeners. unbind then nulls every field along with this
 * binder's target, and a second unbind throws because the target is already gone.
 */
package com.elledor.school.school.reporter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.weavey.loading.lib.LoadingLayout;

public class SchoolReporterFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private SchoolReporterFragment target;

    /**
     * Each of the nine button fields holds a view whose listener this binder installed, and is
     * kept only so unbind can remove that listener.
     */
    private View backBtnView;

    private View signEnterView;

    private View clueEnterView;

    private View publishEnterView;

    private View articleEnterView;

    private View activityEnterView;

    private View actMoreView;

    private View artMoreView;

    private View moveMoreView;

    @UiThread
    public SchoolReporterFragment_ViewBinding(final SchoolReporterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field name when the id is missing or the
        // view has a different type, so a layout missing any of these ids cannot be bound.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.selectRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_recyclerview, "field 'selectRecyclerview'", RecyclerView.class);
        target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
        target.articleRecyclerview = Utils.findRequiredViewAsType(source, R.id.article_recyclerview, "field 'articleRecyclerview'", RecyclerView.class);
        target.articleLayout = Utils.findRequiredViewAsType(source, R.id.article_layout, "field 'articleLayout'", LinearLayout.class);
        target.actionRecyclerview = Utils.findRequiredViewAsType(source, R.id.action_recyclerview, "field 'actionRecyclerview'", RecyclerView.class);
        target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
        // Button views only need to be plain Views; the description names onClick, so a missing id
        // reports which handler needed it.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        backBtnView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_enter, "method 'onClick'");
        signEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clue_enter, "method 'onClick'");
        clueEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_enter, "method 'onClick'");
        publishEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.article_enter, "method 'onClick'");
        articleEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_enter, "method 'onClick'");
        activityEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_more, "method 'onClick'");
        actMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.art_more, "method 'onClick'");
        artMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last of the nine buttons; every one forwards in the same way, and onClick
        // tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.move_more, "method 'onClick'");
        moveMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and checked first, so a repeated call throws before it
        // touches any field that has already been nulled.
        SchoolReporterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the released view hierarchy; code
        // that uses them after unbind sees null.
        target.banner = null;
        target.selectRecyclerview = null;
        target.selectLayout = null;
        target.articleRecyclerview = null;
        target.articleLayout = null;
        target.actionRecyclerview = null;
        target.actionLayout = null;
        target.refresh = null;
        target.loadMask = null;

        // Each listener is detached before its reference is dropped, so the views no longer hold a
        // callback into the fragment.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        signEnterView.setOnClickListener(null);
        signEnterView = null;
        clueEnterView.setOnClickListener(null);
        clueEnterView = null;
        publishEnterView.setOnClickListener(null);
        publishEnterView = null;
        articleEnterView.setOnClickListener(null);
        articleEnterView = null;
        activityEnterView.setOnClickListener(null);
        activityEnterView = null;
        actMoreView.setOnClickListener(null);
        actMoreView = null;
        artMoreView.setOnClickListener(null);
        artMoreView = null;
        moveMoreView.setOnClickListener(null);
        moveMoreView = null;
    }
}
