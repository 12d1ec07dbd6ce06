package com.elledor.cloud.webtv.module_integral.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * Addresses of the coin module. The coin server has one encrypted interface; the request body
 * names the method ("name"). Read once when the class first loads.
 */
public class IntergralUrl {
    public static String integralUrl = CommonUtils.getInstance().getIntegralUrl();

    //任务中心、签到
    public final static String TASK_CENTER = integralUrl;
    //钱包、融币明细
    public final static String WALLET = integralUrl;
}
