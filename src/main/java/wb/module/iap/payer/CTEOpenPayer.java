/*
 * A Payer with pay code 9 that sends the fee's c() and a() to OpenPay.pay, which reports back
 * through onResult. It never offers the discount pay on failure.
 */
package wb.module.iap.payer;

import android.content.Context;

import com.cte.open.OpenPay;

/**
 * 电信开放平台支付
 */
public class CTEOpenPayer extends Payer {
	
	public CTEOpenPayer( Context context ) {
		super( context, 9, false );
	}
	
	@Override
	protected void startPay( com.google.extra.i fee ) {
		OpenPay.pay( this.context, fee.c(), fee.a(), this::onResult );
	}
}
