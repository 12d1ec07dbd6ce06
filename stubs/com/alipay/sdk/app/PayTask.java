/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, alipaysdk-android): the real one opens
 * Alipay or its web cashier, waits for the activity's result and talks to Alipay's servers, which
 * can't be had here. This one reaches no network and never reports a payment: payV2 answers
 * resultStatus "6001" (cancelled by the user) unless a test has set another status for one call.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Status the next payV2 answers instead of "6001"; only a test sets it, and it is used once. */
    public static volatile String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** Pays the signed order string; the answer has the keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = nextResultStatus;
        nextResultStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status != null ? status : "6001");
        result.put("result", "");
        result.put("memo", status != null ? "" : "用户取消");
        return result;
    }
}
