/*
 * Binds each view field of CircleDetailActivity to its view in the layout by id, and clears those
 * fields again on unbind. The two-argument constructor does the lookups. The one-argument form
 * passes the window's decor view as the search root. Every lookup is required, so a missing id or
 * a view of the wrong class fails while binding, and the quoted field name appears in the error.
 * unbind may run only once per binding.
 */
package com.elledor.webtv.module_circle.circle.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elledor.webtv.commonlib.utils.view.NineGridLayout.NineLayout;
import com.elledor.webtv.module_circle.R;
import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  private CircleDetailActivity target;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // descriptive string is used only for that error message.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.headIcon, "field 'headIcon'", ImageView.class);
    target.toChat = Utils.findRequiredViewAsType(source, R.id.toChat, "field 'toChat'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.publishDate = Utils.findRequiredViewAsType(source, R.id.publish_date, "field 'publishDate'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'typeLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
    target.videoTag = Utils.findRequiredViewAsType(source, R.id.videoTag, "field 'videoTag'", ImageView.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.videoCover, "field 'videoCover'", ImageView.class);
    target.nineLayout = Utils.findRequiredViewAsType(source, R.id.nineLayout, "field 'nineLayout'", NineLayout.class);
    target.scanNum = Utils.findRequiredViewAsType(source, R.id.scanNum, "field 'scanNum'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.likeBtn, "field 'likeBtn'", LikeButton.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.praiseContent = Utils.findRequiredViewAsType(source, R.id.praiseContent, "field 'praiseContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.sendBtn, "field 'sendBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared. Any later call then trips the guard
    // above, and the binding no longer keeps the activity reachable.
    this.target = null;

    // Each view field is set back to null, so the activity stops holding its views. Code that
    // reads these fields after unbind gets null.
    target.loadMask = null;
    target.refresh = null;
    target.scrollview = null;
    target.rootLayout = null;
    target.more = null;
    target.backBtn = null;
    target.headIcon = null;
    target.toChat = null;
    target.nickName = null;
    target.location = null;
    target.publishDate = null;
    target.title = null;
    target.mContent = null;
    target.contentLayout = null;
    target.typeLayout = null;
    target.videoLayout = null;
    target.videoTag = null;
    target.videoCover = null;
    target.nineLayout = null;
    target.scanNum = null;
    target.likeNum = null;
    target.likeBtn = null;
    target.shareBtn = null;
    target.commentNum = null;
    target.commentLayout = null;
    target.praiseContent = null;
    target.recyclerView = null;
    target.editText = null;
    target.sendBtn = null;
  }
}
