/*
 * Binds the detail screen's views to the activity's fields and routes clicks from the chat button
 * and the three share buttons to one click handler on the activity. The constructor must run after
 * the layout is in place, because every lookup is required and fails if its id is missing under
 * the source view. unbind undoes the work once: it nulls every field it set and detaches the four
 * listeners it added.
 */
package com.elledor.webtv.module_circle.circle.fs.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class FSFollowDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; once it is null, a second unbind is detected
   * and rejected.
   */
  private FSFollowDetailActivity target;

  /**
   * These four views are kept only so unbind can remove their listeners; the share views have no
   * field on the activity at all.
   */
  private View toChatView;

  private View shareQqView;

  private View shareWxView;

  private View shareQuanView;

  /**
   * Uses the window's decor view as the search root, so the window must already hold the inflated
   * layout.
   */
  @UiThread
  public FSFollowDetailActivity_ViewBinding(FSFollowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws if its id is absent or, for typed lookups, if the view has another
   * class. A layout change that drops or retypes one of these views therefore fails here, not
   * later through a null field.
   */
  @UiThread
  public FSFollowDetailActivity_ViewBinding(final FSFollowDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editbar = Utils.findRequiredViewAsType(source, R.id.editbar, "field 'editbar'", EditBar.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.publishDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'publishDate'", TextView.class);
    target.scanNum = Utils.findRequiredViewAsType(source, R.id.scan_num, "field 'scanNum'", TextView.class);
    // The chat view is both a field and a click source, so it is found untyped, then cast, and the
    // raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.to_chat, "field 'toChat' and method 'onViewClicked'");
    target.toChat = Utils.castView(view, R.id.to_chat, "field 'toChat'", TextView.class);
    toChatView = view;
    // All four listeners call the same onViewClicked, so the activity has to tell the sources
    // apart by the view it receives. The debouncing wrapper drops a repeat click that arrives
    // while the previous one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.follow_title, "field 'mTitle'", TextView.class);
    target.mUserHeadLevel = Utils.findRequiredViewAsType(source, R.id.follow_detail_user_level, "field 'mUserHeadLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.follow_share_qq, "method 'onViewClicked'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_share_wx, "method 'onViewClicked'");
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_share_quan, "method 'onViewClicked'");
    shareQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * May be called only once; a second call throws. The target is cleared first, and then the
   * listeners are detached so the views stop holding callbacks into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    FSFollowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.editbar = null;
    target.headIcon = null;
    target.nickName = null;
    target.publishDate = null;
    target.scanNum = null;
    target.toChat = null;
    target.recyclerView = null;
    target.commentLayout = null;
    target.scrollview = null;
    target.loadMask = null;
    target.refresh = null;
    target.commentNum = null;
    target.more = null;
    target.backBtn = null;
    target.webview = null;
    target.mTitle = null;
    target.mUserHeadLevel = null;

    toChatView.setOnClickListener(null);
    toChatView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareQuanView.setOnClickListener(null);
    shareQuanView = null;
  }
}
