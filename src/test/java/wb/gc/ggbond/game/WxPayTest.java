/*
 * Runs WeChat payments end to end under Robolectric. The game pays through PayCall.payWX, IWXAPI's
 * sendReq starts WXPayEntryActivity with IWXAPI.answer as the error code, and the test builds that
 * activity from the captured intent so the answer can come back. The strings gathered in natives
 * are then compared with the expected entries for each payment. The other tests check that payment
 * is refused when WeChat is missing or its local switch is off, and how OffersCall combines
 * wx_enabled with the MMPayUtils.a flags.
 */
package wb.gc.ggbond.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.daemonservice.MMPayUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import wb.gc.ggbond.bblm.cc.wxapi.WXPayEntryActivity;

public class WxPayTest extends GameTest
{
    /**
     * Registers a package named com.tencent.mm with Robolectric's package manager; without it
     * payWX only shows a toast and starts nothing, as weChatMustBeInstalledAndOn checks.
     */
    void installWeChat()
    {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** Pays by WeChat and brings its answer back through WXPayEntryActivity. */
    void payAndAnswer(GameActivity game, int payId)
    {
        PayCall.payWX(payId);
        // Lets pending main-looper work finish, so the started activity is recorded before the
        // next line reads it.
        idle();
        Intent answer = shadowOf(game).getNextStartedActivity();
        // sendReq builds this class name from the app's package name plus
        // .wxapi.WXPayEntryActivity, so this holds only while that package is
        // wb.gc.ggbond.bblm.cc.
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Creating the activity from the captured intent hands it the errCode extra; it must
        // already be finishing once onCreate returns.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, answer).create().get().isFinishing());
        // Lets any work queued while handling the answer run before natives is checked.
        idle();
    }

    @Test
    public void payByWeChat()
    {
        installWeChat();
        GameActivity game = start();
        // Drops the entries left by start(), so only those of the payment are compared.
        natives.clear();
        payAndAnswer(game, 1);
        // IWXAPI.answer still has its initial -1 here, so these are the entries of a failed
        // payment for payId 1.
        assertEquals(List.of("postPayLog 11 001 200 1 -1", "addCoin -2 11"), natives);
        later(600);
        natives.clear();
        // 0 makes sendReq answer paid, so the second payment, with payId 3, succeeds.
        IWXAPI.answer = 0;
        payAndAnswer(game, 3);
        assertEquals(List.of("postPayLog 11 003 600 2 0", "addCoin -1 11"), natives);
    }

    @Test
    public void weChatMustBeInstalledAndOn()
    {
        GameActivity game = start();
        // WeChat is not installed yet, so the payment is refused with a toast and no activity is
        // started.
        PayCall.payWX(1);
        idle();
        assertEquals("您需要先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivity());

        installWeChat();
        set("wx_enabled", false);
        // The game starts again after the switch changes, so it runs with wx_enabled off.
        start();
        PayCall.payWX(1);
        idle();
        assertEquals("初始化未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatSwitchesAskTheLocalOneFirst()
    {
        start();
        // MMPayUtils.a is the shared switch params object; with its pay flag m on, WeChat pay
        // turns on, but red packets stay off until n is set too.
        MMPayUtils.a.m = true;
        assertTrue(OffersCall.isWxPayEnablded());
        assertFalse(OffersCall.isWxRedEnabled());
        MMPayUtils.a.n = true;
        assertTrue(OffersCall.isWxRedEnabled());
        set("wx_enabled", false);
        // The local wx_enabled off wins over both remote flags, which are still true.
        assertFalse(OffersCall.isWxPayEnablded());
        assertFalse(OffersCall.isWxRedEnabled());
    }
}
