/*
 * Binds the views of FollowUserActivity's layout to its fields and clears them again, in the
 * ButterKnife style. A constructor looks up each required view by resource id under a source view,
 * which defaults to the window's decor view, and assigns it to the activity. unbind sets all of
 * those fields back to null and drops the activity reference. It can run only once per binding.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class FollowUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in; unbind uses null here to detect that it has already
   * run.
   */
  private FollowUserActivity activity;

  @UiThread
  public FollowUserActivity_ViewBinding(FollowUserActivity activity) {
    // The decor view is the lookup root, so the activity's content view must already be set before
    // this is constructed, or the required lookups below cannot find their ids.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FollowUserActivity_ViewBinding(FollowUserActivity activity, View source) {
    // Stored first so that unbind can later reach the same activity whose fields are assigned
    // below.
    this.activity = activity;

    // Each lookup is required: a missing id or a view of another class stops binding with an
    // exception that names the field given in the description string.
    activity.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'",
        ImageView.class);
    activity.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'",
        TextView.class);
    activity.fansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fansNum'",
        TextView.class);
    activity.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'",
        TextView.class);
    activity.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    activity.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    activity.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    activity.mUsertoolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mUsertoolbar'", Toolbar.class);
    // followBtn is bound to the view with id to_chat; the field name and the id differ, so a
    // layout change must keep that id.
    activity.followBtn = Utils.findRequiredViewAsType(source, R.id.to_chat, "field 'followBtn'", TextView.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.title,"field 'title'", TextView.class);

    // These three fields are cleared in their own group at the end of unbind, so adding a binding
    // here needs a matching line there.
    activity.mUserLevel = Utils.findRequiredViewAsType(source, R.id.user_level,"field 'mUserLevel'", ImageView.class);
    activity.mUserDes = Utils.findRequiredViewAsType(source, R.id.user_description,"field 'mUserDes'", TextView.class);
    activity.mUserToChat = Utils.findRequiredViewAsType(source, R.id.user_to_chat,"field 'mUserToChat'", ImageView.class);

  }

  @CallSuper
  @Override
  public void unbind() {
    FollowUserActivity activity = this.activity;
    // A second call finds the reference already null and throws, so each binding must be unbound
    // exactly once.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that this binding object no longer refers to the activity once
    // unbind returns.
    this.activity = null;

    // Every field set in the constructor is nulled here, so the activity object stops referring to
    // views of its old layout.
    activity.headIcon = null;
    activity.followNum = null;
    activity.fansNum = null;
    activity.nickName = null;
    activity.toolbarLayout = null;
    activity.appBar = null;
    activity.recyclerView = null;
    activity.loadMask = null;
    activity.refresh = null;
    activity.mUsertoolbar = null;
    activity.followBtn = null;
    activity.title = null;

    activity.mUserLevel = null;
    activity.mUserDes = null;
    activity.mUserToChat = null;

  }
}
