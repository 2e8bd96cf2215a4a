/*
 * Adds a floating WbSuspensionLogo at the bottom-left of GameActivity's content and wires it to
 * the activity's logoListener. The logo is stored on the activity, and the null check makes every
 * later run a no-op, so only the first pic, tag and desc are used.
 */
package wb.gc.ggbond.game;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.qapp.appunion.sdk.logo.WbSuspensionLogo;

final class SuspensionLogoTask implements Runnable {
	
	private final String	pic;
	private final String	tag;
	private final String	desc;
	
	private GameActivity	activity;
	
	SuspensionLogoTask( GameActivity activity, String pic, String tag, String desc ) {
		this.activity = activity;
		this.pic = pic;
		this.tag = tag;
		this.desc = desc;
	}
	
	public final void run() {
		if( this.activity.suspensionLogo == null ) {
			this.activity.suspensionLogo = new WbSuspensionLogo( activity, this.pic,
					this.tag, this.desc );
			FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT );
			layoutParam.gravity = Gravity.BOTTOM | Gravity.LEFT;
			
			this.activity.suspensionLogo.setListener( this.activity.logoListener );	
			// addContentView layers the logo over the existing content instead of replacing it.
			this.activity.addContentView( this.activity.suspensionLogo, layoutParam );
		}
	}
}
