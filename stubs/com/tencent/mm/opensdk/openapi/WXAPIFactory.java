// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi). There is no WeChat
// here: a payment request is never sent, so nothing is paid and no answer comes back.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return request -> false;
    }
}
