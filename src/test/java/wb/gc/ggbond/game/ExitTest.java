/*
 * Tests how the game exits and what showMore opens. With egame_enabled, showExit opens the SDK
 * dialog, and only its positive button makes the game call endGame. With cmgame_enabled, start-up
 * first passes through GameOpenActivity. With neither, exitGame returns 1 without a dialog. The
 * last test shows the SDKs serve showMore ahead of the offers wall.
 */
package wb.gc.ggbond.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.cmgame.billing.api.GameOpenActivity;

import com.google.daemonservice.MMPayUtils;
import com.google.daemonservice.Util;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import wb.module.iap.PayHelper;

public class ExitTest extends GameTest
{
    /** Starts the game from the launcher with China Mobile's game base on: it goes through the opening screen first. */
    GameActivity startWithCmGame()
    {
        set("cmgame_enabled", true);
        // Unlike start(), this intent carries CATEGORY_DEFAULT. With cmgame_enabled, the activity
        // finishes at once and asks for GameOpenActivity instead of running.
        GameActivity first = Robolectric.buildActivity(GameActivity.class,
                new Intent("wb.action.gamemain").addCategory(Intent.CATEGORY_DEFAULT)).setup().get();
        assertTrue(first.isFinishing());
        Intent opening = shadowOf(first).getNextStartedActivity();
        assertEquals(GameOpenActivity.class.getName(), opening.getComponent().getClassName());
        GameOpenActivity open = Robolectric.buildActivity(GameOpenActivity.class, opening).setup().get();
        assertTrue(open.isFinishing());
        // GameOpenActivity finishes in turn and opens SplashActivity, so the game itself comes
        // from the later start().
        assertEquals(SplashActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        GameActivity game = start();
        assertSame(game, Util.a);
        return game;
    }

    /**
     * Clicks the given button of the newest AlertDialog and runs what the click posted. It then
     * resets the shadow so a later showExit is not confused with this dialog.
     */
    static void answerExit(int button)
    {
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(button).performClick();
        idle();
        ShadowAlertDialog.reset();
    }

    @Test
    public void exitThroughEgame()
    {
        set("egame_enabled", true);
        start();
        // Start-up native calls are cleared so that only the exit's calls are compared.
        natives.clear();
        assertTrue(OffersCall.isExitFromSDK());
        OffersCall.showExit();
        answerExit(DialogInterface.BUTTON_NEGATIVE);
        // Cancelling makes no native call; the confirm below then calls endGame exactly once.
        assertEquals(List.of(), natives);
        OffersCall.showExit();
        answerExit(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("endGame"), natives);
    }

    @Test
    public void exitThroughCmGame()
    {
        startWithCmGame();
        natives.clear();
        OffersCall.showExit();
        answerExit(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("endGame"), natives);
    }

    @Test
    public void exitIsTheGamesOwnWithNeitherSdk()
    {
        start();
        assertFalse(OffersCall.isExitFromSDK());
        // exitGame answers 1 when no SDK exit screen applies, and the callback must not run.
        assertEquals(1, PayHelper.getInstance().exitGame(() -> fail("no exit screen")));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void moreGamesOfTheSdkOrTheOffersWall()
    {
        start();
        OffersCall.showMore();
        assertTrue(ShadowLog.getLogsForTag("GCOffers").isEmpty());
        // With MMPayUtils.a.b at 1 and no SDK switch on, showMore writes one GCOffers log; at its
        // default it writes none.
        MMPayUtils.a.b = 1;
        OffersCall.showMore();
        assertEquals(1, ShadowLog.getLogsForTag("GCOffers").size());
        set("egame_enabled", true);
        // b is still 1 here, since statics are only reset after the test.
        start();
        OffersCall.showMore();
        assertEquals(1, ShadowLog.getLogsForTag("EgamePay").size());
        set("egame_enabled", false);
        startWithCmGame();
        OffersCall.showMore();
        assertEquals(1, ShadowLog.getLogsForTag("GameInterface").size());
        // GCOffers still has only its earlier entry, so neither the Egame nor the GameInterface
        // path fell back to the wall.
        assertEquals(1, ShadowLog.getLogsForTag("GCOffers").size());
    }
}
