// Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.opensdk.openapi).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    /** Hands the request to WeChat; false when it cannot be sent. */
    boolean sendReq(PayReq request);
}
