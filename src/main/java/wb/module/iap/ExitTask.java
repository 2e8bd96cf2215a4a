/*
 * Shows the exit screen of whichever SDK PayHelper reports enabled, checking Egame before CmGame,
 * and hands the ExtraCallback to that SDK's exit listener. It does nothing when neither is
 * enabled; PayHelper.exitGame posts it only when one is.
 */
package wb.module.iap;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.google.daemonservice.Util;

import wb.module.extra.ExtraCallback;

final class ExitTask implements Runnable {
	
	private PayHelper	helper;
	
	private final ExtraCallback	callback;
	
	ExitTask( PayHelper helper, ExtraCallback callback ) {
		this.helper	= helper;
		this.callback = callback;
	}
	
	public final void run()
	{
		// 电信退出界面
		if ( this.helper.hasEgame() )
		{
			EgamePay.exit( ( Activity )( Util.a ), new EgameExitListener( this, callback ) );
        }
		else if ( this.helper.hasCmGame() )
		{
			// 移动基地退出界面
			GameInterface.exit( Util.a, new CmGameExitListener( this, callback ) );
        }
	}
}
