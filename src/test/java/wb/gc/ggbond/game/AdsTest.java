/*
 * Tests the two ad calls of OffersCall under Robolectric. showApiBanner takes ClientConfig.Domain
 * from the api switch param and adds exactly one WbSuspensionLogo at the bottom left of the
 * content view, even when called twice. showApiPlaque opens an AlertDialog built from its three
 * strings.
 */
package wb.gc.ggbond.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.daemonservice.MMPayUtils;
import com.qapp.appunion.sdk.download.ClientConfig;
import com.qapp.appunion.sdk.logo.WbSuspensionLogo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdsTest extends GameTest
{
    @Test
    public void bannerIsAddedOnceAtTheBottomLeft()
    {
        GameActivity game = start();
        // The param has to be in place before the banner call, since the next assertion expects
        // Domain to be copied from it.
        MMPayUtils.a.params.put("api", "http://localhost/ads");
        OffersCall.showApiBanner("logo.png", "新游戏", "banner");
        assertEquals("http://localhost/ads", ClientConfig.Domain);
        // The second call must not add another logo, and the loop below fails if it finds two.
        OffersCall.showApiBanner("logo.png", "新游戏", "banner");
        ViewGroup content = game.findViewById(android.R.id.content);
        View logo = null;
        for (int i = 0; i < content.getChildCount(); i++)
        {
            if (content.getChildAt(i) instanceof WbSuspensionLogo)
            {
                assertNull(logo);
                logo = content.getChildAt(i);
            }
        }
        // The logo found must be the same object the activity keeps in suspensionLogo.
        assertSame(game.suspensionLogo, logo);
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, ((FrameLayout.LayoutParams)logo.getLayoutParams()).gravity);
    }

    @Test
    public void plaqueDialogShowsTheTextsPassed()
    {
        start();
        OffersCall.showApiPlaque("领取", "plaque.png", "礼包");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("领取", shadowOf(dialog).getTitle());
        assertEquals("礼包", shadowOf(dialog).getMessage());
        // The first argument becomes the title, the second the positive button's text, and the
        // third the message.
        assertEquals("plaque.png", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
    }
}
