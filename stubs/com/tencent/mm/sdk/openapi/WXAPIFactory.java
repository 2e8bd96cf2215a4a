/* Stand-in for the WeChat SDK's factory. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI a(Context context, String appId) {
        return new IWXAPI(context, appId);
    }
}
