/*
 * Binds SettingActivity's views by id into its fields. The check-version, home, privacy, rule and
 * SDK-list rows get click listeners that pass the clicked view to the activity's one onClick.
 * Lookups throw if an id is missing or has the wrong type, so the constructor must run after the
 * content view is set. unbind clears every field and listener, and after it target is null, so
 * further calls throw.
 */
package com.elledor.webtv.module_user.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import com.library.PopupView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each kept view has a listener that unbind must remove. user_rule and sdk_list get listeners
   * but no activity field, so these references are the only handles to them.
   */
  private View viewCheckVersion;

  private View viewUserMyHome;

  private View viewUserMyPrivacy;

  private View viewUserRule;

  private View viewSdkList;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Decor-view root: binding fails fast if the window has no content yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Views without listeners are only looked up and cast. A mismatch between the layout's view
    // type and the declared class also throws.
    target.popup = Utils.findRequiredViewAsType(source, R.id.popup, "field 'popup'", PopupView.class);
    target.wifiload = Utils.findRequiredViewAsType(source, R.id.wifiload, "field 'wifiload'", Switch.class);
    target.unlogin = Utils.findRequiredViewAsType(source, R.id.unlogin, "field 'unlogin'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", RelativeLayout.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    target.mVersionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'mVersionName'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // A clickable view is looked up once and used for both the field and the listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.check_version, "field 'check_version' and method 'onClick'");
    target.check_version = Utils.castView(view, R.id.check_version, "field 'check_version'", RelativeLayout.class);
    viewCheckVersion = view;
    // Debouncing suppresses rapid repeated taps, so one double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkoutNew = Utils.findRequiredViewAsType(source, R.id.checkout_new, "field 'checkoutNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_my_home, "field 'user_my_home' and method 'onClick'");
    target.user_my_home = Utils.castView(view, R.id.user_my_home, "field 'user_my_home'", RelativeLayout.class);
    viewUserMyHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_privacy, "field 'user_my_privacy' and method 'onClick'");
    target.user_my_privacy = Utils.castView(view, R.id.user_my_privacy, "field 'user_my_privacy'", RelativeLayout.class);
    viewUserMyPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shieldList = Utils.findRequiredViewAsType(source, R.id.shield_list, "field 'shieldList'", RelativeLayout.class);
    target.userSettingText = Utils.findRequiredViewAsType(source, R.id.user_setting_text, "field 'userSettingText'", TextView.class);
    target.brightness = Utils.findRequiredViewAsType(source, R.id.brightness, "field 'brightness'", SeekBar.class);
    // This row gets a listener but no field. The activity sees it only through the view passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.user_rule, "method 'onClick'");
    viewUserRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdk_list, "method 'onClick'");
    viewSdkList = view;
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
    SettingActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popup = null;
    target.wifiload = null;
    target.unlogin = null;
    target.cancel = null;
    target.clear = null;
    target.cacheSize = null;
    target.mVersionName = null;
    target.backBtn = null;
    target.check_version = null;
    target.checkoutNew = null;
    target.user_my_home = null;
    target.user_my_privacy = null;
    target.shieldList = null;
    target.userSettingText = null;
    target.brightness = null;

    // Detaching the listeners stops their captured target from keeping the activity reachable.
    viewCheckVersion.setOnClickListener(null);
    viewCheckVersion = null;
    viewUserMyHome.setOnClickListener(null);
    viewUserMyHome = null;
    viewUserMyPrivacy.setOnClickListener(null);
    viewUserMyPrivacy = null;
    viewUserRule.setOnClickListener(null);
    viewUserRule = null;
    viewSdkList.setOnClickListener(null);
    viewSdkList = null;
  }
}
