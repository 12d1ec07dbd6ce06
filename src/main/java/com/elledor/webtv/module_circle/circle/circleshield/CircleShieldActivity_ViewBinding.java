/*
 * Binds the views of a CircleShieldActivity to its fields by id and clears them again. The
 * constructor looks up each view by its id; unbind nulls every field and drops the activity
 * reference so it can be bound only once.
 */
package com.elledor.webtv.module_circle.circle.circleshield;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class CircleShieldActivity_ViewBinding implements Unbinder {
  private CircleShieldActivity target;

  @UiThread
  public CircleShieldActivity_ViewBinding(CircleShieldActivity target) {
    // Without a given root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleShieldActivity_ViewBinding(CircleShieldActivity target, View source) {
    this.target = target;

    // A missing view or a view of another type makes this throw at bind time, not at first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleShieldActivity target = this.target;
    // The reference is dropped before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.refresh = null;
    target.loadMask = null;
    target.backBtn = null;
  }
}
