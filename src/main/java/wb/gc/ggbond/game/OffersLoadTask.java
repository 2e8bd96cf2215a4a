/*
 * Runnable that queues an OffersFinishTask on the Cocos2d-x GL thread, so the native call runs
 * there.
 */
package wb.gc.ggbond.game;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

final class OffersLoadTask implements Runnable {
	
	OffersLoadTask( GameActivity activity ) {
	}
	
	public final void run() {
		// 在 GL 线程中通知加载完成
		Cocos2dxGLSurfaceView.getInstance().queueEvent( new OffersFinishTask( this ) );
	}
}
