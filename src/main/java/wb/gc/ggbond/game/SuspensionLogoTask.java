package wb.gc.ggbond.game;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.qapp.appunion.sdk.logo.WbSuspensionLogo;

/**
 * Builds the floating logo at most once per activity. Later runs see suspensionLogo already set
 * and do nothing.
 */
final class SuspensionLogoTask implements Runnable {
	
	private final String	logoTitle;
	private final String	logoDesc;
	private final String	logoExtra;
	
	private GameActivity	activity;
	
	SuspensionLogoTask( GameActivity activity, String title, String desc, String extra ) {
		this.activity = activity;
		this.logoTitle = title;
		this.logoDesc = desc;
		this.logoExtra = extra;
	}
	
	public final void run() {
		if( this.activity.suspensionLogo == null ) {
			this.activity.suspensionLogo = new WbSuspensionLogo( activity, this.logoTitle,
					this.logoDesc, this.logoExtra );
			FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT );
			// The logo is pinned to the bottom-left corner and sized to its content.
			layoutParam.gravity = Gravity.BOTTOM | Gravity.LEFT;
			
			this.activity.suspensionLogo.setListener( this.activity.logoListener );	
			this.activity.addContentView( this.activity.suspensionLogo, layoutParam );
		}
	}
}
