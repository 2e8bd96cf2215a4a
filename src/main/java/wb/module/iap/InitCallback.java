/*
 * A thin adapter from MMPayUtils.Listener to PayCallback. The PayHelper argument is dropped, so
 * the callback is the only link back to the caller.
 */
package wb.module.iap;

import com.google.daemonservice.MMPayUtils;

/**
 * Hands the switch params that MMPayUtils reports on to the pay callback.
 */
final class InitCallback implements MMPayUtils.Listener {
	
	private final PayCallback	callback;
	
	InitCallback( PayHelper helper, PayCallback callback ) {
		this.callback = callback;
	}
	
	public final void a( MMPayUtils.SwitchParam param ) {
		this.callback.onSwitchParam( param );
	}
}
