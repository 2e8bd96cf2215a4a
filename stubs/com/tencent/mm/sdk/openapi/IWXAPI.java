/* Stand-in for the WeChat SDK's api: WeChat isn't here, so a payment answers unpaid unless a test sets answer. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class IWXAPI {
    /** The error code the payment answers with: -1 failed, 0 paid, -2 cancelled. */
    public static int answer = -1;
    private final Context context;

    IWXAPI(Context context, String appId) {
        this.context = context;
        Log.d("IWXAPI", "app " + appId);
    }

    /** Sends the pay request; the answer comes to the app's wxapi.WXPayEntryActivity. */
    public boolean sendReq(BaseReq req) {
        // The WeChat SDK hands this request to WeChat; here it always opens the app's
        // WXPayEntryActivity directly and returns true.
        context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtra("errCode", answer).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra("errCode", -1);
        handler.onResp(resp);
        return true;
    }
}
