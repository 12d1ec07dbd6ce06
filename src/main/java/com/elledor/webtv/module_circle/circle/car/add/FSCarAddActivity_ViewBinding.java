/*
 * Binds the publish screen's widgets and its publish and back buttons to an FSCarAddActivity,
 * routing both clicks to the activity's onClick, and clears all of it in unbind.
 */
package com.elledor.webtv.module_circle.circle.car.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.commonlib.utils.ninephotolayout.BGASortableNinePhotoLayout;
import com.elledor.webtv.module_circle.R;

public class FSCarAddActivity_ViewBinding implements Unbinder {
  private FSCarAddActivity target;

  /**
   * Kept so unbind can detach the listeners; the back button is bound for clicks only, with no
   * activity field.
   */
  private View addBtnView;
  private View backBtnView;

  @UiThread
  public FSCarAddActivity_ViewBinding(FSCarAddActivity target) {
    // Looks ids up from the window's decor view, so they must all be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FSCarAddActivity_ViewBinding(final FSCarAddActivity target, View source) {
    this.target = target;

    View view;
    // The add button is looked up once and serves both as the addBtn field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.nineLayout = Utils.findRequiredViewAsType(source, R.id.nine_layout, "field 'nineLayout'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FSCarAddActivity target = this.target;
    // A second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBtn = null;
    target.title = null;
    target.content = null;
    target.nineLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through them.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
