/*
 * A Payer with pay code 6 that pays c() through EgamePay and follows a failure with PayHelper's
 * discount pay. Its context must be an Activity.
 */
package wb.module.iap.payer;

import android.app.Activity;
import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;

/**
 * 电信爱游戏支付
 */
public class EGamePayer extends Payer {
	
	public EGamePayer( Context context ) {
		super( context, 6, true );
	}
	
	@Override
	protected void startPay( com.google.extra.i fee ) {
		EgamePay.pay( (Activity)this.context, fee.c(), this::onResult );
	}
}
