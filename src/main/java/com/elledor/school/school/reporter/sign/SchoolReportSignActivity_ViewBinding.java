/*
 * Binds SchoolReportSignActivity's sign-up form: name, phone, age, sex group, school picker and
 * photo grid. Clicks on school, back and post go to its single onClick. Each required view is
 * found by id in the source view and cast to its field's type, and a missing or mistyped view
 * throws at bind time. The three clickable views are also kept here, so unbind can remove their
 * listeners after nulling the activity's fields.
 */
package com.elledor.school.school.reporter.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.elledor.webtv.commonlib.utils.ninephotolayout.BGASortableNinePhotoLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolReportSignActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means this binding is already
   * released.
   */
  private SchoolReportSignActivity target;

  private View viewBackBtn;

  /**
   * Stored separately from target.school so its listener can still be removed after that field is
   * cleared.
   */
  private View viewSchool;

  private View viewPostBtn;

  @UiThread
  public SchoolReportSignActivity_ViewBinding(SchoolReportSignActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolReportSignActivity_ViewBinding(final SchoolReportSignActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The field is named age but the layout id is age_view; the description names the field.
    target.age = Utils.findRequiredViewAsType(source, R.id.age_view, "field 'age'", EditText.class);
    // sex is bound as a RadioGroup, so the activity reads the choice from the group, not from
    // single buttons.
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.school, "field 'school' and method 'onClick'");
    target.school = Utils.castView(view, R.id.school, "field 'school'", TextView.class);
    viewSchool = view;
    // All three listeners call the same onClick, which has to branch on the clicked view's id; the
    // debouncing listener drops a second tap while one is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id here is ninePhotoLayout, unlike nine_photo_layout in the clue form's binding.
    target.NinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhotoLayout, "field 'NinePhotoLayout'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_btn, "method 'onClick'");
    viewPostBtn = view;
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
    SchoolReportSignActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.age = null;
    target.sex = null;
    target.school = null;
    target.NinePhotoLayout = null;

    // Detaching the listeners frees the activity, which each anonymous listener captured.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewPostBtn.setOnClickListener(null);
    viewPostBtn = null;
  }
}
