/*
 * Stand-in for the payment SDK's PayTask (com.alipay.sdk.app), a billing service that is not
 * rebuilt here: the members the app calls. It never takes money and always answers unpaid, as a
 * user who cancelled. Only tests may change the answer, through the package-private field below.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order string handed out by the backend. payV2 blocks like the SDK does, so callers run it
 * off the main thread.
 */
public class PayTask {

    /**
     * The answer payV2 gives instead of the cancel, or null for the cancel. Package-private on
     * purpose: only a test class placed in this package (under src/test) can set it.
     */
    static volatile Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    /**
     * Returns the SDK's raw result: resultStatus, result and memo. Here always "6001" (cancelled by
     * the user) with an empty result, unless a test set {@link #answer}.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        Map<String, String> testAnswer = answer;
        if (testAnswer != null) {
            result.putAll(testAnswer);
            return result;
        }
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
