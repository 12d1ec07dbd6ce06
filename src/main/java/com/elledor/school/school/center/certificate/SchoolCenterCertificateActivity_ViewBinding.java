/*
 * Binds the certificate screen. Five display fields (title bar, name, school, inst, avatar) are
 * looked up in the source view, and the back view is wired to the activity's no-argument onClick.
 * Because that handler takes no view, it cannot tell click sources apart, and back is the only
 * one. The one-argument constructor searches the window's decor view, so it needs the content
 * layout set first.
 */
package com.elledor.school.school.center.certificate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolCenterCertificateActivity_ViewBinding implements Unbinder {
  private SchoolCenterCertificateActivity target;

  private View viewBack;

  @UiThread
  public SchoolCenterCertificateActivity_ViewBinding(SchoolCenterCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolCenterCertificateActivity_ViewBinding(final SchoolCenterCertificateActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.inst = Utils.findRequiredViewAsType(source, R.id.inst, "field 'inst'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped, since onClick() takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolCenterCertificateActivity target = this.target;
    // Reading the target into a local and nulling the field first makes any repeat call throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.name = null;
    target.school = null;
    target.inst = null;
    target.headIcon = null;

    // Detaching the listener releases its captured reference to the activity. viewBack is then
    // cleared so the binding holds no views.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
