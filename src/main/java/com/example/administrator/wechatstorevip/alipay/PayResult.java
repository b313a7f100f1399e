package com.example.administrator.wechatstorevip.alipay;

import java.util.Map;

/**
 * 支付宝支付结果: reads the map that PayTask.payV2 returns (resultStatus, result, memo). A key
 * that is absent reads as "", so getResultStatus never returns null.
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        if (rawResult.get("resultStatus") != null) {
            resultStatus = rawResult.get("resultStatus");
        }
        if (rawResult.get("result") != null) {
            result = rawResult.get("result");
        }
        if (rawResult.get("memo") != null) {
            memo = rawResult.get("memo");
        }
    }

    /**
     * 9000 支付成功, 8000 支付结果确认中, 4000 支付失败, 6001 取消支付
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
