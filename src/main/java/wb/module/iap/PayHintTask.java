/*
 * A Runnable that shows its hint as a short Toast on Util.a. The PayHelper argument is not kept.
 */
package wb.module.iap;

import android.widget.Toast;

import com.google.daemonservice.Util;

final class PayHintTask implements Runnable {
	
	private final String	hint;
	
	PayHintTask( PayHelper helper, String hint ) {
		this.hint = hint;
	}
	
	public final void run() {
		Toast.makeText( Util.a, this.hint, Toast.LENGTH_SHORT ).show();
	}
}
