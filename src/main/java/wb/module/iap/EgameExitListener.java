/*
 * Adapts EgamePay.ExitListener to ExtraCallback. exit calls onExit, cancel does nothing, and the
 * ExitTask argument is never stored.
 */
package wb.module.iap;

import cn.egame.terminal.paysdk.EgamePay;

import wb.module.extra.ExtraCallback;

final class EgameExitListener implements EgamePay.ExitListener {
	
	private final ExtraCallback	callback;
	
	EgameExitListener( ExitTask task, ExtraCallback callback ) {
		this.callback = callback;
	}
	
	public final void exit() {
		this.callback.onExit();
	}
	
	public final void cancel() {
	}
}
