/*
 * Writes debug messages to Logcat, all under the tag MDebug.
 */
package wb.module.extra;

import android.util.Log;

public class MDebug {
	
	public static void log( String message ) {
		Log.d( "MDebug", message );
	}
}
