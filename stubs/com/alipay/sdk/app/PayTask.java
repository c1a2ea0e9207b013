// Stand-in for Alipay's PayTask (com.alipay.sdk.app.PayTask): there is no Alipay here, so every
// payment answers unpaid (resultStatus 4000, the order was not paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Alipay's answer to the order string: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "unpaid");
        return result;
    }
}
