/*
 * Drives PayCall.payIAP end to end, with each SDK class's answer field choosing the result, and
 * compares the native calls made: postPayLog, then addCoin. It also checks the toasts for bad
 * requests, the fee list given to the game, the pay-centre tip and the SMS-failure dialog, the
 * store pay's activity-result path, and the queries about pay state.
 */
package wb.gc.ggbond.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.cte.store.StorePayActivity;
import com.google.daemonservice.MMPayUtils;
import com.mm.billing.MMBilling;
import com.qp.paycenter.PayCenter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends GameTest
{
    /** Pays payId as the game does and returns the native calls it made. */
    static List<String> pay(int payId)
    {
        // Clearing first and copying afterwards limit the returned list to this pay's calls.
        natives.clear();
        PayCall.payIAP(payId);
        idle();
        return List.copyOf(natives);
    }

    @Test
    public void payAnItemAnswersUnpaidUnlessTheSdkSaysPaid()
    {
        start();
        // The default answer 1 fails: the result field is 1, the last field echoes 1, and addCoin
        // gets -2. Pay type 8 is MmPayer's code, and 200 is payId 1's price from the fee list.
        assertEquals(List.of("postPayLog 8 001 200 1 1", "addCoin -2 8"), pay(1));
        // Each new pay waits 600 ms, since one sent too soon after another is refused as a repeat.
        later(600);
        MMBilling.answer = 0;
        assertEquals(List.of("postPayLog 8 001 200 2 0", "addCoin -1 8"), pay(1));
        later(600);
        MMBilling.answer = 2;
        // So the game sees 2 for paid, 1 for failed and 0 for cancelled. addCoin gets -1 when
        // paid, -2 when failed, and 2 when payId 2 is cancelled.
        assertEquals(List.of("postPayLog 8 002 400 0 2", "addCoin 2 8"), pay(2));
    }

    @Test
    public void payErrorsAreToldToThePlayer()
    {
        start();
        pay(99);
        // The toast says the fee entry does not exist.
        assertEquals("该计费点不存在", ShadowToast.getTextOfLatestToast());
        pay(1);
        // The failed pay(99) still counts as a request, so pay(1) right after it is refused as a
        // repeat.
        assertEquals("已有支付请求发送，不能重复支付！", ShadowToast.getTextOfLatestToast());
        later(600);
        sim("");
        start();
        assertEquals(List.of(), pay(1));
        // With no SIM operator, the restarted game makes no native call and tells the player that
        // this carrier's billing is not supported.
        assertEquals("抱歉，暂时不支持此手机运营商的计费服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feeListSkipsEntriesWithoutPayId()
    {
        start();
        natives.clear();
        PayCall.addFeeList();
        // The list starts with clearFeeList, followed by one payId and price per entry; only
        // payIds 1 to 3 reach the game.
        assertEquals(List.of("clearFeeList", "addFeeInfo 1 200", "addFeeInfo 2 400", "addFeeInfo 3 600"), natives);
    }

    @Test
    public void payTipOffersThePayCentre()
    {
        start();
        MMPayUtils.a.a = 13;
        // With MMPayUtils.a.a at 13, pay(3) makes no native call and opens the tip instead.
        assertEquals(List.of(), pay(3));
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("第三方支付更优惠", shadowOf(tip).getTitle());
        PayCenter.answer = 0;
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Paying from the tip goes through QPPayer: pay type 2, entry 003 at 600, result paid.
        assertEquals(List.of("postPayLog 2 003 600 2 0", "addCoin -1 2"), natives);

        later(600);
        MMPayUtils.a.a = 0;
        pay(1);
        // With a at 0 and no discountPay param, the failed pay opens no new dialog, so the latest
        // one is still the tip.
        assertSame(tip, ShadowAlertDialog.getLatestAlertDialog());
        MMPayUtils.a.params.put("discountPay", "1");
        later(600);
        pay(1);
        // Once discountPay is "1", the same SMS failure is followed by the 短信支付失败 dialog.
        assertEquals("短信支付失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void storePaymentEndsWithTheActivityResult()
    {
        // With this operator, egame pay off and the store on, the pay goes to CTEStorePayer, pay
        // type 5.
        sim("46003");
        set("egame_pay_enabled", false);
        set("cte_store_enabled", true);
        GameActivity game = start();
        // The pay only starts the store activity, so the game gets no native call until the result
        // comes back.
        assertEquals(List.of(), pay(2));
        Intent payment = shadowOf(game).getNextStartedActivityForResult().intent;
        StorePayActivity.answer = 0;
        Activity store = Robolectric.buildActivity(StorePayActivity.class, payment).create().get();
        // The store's result returns to the game, which must forward it to
        // CTEStorePayer.onActivityResult for the log and coin calls to appear.
        shadowOf(game).receiveResult(payment, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        idle();
        assertEquals(List.of("postPayLog 5 002 400 2 0", "addCoin -1 5"), natives);
    }

    @Test
    public void gameQueriesThePayState()
    {
        start();
        // 8 is MmPayer's code, the payer chosen under the default settings.
        assertEquals(8, OffersCall.getCurPayType());
        assertEquals(-1, OffersCall.getGiftDelay());
        assertFalse(OffersCall.isEGame());
        assertFalse(OffersCall.isGM());
        MMPayUtils.a.i = "5,0";
        assertEquals(0, OffersCall.getGiftCtrlFlag(1));
        // The flags read 0 at first, because the control string "5,0" takes effect only after
        // enough play time.
        assertEquals(0, OffersCall.getGiftCtrlFlag(3));
        later(180001);
        assertTrue(OffersCall.isCtrlGiftEnable());
        // After 180001 ms, just past three minutes of play, the control is on and payId 1 reads 5.
        assertEquals(5, OffersCall.getGiftCtrlFlag(1));
    }
}
