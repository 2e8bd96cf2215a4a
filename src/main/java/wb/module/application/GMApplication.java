/*
 * Reads the manifest meta-data into a fresh UserConfig on every onCreate and hands that object out
 * through getUserConfig. Because it is rebuilt on each onCreate, calling onCreate again picks up
 * changed settings.
 */
package wb.module.application;

import android.app.Application;
import android.content.pm.PackageManager;

import wb.module.iap.UserConfig;

/**
 * Builds the UserConfig from the app's settings, the meta-data of the manifest.
 */
public class GMApplication extends Application {
	
	private UserConfig userConfig;
	
	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// ApplicationInfo.metaData is null when the manifest declares none, and UserConfig
			// then falls back to an empty Bundle.
			userConfig = new UserConfig( getPackageManager().getApplicationInfo( getPackageName(), PackageManager.GET_META_DATA ).metaData );
		} catch( PackageManager.NameNotFoundException e ) {
			// A failed lookup of the app's own package gives a UserConfig with every switch false,
			// every mode 0 and an empty app id.
			userConfig = new UserConfig( null );
		}
	}
	
	public UserConfig getUserConfig() {
		return userConfig;
	}
}
