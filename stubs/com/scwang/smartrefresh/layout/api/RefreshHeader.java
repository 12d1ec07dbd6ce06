/* Stand-in for SmartRefreshLayout 1.x (not served by Maven Central; 2.x moved packages): the view shown while refreshing. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshHeader {
    @NonNull
    View getView();
}
