/*
 * Callback through which the follow item views hand a tapped topic row back.
 */
package com.elledor.webtv.module_circle.utils.itemview;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

public interface FSFollowMenuClick {
    void onUnfollow(CircleHomeBean item);
}
