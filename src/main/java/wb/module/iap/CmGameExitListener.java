/*
 * Adapts GameInterface.ExitListener to ExtraCallback. Confirming the exit calls onExit, cancelling
 * does nothing, and the ExitTask argument is never stored.
 */
package wb.module.iap;

import cn.cmgame.billing.api.GameInterface;

import wb.module.extra.ExtraCallback;

final class CmGameExitListener implements GameInterface.ExitListener {
	
	private final ExtraCallback	callback;
	
	CmGameExitListener( ExitTask task, ExtraCallback callback ) {
		this.callback = callback;
	}
	
	public final void onConfirmExit() {
		this.callback.onExit();
	}
	
	public final void onCancelExit() {
	}
}
