/*
 * Runnable that calls the native day-parameter reset; the activity argument is unused.
 */
package wb.gc.ggbond.game;

final class ResetDayTask implements Runnable {
	
	ResetDayTask( GameActivity activity ) {
	}
	
	public final void run() {
		PayCall.nativeResetDayParam();
	}
}
