/*
 * Shows a WebDialog titled 最新公告 over GameActivity.instance with the text in MMPayUtils.a.d, and
 * skips it when that text is null or empty.
 */
package wb.gc.ggbond.game;

import com.google.daemonservice.MMPayUtils;
import com.google.extra.WebDialog;

import wb.gc.ggbond.bblm.cc.R;

final class NoticeDialogTask implements Runnable {
	
	NoticeDialogTask() {
		
	}

	public final void run() {
		String notice = MMPayUtils.a.d;
		if( notice != null && notice.length() > 0 ) {
			new WebDialog( GameActivity.instance, R.style.CustomThemeDialog, "最新公告", notice ).show();
		}
	}
}
