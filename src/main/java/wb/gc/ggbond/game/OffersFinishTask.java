/*
 * Runnable that reports finished loading to native code; its constructor argument is ignored.
 */
package wb.gc.ggbond.game;

final class OffersFinishTask implements Runnable {
	
	OffersFinishTask( OffersLoadTask loadTask ) {
		
	}

	public final void run() {
		OffersCall.nativeFinishLoad();
	}
}
