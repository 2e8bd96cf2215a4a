package wb.gc.ggbond.game;

/**
 * When run, hands the cost id and cost type to native code. The activity argument is not kept.
 */
final class AddCoinTask implements Runnable {
	
	private final int	costId;
	private final int	costType;

	AddCoinTask( GameActivity activity, int costId, int costType ) {
		this.costId	= costId;
		this.costType	= costType;
	}
	
	public final void run() {
		PayCall.nativeAddCoin( this.costId, this.costType );
	}
}
