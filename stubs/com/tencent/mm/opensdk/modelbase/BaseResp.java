// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.opensdk.modelbase): a request's answer,
// errCode 0 done, -1 failed, -2 cancelled.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
}
