/*
 * Handles the what=1 message queued by PayHelper.init. It initialises the SDK for the pay type in
 * arg1, then reports that payer's pay code to the PayCallback in obj when both exist.
 */
package wb.module.iap;

import android.os.Handler;
import android.os.Message;

import wb.module.iap.payer.Payer;

/**
 * 对异步返回过来的SDK初始化结果进行处理
 */
final class PayMessageHandler extends Handler {
	
	public final void handleMessage( Message message ) {
		super.handleMessage( message );
		switch( message.what ) {
			case 1: {	// 初始化SDK
				PayHelper.getInstance().initSdkByType( message.arg1 );
				if( message.obj != null )
				{
					// getPayer returns the same payer initSdkByType just prepared, so no second
					// one is built.
					Payer payer = PayHelper.getInstance().getPayer( message.arg1 );
					if( payer!=null && message.obj!=null )
					{
						((PayCallback)message.obj).onPayCode( payer.getPayCode() );
					}
				}
				
				break;
			}
		}
		
	}
}
