/*
 * A Payer with pay code 3 that pays c() through GameInterface.pay and follows a failure with
 * PayHelper's discount pay.
 */
package wb.module.iap.payer;

import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

/**
 * 移动游戏基地支付
 */
public class GmPayer extends Payer {
	
	public GmPayer( Context context ) {
		super( context, 3, true );
	}
	
	@Override
	protected void startPay( com.google.extra.i fee ) {
		GameInterface.pay( this.context, fee.c(), this::onResult );
	}
}
