/* Stand-in for the WeChat SDK's response. */
package com.tencent.mm.sdk.modelbase;

/**
 * Only errCode here; the WeChat SDK's BaseResp is abstract and also carries errStr and
 * transaction.
 */
public class BaseResp {
    /** 0 paid, -2 cancelled, else failed. */
    public int errCode;
}
