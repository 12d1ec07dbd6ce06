/*
 * Connects a SchoolVlogUploadActivity to its layout. The summary text box, toolbar and tag flow
 * layout are looked up into the activity's fields. videoCover is both stored in a field and made
 * clickable, and a click calls the activity's no-argument onClick. unbind nulls the four fields
 * and removes the cover's listener, and may run only once.
 */
package com.elledor.school.school.vlog.upload;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolVlogUploadActivity_ViewBinding implements Unbinder {
  private SchoolVlogUploadActivity target;

  private View viewVideoCover;

  @UiThread
  public SchoolVlogUploadActivity_ViewBinding(SchoolVlogUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolVlogUploadActivity_ViewBinding(final SchoolVlogUploadActivity target, View source) {
    this.target = target;

    View view;
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", EditText.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // found view is an ImageView and throws with the given description if it is not.
    view = Utils.findRequiredView(source, R.id.videoCover, "field 'videoCover' and method 'onClick'");
    target.videoCover = Utils.castView(view, R.id.videoCover, "field 'videoCover'", ImageView.class);
    viewVideoCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because the activity's onClick takes none, and the cover is the only
        // view routed to it.
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vlogTags = Utils.findRequiredViewAsType(source, R.id.vlog_tags, "field 'vlogTags'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolVlogUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summary = null;
    target.videoCover = null;
    target.toolbar = null;
    target.vlogTags = null;

    // The listener holds the final target captured at bind time, so it is cleared here as well.
    viewVideoCover.setOnClickListener(null);
    viewVideoCover = null;
  }
}
