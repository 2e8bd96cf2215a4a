/*
 * Runnable that asks AppUnionSDK to load a dialog with the given title, message and button text
 * for the game activity. The DialogCallback it passes shows the dialog once it is ready, and the
 * activity stays referenced while the task exists.
 */
package wb.gc.ggbond.game;

import com.qapp.appunion.sdk.AppUnionSDK;

final class LoadDialogTask implements Runnable {
	
	private GameActivity	activity;
	
	private final String	dialogTitle;
	private final String	dialogMessage;
	private final String	dialogButton;
	
	LoadDialogTask( GameActivity activity, String title, String message, String button ) {
		this.activity	= activity;
		this.dialogTitle	= title;
		this.dialogMessage	= message;
		this.dialogButton	= button;
	}
	
	public final void run() {
		AppUnionSDK.getInstance().loadDialog( this.activity, 
				this.dialogTitle, this.dialogMessage, this.dialogButton,
				new DialogCallback( this ), false );
	}

}
