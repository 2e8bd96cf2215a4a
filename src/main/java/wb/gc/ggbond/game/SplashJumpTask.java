/*
 * Runnable that starts the activity registered for action wb.action.gamemain, then finishes the
 * splash activity so it leaves the back stack.
 */
package wb.gc.ggbond.game;

import android.content.Intent;

final class SplashJumpTask implements Runnable {
	
	private SplashActivity activity;
	
	SplashJumpTask( SplashActivity activity ) {
		this.activity = activity;
	}
	
	public final void run() {
		// 启动主Activity
		this.activity.startActivity( new Intent( "wb.action.gamemain" ) );
		this.activity.finish();
	}

}
