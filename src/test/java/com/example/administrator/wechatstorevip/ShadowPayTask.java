package com.example.administrator.wechatstorevip;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Tests only: a shadow of the payment stand-in, applied with
 * {@code @Config(shadows = ShadowPayTask.class, instrumentedPackages = "com.alipay.sdk.app")}.
 * It keeps the order string of the last payment; unpaid (the default) it hands the payment on to
 * the stand-in, which refuses it, and after {@link #setPaid(boolean)} with true it answers "9000".
 */
@Implements(PayTask.class)
public class ShadowPayTask {
    private static boolean paid;
    private static String lastOrderInfo;

    @RealObject
    private PayTask realPayTask;

    @Implementation
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        lastOrderInfo = orderInfo;
        if (!paid) {
            return reflector(PayTaskReflector.class, realPayTask).payV2(orderInfo, showPayLoading);
        }
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "9000");
        result.put("result", orderInfo);
        result.put("memo", "");
        return result;
    }

    public static void setPaid(boolean paidForTests) {
        paid = paidForTests;
    }

    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    @ForType(PayTask.class)
    interface PayTaskReflector {
        @Direct
        Map<String, String> payV2(String orderInfo, boolean showPayLoading);
    }
}
