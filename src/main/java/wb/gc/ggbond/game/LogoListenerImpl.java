/*
 * An empty LogoListener whose constructor ignores the GameActivity it is given.
 */
package wb.gc.ggbond.game;

import com.qapp.appunion.sdk.LogoListener;

final class LogoListenerImpl implements LogoListener
{
    LogoListenerImpl(GameActivity activity)
    {
    }
}
