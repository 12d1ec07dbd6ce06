/*
 * Holds two endpoint strings, both read once from the shared CommonUtils instance when this class
 * is first loaded.
 */
package com.elledor.webtv.module_circle.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class CircleUrl {
    public static final String baseUrl = CommonUtils.getInstance().getCircleUrl();

    public static final String uploadUrl = CommonUtils.getInstance().getFollowUrl();
}
