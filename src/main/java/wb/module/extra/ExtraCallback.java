/*
 * A single-method hook that the SDK exit listeners call once the player confirms leaving.
 */
package wb.module.extra;

/**
 * Told when the player confirms the exit on an SDK's exit screen.
 */
public interface ExtraCallback {
	
	void onExit();
}
