/* Stand-in for the WeChat SDK's request. */
package com.tencent.mm.sdk.modelbase;

/**
 * Empty, unlike the WeChat SDK's BaseReq, which carries a transaction field.
 */
public abstract class BaseReq {
}
