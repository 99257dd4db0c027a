package com.dratalin.dratalin_purchase.third.alipay;

import java.util.Map;

/**
 * 支付宝支付结果
 * Reads the map PayTask.payV2 returns: resultStatus ("9000" paid, "8000" processing, "6001"
 * cancelled, "6002" network error, others failed), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
