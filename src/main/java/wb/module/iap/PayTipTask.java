/*
 * A Runnable that builds an AlertDialog on Util.a titled with the message. The body is the entry's
 * b(), a colon, and a() divided by 100 followed by 元. The 支付 button passes d() and the same
 * callback to the helper's qpPayer.
 */
package wb.module.iap;

import android.app.AlertDialog;

import com.google.daemonservice.Util;

/**
 * Asks the player to pay the entry through the pay centre instead.
 */
final class PayTipTask implements Runnable {
	
	private PayHelper	helper;
	
	private final com.google.extra.i	feeEntry;
	
	private final String	message;
	
	private final PayCallback	callback;
	
	PayTipTask( PayHelper helper, com.google.extra.i feeEntry, String message, PayCallback callback ) {
		this.helper = helper;
		this.feeEntry = feeEntry;
		this.message = message;
		this.callback = callback;
	}
	
	public final void run() {
		// With a() at 600 the body ends in 6.0元. 取消 only dismisses, so the callback hears nothing
		// when the player declines. PayTest shows that a pay from here reaches the game with pay
		// type 2.
		new AlertDialog.Builder( Util.a ).setTitle( this.message )
				.setMessage( this.feeEntry.b() + "：" + this.feeEntry.a() / 100.0 + "元" )
				.setPositiveButton( "支付", ( dialog, which ) -> this.helper.qpPayer.pay( this.feeEntry.d(), this.callback ) )
				.setNegativeButton( "取消", null ).show();
	}
}
