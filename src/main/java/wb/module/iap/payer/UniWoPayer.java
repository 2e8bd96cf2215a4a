/*
 * A Payer with pay code 4 that pays c() through Utils.getInstances() and follows a failure with
 * PayHelper's discount pay.
 */
package wb.module.iap.payer;

import android.content.Context;

import com.unicom.dcLoader.Utils;

/**
 * 联通沃商店支付
 */
public class UniWoPayer extends Payer {
	
	public UniWoPayer( Context context ) {
		super( context, 4, true );
	}
	
	@Override
	protected void startPay( com.google.extra.i fee ) {
		Utils.getInstances().pay( this.context, fee.c(), this::onResult );
	}
}
