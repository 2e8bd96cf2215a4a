/*
 * Opens a more-games view from the first option available: Egame, then CmGame, else
 * GCOffers.b().d() when MMPayUtils.a.b is positive; otherwise it does nothing.
 * PayHelper.showMoreGames runs it on the UI thread.
 */
package wb.module.iap;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.google.daemonservice.MMPayUtils;
import com.google.daemonservice.Util;
import com.google.extra.GCOffers;

final class MoreGamesTask implements Runnable {
	
	private PayHelper	helper;
	
	MoreGamesTask( PayHelper helper ) {
		this.helper = helper;
	}
	
	public final void run() {
		if ( this.helper.hasEgame() )
		{
			// 电信更多游戏
			EgamePay.moreGame( (Activity)( Util.a ) );
        }
		else if ( this.helper.hasCmGame() )
		{
			// 移动基地更多游戏 
			GameInterface.viewMoreGames( Util.a );
        }
		else if ( MMPayUtils.a.b > 0 )
		{
			// 积分墙
			GCOffers.b().d();
        }
        
	}
}
