/*
 * Holds the school service address, read once from CommonUtils when the class first initializes.
 */
package com.elledor.school.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class SchoolUrl {
    public static String url = CommonUtils.getInstance().getSchoolUrl();
}
