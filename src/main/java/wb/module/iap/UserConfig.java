/*
 * Wraps the manifest meta-data Bundle and answers each pay or SDK switch by its key. The Bundle is
 * held as given and read on every call, never cached into fields. GMApplication builds one per
 * onCreate, and WXPayer reads it through PayHelper.getUserConfig.
 */
package wb.module.iap;

import android.os.Bundle;

/**
 * The app's pay switches, read from its settings.
 */
public class UserConfig {
	
	private final Bundle settings;
	
	public UserConfig( Bundle settings ) {
		// A null Bundle becomes an empty one, so the getters never dereference null. GMApplication
		// passes null when its own package lookup fails.
		this.settings = settings == null ? new Bundle() : settings;
	}
	
	/**
	 * Bundle.getBoolean returns false for a missing key or a value of another type, so a switch
	 * counts as on only when stored as a boolean true.
	 */
	public boolean isMmEnabled() { return settings.getBoolean( "mm_enabled" ); }
	
	public boolean isGmEnabled() { return settings.getBoolean( "gm_enabled" ); }
	
	/** 0 by the MM channel id, 1 MM, 2 GM, when both are on. */
	public int getMobilePayMode() { return settings.getInt( "mobile_pay_mode" ); }
	
	public boolean isEGamePayEnabled() { return settings.getBoolean( "egame_pay_enabled" ); }
	
	public boolean isCteStoreEnabled() { return settings.getBoolean( "cte_store_enabled" ); }
	
	public boolean isCteOpenEnabled() { return settings.getBoolean( "cte_open_enabled" ); }
	
	public boolean isUniWoEnabled() { return settings.getBoolean( "uniwo_enabled" ); }
	
	public boolean isUniWoForced() { return settings.getBoolean( "uniwo_forced" ); }
	
	/**
	 * The forced flags are separate keys, and nothing here checks them against the matching
	 * enabled flags.
	 */
	public boolean isEGameForced() { return settings.getBoolean( "egame_forced" ); }
	
	public boolean isQpEnabled() { return settings.getBoolean( "qp_enabled" ); }
	
	/** The local WeChat switch, in front of the remote ones. */
	public boolean isWxEnabled() { return settings.getBoolean( "wx_enabled" ); }
	
	/** China Mobile's game base: its opening and exit screens. */
	public boolean isCmGameEnabled() { return settings.getBoolean( "cmgame_enabled" ); }
	
	/** China Telecom's Egame: its exit screen and more games. */
	public boolean isEgameEnabled() { return settings.getBoolean( "egame_enabled" ); }
	
	/** The WeChat app id. */
	public String getAppId() { return settings.getString( "wx_app_id", "" ); }
}
