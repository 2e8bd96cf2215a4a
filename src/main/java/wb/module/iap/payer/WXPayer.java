/*
 * A Payer with pay code 11 that sends a PayReq carrying the configured WeChat app id and the fee's
 * c() as extData. The result arrives only when onPayResult is called from outside.
 */
package wb.module.iap.payer;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import wb.module.iap.PayHelper;
import wb.module.iap.UserConfig;

/**
 * 微信支付：结果由 WXPayEntryActivity 交给 onPayResult
 */
public class WXPayer extends Payer {
	
	private final IWXAPI api;
	
	public WXPayer( Context context ) {
		super( context, 11, false );
		// The app id is read here to create the API and read again for each request. A later
		// change of setting therefore reaches req.appId but not the api object.
		this.api = WXAPIFactory.createWXAPI( context, getPayConfig().getAppId() );
	}
	
	public UserConfig getPayConfig() {
		return PayHelper.getUserConfig( this.context );
	}
	
	@Override
	protected void startPay( com.google.extra.i fee ) {
		PayReq req = new PayReq();
		req.appId = getPayConfig().getAppId();
		req.extData = fee.c();
		this.api.sendReq( req );
	}
	
	/// <param name="resp">微信的结果：0 成功，-2 取消，其余为失败</param>
	public void onPayResult( BaseResp resp ) {
		// errCode 0 maps to PAID, -2 to CANCELLED and anything else to FAILED, while the raw
		// errCode is kept as ReturnCode; for example, -1 gives FAILED with ReturnCode -1.
		onResult( resp.errCode == 0 ? PAID : resp.errCode == -2 ? CANCELLED : FAILED, resp.errCode );
	}
}
