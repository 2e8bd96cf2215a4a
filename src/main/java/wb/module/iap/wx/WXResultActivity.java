/*
 * Receives WeChat SDK payment callbacks: on creation it takes the shared WeChat payer from
 * PayHelper, builds the API with that payer's app id and hands the intent to the SDK, which calls
 * onResp; the activity then closes and passes the response to the payer.
 */
package wb.module.iap.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import wb.module.extra.MDebug;
import wb.module.iap.PayHelper;
import wb.module.iap.payer.WXPayer;

/**
 * 微信结果处理
 */
public class WXResultActivity extends Activity implements IWXAPIEventHandler
{
	private IWXAPI wxApi;

	/** 当前的微信支付器 */
	private WXPayer payer = null;

	@Override
	public final void onReq(BaseReq req)
	{
		
	}

	@Override
	public final void onResp(BaseResp resp)
	{
		MDebug.log("IWXAPIEventHandler   onPayFinish, errCode = " + resp.errCode);
		finish();
		
		payer.onPayResult(resp);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The payer must be set before handleIntent, since the SDK's callback to onResp uses it.
		payer = PayHelper.getInstance().getWxPayer();

		wxApi = WXAPIFactory.createWXAPI(this, payer.getPayConfig().getAppId());

		wxApi.handleIntent(getIntent(), this);
		
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return this newer one.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

}
