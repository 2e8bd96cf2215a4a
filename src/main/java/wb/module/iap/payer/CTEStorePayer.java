/*
 * A Payer with pay code 5 that opens StorePayActivity for a result. The result only comes back
 * when the hosting activity forwards it to onActivityResult, which turns the returned extra into
 * onResult. It never offers the discount pay.
 */
package wb.module.iap.payer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cte.store.StorePayActivity;

/**
 * 电信天翼空间支付：在支付界面中完成，结果由 onActivityResult 带回
 */
public class CTEStorePayer extends Payer {
	
	private static final int REQUEST_PAY = 5;
	
	public CTEStorePayer( Context context ) {
		super( context, 5, false );
	}
	
	/**
	 * The context must be an Activity, because startActivityForResult is reached through a cast.
	 */
	@Override
	protected void startPay( com.google.extra.i fee ) {
		((Activity)this.context).startActivityForResult( new Intent( this.context, StorePayActivity.class )
				.putExtra( "code", fee.c() ).putExtra( "price", fee.a() ), REQUEST_PAY );
	}
	
	public void onActivityResult( int requestCode, Intent data ) {
		// Other request codes are ignored. A null Intent counts as CANCELLED, and a missing result
		// extra as FAILED.
		if( requestCode == REQUEST_PAY ) {
			onResult( data == null ? CANCELLED : data.getIntExtra( "result", FAILED ) );
		}
	}
}
