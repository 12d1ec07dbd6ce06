/*
 * Butter Knife binding for InteractionFragment. The constructor finds the title, title layout,
 * grid and back button in the inflated view and stores them in the fragment's fields. It also
 * routes back-button clicks to the fragment's onClick. unbind nulls those fields and removes the
 * listener; it may run only once.
 */
package com.elledor.module_home.home.interaction;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.module_home.R;

public class InteractionFragment_ViewBinding implements Unbinder {
  private InteractionFragment target;

  private View backBtnView;

  @UiThread
  public InteractionFragment_ViewBinding(final InteractionFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each lookup is required; a view missing from the layout makes binding fail at once rather
    // than leaving the field null.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    // The debouncing listener drops a tap that follows another within the same frame, so onClick
    // does not run twice for one double tap.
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
    InteractionFragment target = this.target;
    // target becomes null on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleLayout = null;
    target.recyclerView = null;
    target.backBtn = null;

    // The listener is removed, which drops its reference to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
