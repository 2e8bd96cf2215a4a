/*
 * A Payer with pay code 2. payDirect runs the same lookup but records pay type 10. startPay passes
 * PayCenter.pay a flag that is true only for pay type 10.
 */
package wb.module.iap.payer;

import android.content.Context;

import com.qp.paycenter.PayCenter;

import wb.module.iap.PayCallback;

/**
 * 第三方支付中心：类型2由玩家选择支付方式，类型10直接支付
 */
public class QPPayer extends Payer {
	
	public QPPayer( Context context ) {
		super( context, 2, false );
	}
	
	public int payDirect( int feeType, PayCallback callback ) {
		return pay( feeType, callback, 10 );
	}
	
	@Override
	protected void startPay( com.google.extra.i fee ) {
		// payType was set by pay just before this call, so the flag reflects the current request.
		PayCenter.pay( this.context, fee.c(), fee.a(), this.payType == 10, this::onResult );
	}
}
