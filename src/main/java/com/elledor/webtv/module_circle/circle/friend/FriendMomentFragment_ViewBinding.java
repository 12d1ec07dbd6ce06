/*
 * Binds FriendMomentFragment's four view fields from a given root view and clears them on unbind.
 * There is only the constructor that takes an explicit source, so the caller supplies the
 * fragment's inflated layout.
 */
package com.elledor.webtv.module_circle.circle.friend;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class FriendMomentFragment_ViewBinding implements Unbinder {
  private FriendMomentFragment target;

  @UiThread
  public FriendMomentFragment_ViewBinding(FriendMomentFragment target, View source) {
    this.target = target;

    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
    target.editbar = Utils.findRequiredViewAsType(source, R.id.editbar, "field 'editbar'", EditBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The layout id is the lowercase recyclerview while the field is recyclerView. Renaming the id
    // in the layout breaks binding when the constructor runs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendMomentFragment target = this.target;
    // Throws on a second unbind; after the first call the fragment's fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMask = null;
    target.editbar = null;
    target.refresh = null;
    target.recyclerView = null;
  }
}
