/*
 * Binds UnionTypeActivity's views. The constructor looks up the two flow layouts and gives the
 * back and commit buttons debounced click listeners that both call onClick, which tells them apart
 * by view id. unbind clears the fields and listeners.
 */
package com.elledor.webtv.module_news.news.union.union;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.elledor.cloud.webtv.module_news.R;

public class UnionTypeActivity_ViewBinding implements Unbinder {
  private UnionTypeActivity target;

  private View viewBackBtn;

  private View viewCommit;

  @UiThread
  public UnionTypeActivity_ViewBinding(UnionTypeActivity target) {
    // With no explicit root, the lookup runs under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnionTypeActivity_ViewBinding(final UnionTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not an AutoFlowLayout; the
    // quoted field name appears in that error.
    target.tagAll = Utils.findRequiredViewAsType(source, R.id.tag_all, "field 'tagAll'", AutoFlowLayout.class);
    target.tagMine = Utils.findRequiredViewAsType(source, R.id.tag_mine, "field 'tagMine'", AutoFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    viewCommit = view;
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
    UnionTypeActivity target = this.target;
    // unbind may run only once; the target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagAll = null;
    target.tagMine = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
