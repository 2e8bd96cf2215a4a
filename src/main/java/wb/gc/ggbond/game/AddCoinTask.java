package wb.gc.ggbond.game;

/**
 * When run, hands the coin and bonus amounts to native code. The activity argument is not kept.
 */
final class AddCoinTask implements Runnable {
	
	private final int	coins;
	private final int	bonus;

	AddCoinTask( GameActivity activity, int coins, int bonus ) {
		this.coins	= coins;
		this.bonus	= bonus;
	}
	
	public final void run() {
		PayCall.nativeAddCoin( this.coins, this.bonus );
	}
}
