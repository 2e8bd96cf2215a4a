/*
 * Checks how PayHelper picks a payer for a fee type from the SIM operator, the pay switches and
 * the mobile pay mode, and when it allows the gift. Every case goes through only(): it writes the
 * switches, reruns the application's onCreate, sets the SIM and inits the helper again, so each
 * assertion sees a helper built from just those inputs. payType turns the chosen payer into its
 * pay code, or -1 when there is none. Operator codes reach the helper as carriers through
 * SysManager.b.
 */
package wb.module.iap;

import static org.junit.Assert.*;

import com.google.daemonservice.MMPayUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystem;

import wb.gc.ggbond.game.GameActivity;
import wb.gc.ggbond.game.GameTest;
import wb.module.iap.payer.Payer;

public class PayRulesTest extends GameTest
{
    /**
     * only() turns every switch listed here off before it turns the requested ones on, so a switch
     * missing from this list would keep its value from an earlier case.
     */
    static final String[] CHANNELS = {"mm_enabled", "gm_enabled", "egame_pay_enabled", "cte_store_enabled", "cte_open_enabled",
            "uniwo_enabled", "uniwo_forced", "egame_forced", "qp_enabled", "wx_enabled"};

    GameActivity game;

    @Before
    public void startGame()
    {
        // Each test starts from a running game, whose activity only() passes to init.
        game = start();
    }

    /** Turns on only the given pay switches and the SIM's operator, then inits the helper again. */
    PayHelper only(String operator, String... on)
    {
        for (String channel : CHANNELS)
        {
            settings().putBoolean(channel, false);
        }
        for (String channel : on)
        {
            settings().putBoolean(channel, true);
        }
        // Reruns application setup after the switches are written, so the new values are read.
        app.onCreate();
        // Through SysManager.b, 46000, 46002 and 46007 give SZX, 46001 UNICOM, 46003 TELECOM, and
        // anything else an empty string.
        sim(operator);
        PayHelper helper = PayHelper.getInstance();
        // Init runs again on the singleton, so its payers follow the settings just written.
        helper.init(game, game);
        return helper;
    }

    static int payType(PayHelper helper, int feeType)
    {
        Payer payer = helper.getPayer(feeType);
        // -1 marks that getPayer found no payer for the fee type.
        return payer == null ? -1 : payer.getPayCode();
    }

    @Test
    public void operatorAndSwitchesSelectThePayType()
    {
        // Each index is one case on a 46000 SIM with mm_enabled and gm_enabled on: mode 1 gives 8,
        // mode 2 gives 3, mode 3 gives no payer, and mode 0 falls to the mm id, where an empty id
        // or 00000000 gives 8 and 1234567890 gives 3.
        int[] modes = {1, 2, 3, 0, 0, 0};
        String[] mmIds = {"", "", "", "", "1234567890", "00000000"};
        int[] types = {8, 3, -1, 8, 3, 8};
        for (int i = 0; i < modes.length; i++)
        {
            // Written before only(), which leaves these two keys alone and reruns setup after
            // them.
            settings().putInt("mobile_pay_mode", modes[i]);
            settings().putString("mm_id", mmIds[i]);
            assertEquals("mode " + modes[i] + " mm id " + mmIds[i], types[i], payType(only("46000", "mm_enabled", "gm_enabled"), 0));
        }
        assertEquals(8, payType(only("46002", "mm_enabled"), 1));
        assertEquals(3, payType(only("46007", "gm_enabled"), 0));
        // On a 46003 SIM the switches rank egame first (6), then the store (5), then open (9), as
        // this line and the next two show.
        assertEquals(6, payType(only("46003", "egame_pay_enabled", "cte_store_enabled", "cte_open_enabled"), 0));
        assertEquals(5, payType(only("46003", "cte_store_enabled", "cte_open_enabled"), 0));
        assertEquals(9, payType(only("46003", "cte_open_enabled"), 0));
        assertEquals(4, payType(only("46001", "uniwo_enabled"), 0));
        // Unicom with its switch off, and an unknown operator even with every switch on, give no
        // payer.
        assertEquals(-1, payType(only("46001"), 0));
        assertEquals(-1, payType(only("", "mm_enabled", "gm_enabled", "egame_pay_enabled", "uniwo_enabled"), 0));
    }

    @Test
    public void forcedChannelsBeatTheFeeTypeAndSwitchesGateTheOthers()
    {
        // uniwo_forced wins over egame_forced and over WeChat for fee type 11, even on a 46000
        // SIM.
        assertEquals(4, payType(only("46000", "uniwo_forced", "egame_forced", "wx_enabled"), 11));
        // A forced channel also beats MM for fee type 8.
        assertEquals(6, payType(only("46000", "egame_forced", "mm_enabled"), 8));
        // With only qp and WeChat on, fee types 10 and 11 go to those payers, while fee type 8
        // finds none.
        PayHelper helper = only("46000", "qp_enabled", "wx_enabled");
        assertSame(helper.qpPayer, helper.getPayer(10));
        assertSame(helper.getWxPayer(), helper.getPayer(11));
        assertEquals(-1, payType(helper, 8));
        // Fee type 2 gets no payer even with MM on.
        assertEquals(-1, payType(only("46000", "mm_enabled"), 2));
    }

    @Test
    public void giftNeedsEnoughPlayTime()
    {
        PayHelper helper = PayHelper.getInstance();
        // Payer 8 comes from the settings start() left, before any only() call.
        assertEquals(8, helper.getCurrentPayer().getPayCode());
        // Under the default rule the gift needs more than 180000 ms of play: exactly 180000 is
        // refused and 180001 allowed.
        playedFor(180000);
        assertFalse(helper.isCtrlGiftEnable());
        playedFor(180001);
        assertTrue(helper.isCtrlGiftEnable());
        // A gift delay of 60 s in the switch params lowers the bound to 60000 ms, again strictly
        // above.
        MMPayUtils.a.j = 60;
        playedFor(60000);
        assertFalse(helper.isCtrlGiftEnable());
        playedFor(60001);
        assertTrue(helper.isCtrlGiftEnable());

        helper = only("46003", "egame_pay_enabled");
        // Lets pending main-looper work run before the current payer is read.
        idle();
        assertEquals(6, helper.getCurrentPayer().getPayCode());
        // Back to the default rule, which for the egame payer refuses even 600000 ms.
        MMPayUtils.a.j = -1;
        playedFor(600000);
        assertFalse(helper.isCtrlGiftEnable());
    }

    /** Resumed just now, with millis of play time saved before. */
    void playedFor(long millis)
    {
        // k2 comes from Robolectric's ShadowSystem clock, the same time System.currentTimeMillis
        // gives the game during the test.
        app.getSharedPreferences("helper", 0).edit().putLong("k2", ShadowSystem.currentTimeMillis()).putLong("k3", millis).commit();
    }
}
