/*
 * Tests start-up and shutdown. The splash leads to GameActivity, which registers itself with
 * Util.a and GCOffers, logs SDK start-up and calls finishLoad one second later. Play time is saved
 * on pause and counts toward enabling the gift control. Destroying the activity, or calling
 * OffersCall.onDestroy, releases PayHelper.
 */
package wb.gc.ggbond.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.daemonservice.Util;
import com.google.extra.GCOffers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import wb.module.iap.PayHelper;

public class StartTest extends GameTest
{
    @Test
    public void splashOpensTheGameWhichLoadsItsOffers()
    {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2000 ms passes the splash's 1500 ms delay.
        later(2000);
        Intent jump = shadowOf(splash).getNextStartedActivity();
        // The intent is resolved through the package manager, so the check holds whether it names
        // the class or only an action.
        String opened = app.getPackageManager().resolveActivity(jump, 0).activityInfo.name;
        System.out.println("started SplashActivity, opened " + opened);
        assertEquals(GameActivity.class.getName(), opened);
        assertTrue(splash.isFinishing());

        GameActivity game = start();
        assertSame(game, Util.a);
        assertSame(game, GCOffers.b().a());
        assertFalse(ShadowLog.getLogsForTag("AppUnionSDK").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("MobClickCppHelper").isEmpty());
        assertFalse(natives.contains("finishLoad"));
        later(1000);
        // finishLoad is posted with a delay: it is absent right after start and present 1000 ms
        // later.
        assertTrue(natives.contains("finishLoad"));
    }

    @Test
    public void playTimeIsKeptAcrossPausesAndDestroyReleasesTheHelper()
    {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, new Intent("wb.action.gamemain")).setup();
        idle();
        later(120000);
        game.pause();
        // Pausing after 120000 ms stores about that total under k3 in the helper preferences,
        // within 100 ms.
        assertEquals(120000, app.getSharedPreferences("helper", 0).getLong("k3", 0), 100);
        game.resume();
        later(50000);
        assertFalse(OffersCall.isCtrlGiftEnable());
        later(10000);
        // Play time adds up across the pause. 120000 + 50000 is still short, while 120000 + 60000
        // = 180000 turns the gift control on.
        assertTrue(OffersCall.isCtrlGiftEnable());

        PayHelper helper = PayHelper.getInstance();
        game.pause().stop().destroy();
        // Destroy releases the helper, so getInstance builds a new one; OffersCall.onDestroy below
        // does the same.
        assertNotSame(helper, PayHelper.getInstance());
        helper = PayHelper.getInstance();
        OffersCall.onDestroy();
        assertNotSame(helper, PayHelper.getInstance());
    }
}
