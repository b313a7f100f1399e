// Stand-in for the Alipay payment call (com.alipay.sdk.app.PayTask), written from the app's
// callers (PayActivity, IwantVipActivity, PayVipActivity) and what alipay.PayResult reads from the
// answer (resultStatus, result, memo). No payment service can be reached here, so a payment never
// goes through: payV2 always answers "4000" (支付失败). Only the tests see a paid answer, through
// their own shadow of this class.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the server-signed order: always answers resultStatus "4000", memo "支付失败" and an
     * empty result. Returns at once, on the calling thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付失败");
        return result;
    }
}
