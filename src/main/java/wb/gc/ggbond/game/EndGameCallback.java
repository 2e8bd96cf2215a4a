/*
 * Exit callback that tells native code the game has ended, through OffersCall.nativeEndGame.
 */
package wb.gc.ggbond.game;

import wb.module.extra.ExtraCallback;

final class EndGameCallback implements ExtraCallback {

	@Override
	public final void onExit() {
		OffersCall.nativeEndGame();
	}

}
