/*
 * Listener that LoadDialogTask passes to AppUnionSDK.loadDialog: it shows the dialog as soon as it
 * reports ready and logs failures, ignores dismissal and presentation, and does not keep the task
 * argument.
 */
package wb.gc.ggbond.game;

import android.util.Log;

import com.qapp.appunion.sdk.AppUnionSDK;
import com.qapp.appunion.sdk.DialogListener;

final class DialogCallback implements DialogListener {


	DialogCallback( LoadDialogTask loadTask ) {
	}

	public final void onDialogDismissed() {
		
	}

	public final void onDialogFailed( String error )
	{
		Log.d( "test", "onDialogFailed："+ error );
	}
	
	public final void onDialogPresent() {
		
	}
	
	public final void onDialogReady() {
		AppUnionSDK.getInstance().showDialog();
	}
}
