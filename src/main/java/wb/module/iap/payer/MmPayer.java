/*
 * A Payer with pay code 8 that orders c() through MMBilling and follows a failure with the
 * discount pay.
 */
package wb.module.iap.payer;

import android.content.Context;

import com.mm.billing.MMBilling;

/**
 * 移动MM短信支付
 */
public class MmPayer extends Payer {
	
	public MmPayer( Context context ) {
		super( context, 8, true );
	}
	
	@Override
	protected void startPay( com.google.extra.i fee ) {
		MMBilling.order( this.context, fee.c(), this::onResult );
	}
}
