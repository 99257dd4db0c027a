package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (stubs/): the served SDK reaches for Alipay's servers when its app
 * is missing, and there is neither here. payV2 answers at once what Alipay answers when the payer
 * leaves without paying: resultStatus 6001 (unpaid).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Alipay's result map (resultStatus, result, memo) for the order string: never paid here. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
