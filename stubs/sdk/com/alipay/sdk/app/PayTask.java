// Stand-in for the Alipay payment call (com.alipay.sdk.app.PayTask), written from the app's
// callers (PayActivity, IwantVipActivity, PayVipActivity) and what alipay.PayResult reads from the
// answer (resultStatus, result, memo). No payment service can be reached here, so a payment never
// goes through: payV2 answers "4000" (支付失败) unless test code has set it to paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid = false;
    private static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * Pays the server-signed order. Answers resultStatus "4000", memo "支付失败" and an empty
     * result; only after {@link #setPaidForTests(boolean)} with true, and for a non-empty order,
     * "9000" with the order string as result and an empty memo. The order is kept for
     * {@link #getLastOrderInfo()} either way. Returns at once, on the calling thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<String, String>();
        if (paid && orderInfo != null && orderInfo.length() > 0) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "支付失败");
        }
        return result;
    }

    /**
     * For tests only: with true, later payments of a non-empty order succeed ("9000"); with false
     * they fail again. Outside tests nothing calls this, so a payment stays unpaid.
     */
    public static void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
    }

    /** For tests: the order string of the last payV2 call, or null if there was none. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
