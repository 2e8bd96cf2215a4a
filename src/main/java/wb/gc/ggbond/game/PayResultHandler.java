/*
 * Handler for game pay requests. Message what=1 shows obj as a long toast. Message what=2 pays for
 * the code in arg1, through PayHelper.pay when arg2 is 0 and through payWx for any other value,
 * then toasts the known error codes.
 */
package wb.gc.ggbond.game;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import wb.module.iap.PayHelper;

final class PayResultHandler extends Handler {

	@Override
	public final void handleMessage( Message message ) {
		super.handleMessage( message );
		switch( message.what ) {
			case 1: {
				Toast.makeText( GameActivity.instance, (CharSequence)message.obj, Toast.LENGTH_LONG ).show();
				break;
			}
			
			case 2: {
				int payCode = message.arg1;
				int ret;
				if( message.arg2 == 0 ) {
					ret = PayHelper.getInstance().pay( payCode, GameActivity.instance );
				} else {
					ret = PayHelper.getInstance().payWx( payCode, GameActivity.instance );
				}
                Log.d( "PayCall", "ret="+ret );
                // payWx returns -1 when WeChat is off or was never built, and pay returns -3 when
                // no payer matches. PayHelper has already shown its own hint for -4, its throttle
                // code, so that code gets no toast here.
                if( ret == -1 ) {
                	GameActivity.showToast( "初始化未完成" );
                } else if( ret == -2 ) {
                	GameActivity.showToast( "该计费点不存在" );
                } else if( ret == -3 ) {
                	GameActivity.showToast( "抱歉，暂时不支持此手机运营商的计费服务" );
                }
				break;
			}
		}
	}

}
